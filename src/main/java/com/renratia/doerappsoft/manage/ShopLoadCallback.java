package com.renratia.doerappsoft.manage;

import android.util.Log;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ShopLoadCallback implements ResponseCallback {
	private final int messageWhat;
	final DoerAppManageProductDaySearch search;

	ShopLoadCallback(DoerAppManageProductDaySearch search,
			int messageWhat) {
		this.search = search;
		this.messageWhat = messageWhat;
	}

	@Override
	public void onError(int arg0, String arg1, Object arg2) {
		search.handler.sendEmptyMessage(4);
	}

	@Override
	public void onResponse(int arg0, String arg1, String arg2, Object arg3) {
		System.out.println(arg2);
		try {
			JSONObject localJSONObject1 = new JSONObject(arg2);
			String str1 = localJSONObject1.getString("success");
			if (str1.equals("true")) {
				JSONArray localJSONArray = localJSONObject1
						.getJSONArray("result");
				Log.d("DoerAppProject",
						Integer.toString(localJSONArray.length()));
				search.selectedOptions = new String[localJSONArray
						.length()];
				for (int i = 0;; i++) {
					if (i >= localJSONArray.length()) {
						search.handler
								.sendEmptyMessage(messageWhat);
						break;
					}
					JSONObject localJSONObject2 = localJSONArray
							.getJSONObject(i);
					OrderInfo localOrderInfo = new OrderInfo();
					localOrderInfo.setTitle(localJSONObject2
							.getString("ShopCODE"));
					localOrderInfo.setCode(localJSONObject2
							.getString("ShopNAME"));
					search.selectedOptions[i] = localOrderInfo.getCode();
					search.filters.add(localOrderInfo);
				}
			}
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
			search.handler.sendEmptyMessage(4);
		}
	}
}

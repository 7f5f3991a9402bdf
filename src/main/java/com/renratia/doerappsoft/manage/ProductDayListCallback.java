package com.renratia.doerappsoft.manage;

import android.util.Log;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProductDayListCallback implements ResponseCallback {
	private final int messageWhat;
	final DoerAppManageProductDayList list;

	ProductDayListCallback(DoerAppManageProductDayList list,
			int messageWhat) {
		this.list = list;
		this.messageWhat = messageWhat;
	}

	@Override
	public void onError(int arg0, String arg1, Object arg2) {
		list.handler.sendEmptyMessage(messageWhat);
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
				for (int i = 0;; i++) {
					if (i >= localJSONArray.length()) {
						list.handler
								.sendEmptyMessage(messageWhat);
						break;
					}
					JSONObject localJSONObject2 = localJSONArray
							.getJSONObject(i);
					OrderInfo localOrderInfo = new OrderInfo();
					localOrderInfo.setTitle(localJSONObject2
							.getString("TeamName"));
					localOrderInfo.setCode(localJSONObject2
							.getString("DesignCode"));
					localOrderInfo.setStatus(localJSONObject2
							.getString("PlanQty"));
					localOrderInfo.setDate(localJSONObject2
							.getString("FactQty"));
					localOrderInfo.setCustomer(localJSONObject2
							.getString("Rate"));
					localOrderInfo.setType(1);
					list.items.add(localOrderInfo);
				}
			}
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
			list.handler.sendEmptyMessage(messageWhat);
		}
	}
}

/*
 * Parses a JSON shop-list reply into the search screen's shop state and signals its handler. When
 * success is "true", each row adds its display name to search.shopOptions and an OrderInfo to
 * search.shopItems. After the last row it sends the caller's message. A transport error or a JSON
 * parse failure sends message 4. Any other reply sends nothing.
 */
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
	public void onError(int statusCode, String cookie, Object obj) {
		search.handler.sendEmptyMessage(4);
	}

	@Override
	public void onResponse(int statusCode, String cookie, String body, Object obj) {
		System.out.println(body);
		try {
			JSONObject jsonObject = new JSONObject(body);
			if (jsonObject.getString("success").equals("true")) {
				JSONArray resultJsons = jsonObject
						.getJSONArray("result");
				Log.d("DoerAppProject",
						Integer.toString(resultJsons.length()));
				// Sized to the row count, so index i holds the name shown for row i.
				search.shopOptions = new String[resultJsons
						.length()];
				for (int i = 0;; i++) {
					if (i >= resultJsons.length()) {
						search.handler
								.sendEmptyMessage(messageWhat);
						break;
					}
					JSONObject shopJson = resultJsons
							.getJSONObject(i);
					OrderInfo info = new OrderInfo();
					// ShopCODE goes into title and ShopNAME into code; ShopSelectListener reads
					// title back as the selected code.
					info.setTitle(shopJson
							.getString("ShopCODE"));
					info.setCode(shopJson
							.getString("ShopNAME"));
					search.shopOptions[i] = info.getCode();
					search.shopItems.add(info);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			search.handler.sendEmptyMessage(4);
		}
	}
}

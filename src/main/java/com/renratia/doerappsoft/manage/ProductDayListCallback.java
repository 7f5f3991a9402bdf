/*
 * Turns a JSON day-production reply into OrderInfo rows, appends them to list.items, and then
 * sends the caller's message to list.handler. A transport error or a JSON parse failure sends that
 * same message number, so the handler runs the same path on failure with whatever rows were
 * already added. A reply whose success field is not "true" sends nothing.
 */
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
	public void onError(int statusCode, String cookie, Object obj) {
		list.handler.sendEmptyMessage(messageWhat);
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
				// The loop exits only after the last row, and then it fires the message once; an
				// empty result fires it at once.
				for (int i = 0;; i++) {
					if (i >= resultJsons.length()) {
						list.handler
								.sendEmptyMessage(messageWhat);
						break;
					}
					JSONObject rowJson = resultJsons
							.getJSONObject(i);
					OrderInfo info = new OrderInfo();
					// The JSON fields are mapped onto the OrderInfo setters: TeamName to title,
					// DesignCode to code, PlanQty to status, FactQty to date and Rate to customer.
					// Type is fixed at 1.
					info.setTitle(rowJson
							.getString("TeamName"));
					info.setCode(rowJson
							.getString("DesignCode"));
					info.setStatus(rowJson
							.getString("PlanQty"));
					info.setDate(rowJson
							.getString("FactQty"));
					info.setCustomer(rowJson
							.getString("Rate"));
					info.setType(1);
					list.items.add(info);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			list.handler.sendEmptyMessage(messageWhat);
		}
	}
}

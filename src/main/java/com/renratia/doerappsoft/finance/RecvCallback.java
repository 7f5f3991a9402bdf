/*
 * Parses a list response for DoerAppFinanceRecv. Each element of the result array becomes an
 * OrderInfo holding VMType, Type and Amt, appended to the activity's items, and then messageWhat
 * goes to its handler. onError does nothing.
 */
package com.renratia.doerappsoft.finance;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

class RecvCallback implements ResponseCallback {
	final DoerAppFinanceRecv activity;
	private final int messageWhat;

	RecvCallback(DoerAppFinanceRecv activity, int messageWhat) {
		this.activity = activity;
		this.messageWhat = messageWhat;
	}

	/**
	 * Only a response whose success is "true" appends rows and sends messageWhat. A failed or malformed
	 * response sends nothing, which leaves the dialog up.
	 */
	@Override
	public void onResponse(int statusCode, String cookie, String result,
			Object data) {
		System.out.println(result);
		try {
			JSONObject responseData = new JSONObject(result);
			if (responseData.getString("success").equals("true")) {

				JSONArray amounts = responseData.getJSONArray("result");
				// Logs the element count under the DoerAppProject tag. RecvHandler later fills two
				// text views per element, so this count sets how many views are needed.
				Log.d("DoerAppProject", Integer.toString(amounts.length()));
				for (int i = 0; i < amounts.length(); i++) {
					JSONObject orderInfo = amounts.getJSONObject(i);

					OrderInfo oi = new OrderInfo();

					oi.setTitle(orderInfo.getString("VMType"));
					oi.setCode(orderInfo.getString("Type"));
					oi.setStatus(orderInfo.getString("Amt"));

					activity.items.add(oi);
				}
				// This is sent after the loop even for an empty array, so the chain moves on with
				// no new rows.
				activity.handler.sendEmptyMessage(messageWhat);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onError(int statusCode, String msg, Object data) {
	}

}

/*
 * Parses a Fin/GetPayAmtDetail response for PayDetailFragment. Each element of the result array
 * becomes an OrderInfo with type 3, appended to the fragment's items, and then messageWhat goes to
 * the fragment's handler. onError does nothing, so a failed request ends the load with no message.
 */
package com.renratia.doerappsoft.finance;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

class PayDetailCallback implements ResponseCallback {
	final PayDetailFragment fragment;
	private final int messageWhat;

	PayDetailCallback(PayDetailFragment fragment, int messageWhat) {
		this.fragment = fragment;
		this.messageWhat = messageWhat;
	}

	/**
	 * Only a response whose success is "true" adds rows and sends messageWhat. A failed or malformed
	 * response sends nothing, so the list is never built.
	 */
	@Override
	public void onResponse(int statusCode, String cookie, String result,
			Object data) {
		System.out.println(result);
		try {
			JSONObject responseData = new JSONObject(result);
			// getString throws JSONException when success is absent, and the catch below swallows
			// it.
			if (responseData.getString("success").equals("true")) {

				JSONArray orderResult = responseData.getJSONArray("result");

				for (int i = 0; i < orderResult.length(); i++) {
					JSONObject orderInfo = orderResult.getJSONObject(i);

					OrderInfo oi = new OrderInfo();

					oi.setTitle(orderInfo.getString("ClientName"));
					oi.setCode(orderInfo.getString("CompareAmt"));
					oi.setStatus(orderInfo.getString("PayAmt"));
					oi.setDate(orderInfo.getString("SubtractAmt"));
					oi.setCustomer(orderInfo.getString("NotAmt"));

					oi.setType(3);

					fragment.items.add(oi);
				}
				// This is sent once after the whole array, even when the array is empty, so an
				// empty result still builds an empty list.
				fragment.handler.sendEmptyMessage(messageWhat);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onError(int statusCode, String msg, Object data) {
	}

}

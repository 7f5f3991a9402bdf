package com.renratia.doerappsoft.finance;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

class PayTotalCallback implements ResponseCallback {
	final PayTotalFragment fragment;
	private final int messageWhat;

	PayTotalCallback(PayTotalFragment fragment, int messageWhat) {
		this.fragment = fragment;
		this.messageWhat = messageWhat;
	}

	/**
	 * Only a response whose success is "true" adds rows and sends messageWhat. A failed or malformed
	 * response sends nothing, so the list stays unbuilt.
	 */
	@Override
	public void onResponse(int statusCode, String cookie, String result,
			Object data) {
		System.out.println(result);
		try {
			JSONObject responseData = new JSONObject(result);
			if (responseData.getString("success").equals("true")) {

				JSONArray orderResult = responseData.getJSONArray("result");

				// Adds one OrderInfo per entry of result, each filled from its own entry.
				// An empty result adds no rows but still sends messageWhat.
				for (int i = 0; i < orderResult.length(); i++) {
					JSONObject orderInfo = orderResult.getJSONObject(i);
					OrderInfo oi = new OrderInfo();

					oi.setTitle(orderInfo.getString("VMType"));
					oi.setCode(orderInfo.getString("Type"));
					oi.setStatus(orderInfo.getString("Amt"));

					// Every total row gets type 1; the detail page uses 3.
					oi.setType(1);

					fragment.items.add(oi);
				}
				fragment.handler.sendEmptyMessage(messageWhat);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onError(int statusCode, String msg, Object data) {
		fragment.handler.sendEmptyMessage(4);
	}

}

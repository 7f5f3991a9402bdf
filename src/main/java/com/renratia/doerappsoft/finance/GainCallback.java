package com.renratia.doerappsoft.finance;

import org.json.JSONException;
import org.json.JSONObject;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

class GainCallback implements ResponseCallback {
	final BusinessMoneyActivity activity;
	private final int messageWhat;

	GainCallback(BusinessMoneyActivity activity, int messageWhat) {
		this.activity = activity;
		this.messageWhat = messageWhat;
	}

	/**
	 * Only a response whose success is "true" adds an entry and sends messageWhat. A malformed one sends 4,
	 * which closes the dialog; any other keeps the dialog up and the views their old text.
	 */
	@Override
	public void onResponse(int statusCode, String cookie, String result,
			Object data) {
		System.out.println(result);
		try {
			JSONObject responseData = new JSONObject(result);
			if (responseData.getString("success").equals("true")) {

				JSONObject gain = responseData.getJSONObject("result");

				OrderInfo oi = new OrderInfo();

				// Every amount gets the suffix "元)" and the rate "%)"; for example, "1200" becomes
				// "1200元)".
				oi.setTitle(gain.getString("OrderAmt")+"元)");
				oi.setCode(gain.getString("SellAmt")+"元)");
				oi.setStatus(gain.getString("ReceiveAmt")+"元)");
				oi.setDate(gain.getString("GrossprofitAmt")+"元)");
				oi.setCustomer(gain.getString("GrossprofitRate")+"%)");
				activity.items.add(oi);
				activity.handler.sendEmptyMessage(messageWhat);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(4);
		}

	}

	@Override
	public void onError(int statusCode, String msg, Object data) {
	}

}

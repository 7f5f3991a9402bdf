/*
 * Builds one summary OrderInfo from the sent-sample figures M1 to M7 of a JSON response, adds it
 * to send.items and posts messageWhat; an error or parse failure posts 3, which ends the chain.
 */
package com.renratia.doerappsoft.project;

import org.json.JSONException;
import org.json.JSONObject;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

class SendSummaryCallback implements ResponseCallback {

	/**
	 * Message posted on success; SendHandler treats 1 and 2 as requests for the next period and 3
	 * as the end.
	 */
	private final int messageWhat;
	final DoerAppProjectSend send;

	SendSummaryCallback(DoerAppProjectSend send, int messageWhat) {
		super();
		this.send = send;
		this.messageWhat = messageWhat;
	}

	@Override
	public void onError(int statusCode, String cookie, Object obj) {
		send.handler.sendEmptyMessage(3);
	}

	@Override
	public void onResponse(int statusCode, String cookie, String body, Object obj) {
		System.out.println(body);
		try {
			JSONObject result = new JSONObject(body);
			String success = result.getString("success");

			// If success is not "true", nothing is added and no message is sent, so the chain
			// stops here; a JSON error ends it with message 3.
			if (success.equals("true")) {
				JSONObject data = result.getJSONObject("result");
				OrderInfo orderInfo = new OrderInfo();

				// Title, code and status each become a display sentence, so SendHandler can copy
				// them straight into three views.
				orderInfo.setTitle("有" + data.getString("M1")
						+ "个样版送出，数量：" + data.getString("M2")
						+ "，金额：" + data.getString("M3"));
				orderInfo.setCode("有" + data.getString("M4")
						+ "个样版待送出，数量：" + data.getString("M5")
						+ "。");
				orderInfo.setStatus("有" + data.getString("M6")
						+ "个样版超期未送出，" + data.getString("M7") + "。");
				send.items.add(orderInfo);
				send.handler.sendEmptyMessage(messageWhat);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			send.handler.sendEmptyMessage(3);
		}
	}
}

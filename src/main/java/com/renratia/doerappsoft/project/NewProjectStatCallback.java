package com.renratia.doerappsoft.project;

import org.json.JSONException;
import org.json.JSONObject;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

/**
 * Builds one summary row per response, then sends the what code given at construction to drive the
 * handler's next step.
 */
class NewProjectStatCallback implements ResponseCallback {

	private final int messageWhat;
	final DoerAppProjectNew projectNew;

	NewProjectStatCallback(DoerAppProjectNew projectNew, int messageWhat) {
		super();
		this.projectNew = projectNew;
		this.messageWhat = messageWhat;
	}

	@Override
	public void onError(int statusCode, String cookie, Object obj) {
		// Ends the chain: the views show the periods loaded so far.
		projectNew.handler.sendEmptyMessage(3);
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

				orderInfo.setTitle("有" + data.getString("M1")
						+ "个新版，数量" + data.getString("M2") + "。");
				orderInfo.setCode("有" + data.getString("M3")
						+ "个新版产出，产出新版数量" + data.getString("M4")
						+ "。");
				orderInfo.setStatus("有" + data.getString("M5")
						+ "个版产出，产出版数量" + data.getString("M6")
						+ "。");
				projectNew.results.add(orderInfo);
				projectNew.handler.sendEmptyMessage(messageWhat);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			projectNew.handler.sendEmptyMessage(3);
		}
	}
}

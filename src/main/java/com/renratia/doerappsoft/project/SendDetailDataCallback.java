package com.renratia.doerappsoft.project;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

/**
 * Parses the sample list according to sendDetail.typeId and appends the rows to sendDetail.items
 * before signalling the handler.
 */
class SendDetailDataCallback implements ResponseCallback {

	private final int messageWhat;
	final DoerAppProjectSendDetail sendDetail;

	SendDetailDataCallback(DoerAppProjectSendDetail sendDetail, int messageWhat) {
		super();
		this.sendDetail = sendDetail;
		this.messageWhat = messageWhat;
	}

	@Override
	public void onError(int statusCode, String cookie, Object obj) {
		sendDetail.handler.sendEmptyMessage(messageWhat);
	}

	@Override
	public void onResponse(int statusCode, String cookie, String body, Object obj) {
		System.out.println(body);
		try {
			JSONObject result = new JSONObject(body);
			String success = result.getString("success");

			if (success.equals("true")) {
				JSONArray data = result.getJSONArray("result");

				// Types 0, 3, 6 list sent samples as type 1 rows; the others list samples still to
				// send as type 3 rows. Both keep Amt in the customer slot and the client in factory.
				switch (sendDetail.typeId) {
				case 0:
				case 3:
				case 6: {
					for (int i = 0; i < data.length(); i++) {
						JSONObject temp = data.getJSONObject(i);
						OrderInfo orderInfo = new OrderInfo();

						orderInfo.setTitle(temp.getString("SendDate"));
						orderInfo.setCode(temp.getString("samplehstyle"));
						orderInfo.setStatus(temp.getString("samplehstylename"));
						orderInfo.setDate(temp.getString("Qty"));
						orderInfo.setCustomer(temp.getString("Amt"));
						orderInfo.setFactory(temp.getString("clientname"));
						orderInfo.setType(1);
						sendDetail.items.add(orderInfo);
					}
					break;
				}
				default: {
					for (int i = 0; i < data.length(); i++) {
						JSONObject temp = data.getJSONObject(i);
						OrderInfo orderInfo = new OrderInfo();

						orderInfo.setTitle(temp.getString("SMDate"));
						orderInfo.setCode(temp.getString("samplehstyle"));
						orderInfo.setStatus(temp.getString("samplehstylename"));
						orderInfo.setDate(temp.getString("Qty"));
						orderInfo.setCustomer(temp.getString("Amt"));
						orderInfo.setFactory(temp.getString("clientname"));
						orderInfo.setType(3);
						sendDetail.items.add(orderInfo);
					}
					break;
				}
				}
				// Sent even for an empty array, so the view is built with no rows.
				sendDetail.handler.sendEmptyMessage(messageWhat);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			sendDetail.handler.sendEmptyMessage(messageWhat);
		}
	}
}

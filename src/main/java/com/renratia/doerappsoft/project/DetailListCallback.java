/*
 * Parses a JSON list response into OrderInfo rows on the shared DoerAppProjectNewDetail and then
 * posts messageWhat to its handler. Which JSON keys fill each row depends on detail.typeId. Errors
 * and parse failures post the same message, so the waiting screen still gets its signal, but a
 * success value other than "true" posts nothing.
 */
package com.renratia.doerappsoft.project;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

class DetailListCallback implements ResponseCallback {

	/**
	 * The Handler message number posted when loading ends, on success, on error and on a JSON
	 * exception alike.
	 */
	private final int messageWhat;
	final DoerAppProjectNewDetail detail;

	DetailListCallback(DoerAppProjectNewDetail detail, int messageWhat) {
		super();
		this.detail = detail;
		this.messageWhat = messageWhat;
	}

	@Override
	public void onError(int statusCode, String cookie, Object obj) {
		detail.handler.sendEmptyMessage(messageWhat);
	}

	@Override
	public void onResponse(int statusCode, String cookie, String body, Object obj) {
		System.out.println(body);
		try {
			JSONObject result = new JSONObject(body);
			String success = result.getString("success");

			if (success.equals("true")) {
				JSONArray data = result.getJSONArray("result");

				// typeId picks the key set: 0, 3 and 6 read SampleHrsrdate and QtyWeek with type
				// 0; 1, 2, 4, 5, 7 and 8 read SMDate and Qty with type 2. Any other value adds no
				// rows but still posts messageWhat.
				switch (detail.typeId) {
				case 1:
				case 4:
				case 7: {
					for (int i = 0; i < data.length(); i++) {
						JSONObject temp = data.getJSONObject(i);
						OrderInfo orderInfo = new OrderInfo();

						orderInfo.setTitle(temp.getString("SMDate"));
						orderInfo.setCode(temp.getString("samplehstyle"));
						orderInfo.setStatus(temp.getString("samplehstylename"));
						// The quantity string goes into the date slot of OrderInfo, so readers of
						// items take Qty from getDate.
						orderInfo.setDate(temp.getString("Qty"));
						orderInfo.setCustomer(temp.getString("clientname"));
						orderInfo.setType(2);
						detail.items.add(orderInfo);
					}
					break;
				}
				case 2:
				case 5:
				case 8: {
					for (int i = 0; i < data.length(); i++) {
						JSONObject temp = data.getJSONObject(i);
						OrderInfo orderInfo = new OrderInfo();

						orderInfo.setTitle(temp.getString("SMDate"));
						orderInfo.setCode(temp.getString("samplehstyle"));
						orderInfo.setStatus(temp.getString("samplehstylename"));
						orderInfo.setDate(temp.getString("Qty"));
						orderInfo.setCustomer(temp.getString("clientname"));
						orderInfo.setType(2);
						detail.items.add(orderInfo);
					}
					break;
				}
				case 0:
				case 3:
				case 6: {
					for (int i = 0; i < data.length(); i++) {
						JSONObject temp = data.getJSONObject(i);
						OrderInfo orderInfo = new OrderInfo();

						orderInfo.setTitle(temp.getString("SampleHrsrdate"));
						orderInfo.setCode(temp.getString("samplehstyle"));
						orderInfo.setStatus(temp.getString("samplehstylename"));
						orderInfo.setDate(temp.getString("QtyWeek"));
						orderInfo.setCustomer(temp.getString("clientname"));
						orderInfo.setType(0);
						detail.items.add(orderInfo);
					}
					break;
				}
				}
				detail.handler.sendEmptyMessage(messageWhat);
			}
		} catch (JSONException e) {
			// getString throws on a missing key, so rows added before the bad one stay in items.
			e.printStackTrace();
			detail.handler.sendEmptyMessage(messageWhat);
		}
	}
}

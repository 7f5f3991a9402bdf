/*
 * Reads a JSON array of order rows into DoerAppProjectOrderDetail.items and posts message 1 to its
 * handler when done, on error, or on a parse failure.
 */
package com.renratia.doerappsoft.project;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

class OrderDetailListCallback implements ResponseCallback {

	final DoerAppProjectOrderDetail orderDetail;

	OrderDetailListCallback(DoerAppProjectOrderDetail orderDetail) {
		this.orderDetail = orderDetail;
	}

	@Override
	public void onError(int statusCode, String cookie, Object obj) {
		orderDetail.handler.sendEmptyMessage(1);
	}

	@Override
	public void onResponse(int statusCode, String cookie, String body, Object obj) {
		System.out.println(body);
		try {
			JSONObject result = new JSONObject(body);
			String success = result.getString("success");

			// If success is not "true", no message is sent and the handler never hears back; a
			// JSON error sends message 1 all the same.
			if (success.equals("true")) {
				JSONArray data = result.getJSONArray("result");

				for (int i = 0; i < data.length(); i++) {
					JSONObject temp = data.getJSONObject(i);
					OrderInfo orderInfo = new OrderInfo();

					// Fields are packed into OrderInfo by slot: SampleClient in title, ManuQty in
					// code, OrderQty in status and SingleRate in date.
					orderInfo.setTitle(temp.getString("SampleClient"));
					orderInfo.setCode(temp.getString("ManuQty"));
					orderInfo.setStatus(temp.getString("OrderQty"));
					orderInfo.setDate(temp.getString("SingleRate"));
					orderInfo.setType(0);
					// Rows append to the existing list; nothing here clears items, so a second
					// response adds to the first.
					orderDetail.items.add(orderInfo);
				}
				orderDetail.handler.sendEmptyMessage(1);
			}
		} catch (JSONException e) {
			// Rows parsed before a missing key stay in items.
			e.printStackTrace();
			orderDetail.handler.sendEmptyMessage(1);
		}
	}
}

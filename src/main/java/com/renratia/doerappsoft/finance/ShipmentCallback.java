/*
 * Parses a Bm/GetShipment response for BusinessSendActivity into one OrderInfo, appends it to
 * items and sends messageWhat to the activity's handler. The result is a single object, so each
 * successful call adds exactly one entry. onError does nothing.
 */
package com.renratia.doerappsoft.finance;

import org.json.JSONException;
import org.json.JSONObject;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

class ShipmentCallback implements ResponseCallback {
	final BusinessSendActivity activity;
	private final int messageWhat;

	ShipmentCallback(BusinessSendActivity activity, int messageWhat) {
		this.activity = activity;
		this.messageWhat = messageWhat;
	}

	/**
	 * Only a response whose success is "true" adds an entry and sends messageWhat. Otherwise no message
	 * follows, so the chain stops and the loading dialog stays up.
	 */
	@Override
	public void onResponse(int statusCode, String cookie, String result,
			Object data) {
		System.out.println(result);
		try {
			JSONObject responseData = new JSONObject(result);
			if (responseData.getString("success").equals("true")) {

				JSONObject shipment = responseData.getJSONObject("result");

				OrderInfo oi = new OrderInfo();

				// Counts get "张单" appended, quantities get "件" and the rate gets "%"; for example,
				// an M1Qty of "30" becomes "30件". If any key is missing, getString throws and the
				// whole entry is dropped.
				oi.setTitle(shipment.getString("M1Count")+"张单");
				oi.setCode(shipment.getString("M1Qty")+"件");
				oi.setStatus(shipment.getString("M2Count")+ "张单");
				oi.setDate(shipment.getString("M2Qty")+"件");
				oi.setCustomer(shipment.getString("M3Count")+ "张单");
				oi.setFactory(shipment.getString("M3Qty")+"件");
				oi.setOrderNo(shipment.getString("OnTimeRate")+"%");
				oi.setWoCode(shipment.getString("InQty")+"件");
				oi.setDesignCode(shipment.getString("OutQty")+"件");
				activity.items.add(oi);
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

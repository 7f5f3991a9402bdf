/*
 * Turns the order-summary JSON object into one ProductInfo in order.items and posts message 1; an
 * error or parse failure posts 2, and a success value other than "true" posts nothing.
 */
package com.renratia.doerappsoft.project;

import org.json.JSONException;
import org.json.JSONObject;

import com.renratia.doerappsoft.model.ProductInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

class OrderSummaryCallback implements ResponseCallback {

	final DoerAppProjectOrder order;

	OrderSummaryCallback(DoerAppProjectOrder order) {
		this.order = order;
	}

	@Override
	public void onError(int statusCode, String cookie, Object obj) {
		order.handler.sendEmptyMessage(2);
	}

	@Override
	public void onResponse(int statusCode, String cookie, String body, Object obj) {
		System.out.println(body);
		try {
			JSONObject result = new JSONObject(body);
			String success = result.getString("success");

			if (success.equals("true")) {
				JSONObject data = result.getJSONObject("result");

				ProductInfo productInfo = new ProductInfo();
				// ProductInfo slots are reused: name holds ManuStyleCount, code OrderStyleCount
				// and price Rate, as OrderHandler reads them.
				productInfo.setName(data.getString("ManuStyleCount"));
				productInfo.setCode(data.getString("OrderStyleCount"));
				productInfo.setPrice(data.getString("Rate"));
				// The add comes before message 1 so OrderHandler finds the entry at index 0.
				order.items.add(productInfo);
				order.handler.sendEmptyMessage(1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			order.handler.sendEmptyMessage(2);
		}
	}
}

/*
 * Parses a JSON array of progress rows into DoerAppProjectProgressDetail.items and posts
 * messageWhat to its handler on success, error and parse failure alike. A success value other than
 * "true" posts nothing.
 */
package com.renratia.doerappsoft.project;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

class ProgressDetailListCallback implements ResponseCallback {

	private final int messageWhat;
	final DoerAppProjectProgressDetail progressDetail;

	ProgressDetailListCallback(DoerAppProjectProgressDetail progressDetail, int messageWhat) {
		this.progressDetail = progressDetail;
		this.messageWhat = messageWhat;
	}

	@Override
	public void onError(int statusCode, String cookie, Object obj) {
		progressDetail.handler.sendEmptyMessage(messageWhat);
	}

	@Override
	public void onResponse(int statusCode, String cookie, String body, Object obj) {
		System.out.println(body);
		try {
			JSONObject result = new JSONObject(body);
			String success = result.getString("success");

			if (success.equals("true")) {
				JSONArray data = result.getJSONArray("result");

				for (int i = 0; i < data.length(); i++) {
					JSONObject temp = data.getJSONObject(i);

					OrderInfo orderInfo = new OrderInfo();

					// Server fields are stored in OrderInfo slots by position: SampleCode in
					// title, ClientName in date, TStatus in customer, SampleHrsdate in factory,
					// FIName in orderNo, UserName in woCode and RequireFinishDate in designCode;
					// readers must use these slots, not the setter names.
					orderInfo.setTitle(temp.getString("SampleCode"));
					orderInfo.setCode(temp.getString("SamplehStyle"));
					orderInfo.setStatus(temp.getString("SamplehStyleName"));
					orderInfo.setDate(temp.getString("ClientName"));
					orderInfo.setCustomer(temp.getString("TStatus"));
					orderInfo.setFactory(temp.getString("SampleHrsdate"));
					orderInfo.setOrderNo(temp.getString("FIName"));
					orderInfo.setWoCode(temp.getString("UserName"));
					orderInfo.setDesignCode(temp.getString("RequireFinishDate")
					);
					orderInfo.setType(0);
					progressDetail.items.add(orderInfo);
				}
				progressDetail.handler.sendEmptyMessage(messageWhat);
			}
		} catch (JSONException e) {
			// Rows parsed before the bad key stay in items.
			e.printStackTrace();
			progressDetail.handler.sendEmptyMessage(messageWhat);
		}
	}
}

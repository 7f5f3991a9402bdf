/*
 * Parses the progress response: three summary counts go into fields of DoerAppProjectProgress, and
 * each row of the data array is sorted into the over, arrange and processing lists by its flags.
 * It posts messageWhat on success and 4 on error or parse failure.
 */
package com.renratia.doerappsoft.project;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

class ProgressDataCallback implements ResponseCallback {

	/**
	 * Success message number; failures use 4 instead.
	 */
	private final int messageWhat;
	final DoerAppProjectProgress progress;

	ProgressDataCallback(DoerAppProjectProgress progress, int messageWhat) {
		this.progress = progress;
		this.messageWhat = messageWhat;
	}

	@Override
	public void onError(int statusCode, String cookie, Object obj) {
		progress.handler.sendEmptyMessage(4);
	}

	@Override
	public void onResponse(int statusCode, String cookie, String body, Object obj) {
		System.out.println(body);
		try {
			JSONObject result = new JSONObject(body);
			String success = result.getString("success");

			if (success.equals("true")) {
				JSONObject data = result.getJSONObject("result");

				// The counts are kept as the server's strings, not summed from the rows below.
				progress.overCount = data.getString("OverTimeCount");
				progress.arrangeCount = data.getString("NotPlanCount");
				progress.processingCount = data.getString("PlanStatusCount");

				JSONArray all = data.getJSONArray("data");
				Log.d("DoerAppProjectProgress", Integer.toString(all.length()));

				for (int i = 0; i < all.length(); i++) {
					JSONObject temp = all.getJSONObject(i);

					OrderInfo orderInfo = new OrderInfo();
					// A missing flag throws JSONException. This ends the parse with earlier rows
					// kept and the failure message 4 sent.
					boolean over = temp.getBoolean("OverTime");
					boolean arrange = temp.getBoolean("NotPlan");
					boolean processing = temp.getBoolean("PlanStatus");

					orderInfo.setTitle(temp.getString("SampleCode"));
					orderInfo.setCode(temp.getString("SamplehStyle"));
					orderInfo.setStatus(temp.getString("SamplehStyleName"));
					orderInfo.setDate(temp.getString("RecDate"));
					orderInfo.setCustomer(temp.getString("SendDate"));

					// The three checks are independent, so one row can land in zero, one, two or
					// all three lists, and the same OrderInfo object is then shared between them.
					if (over) {
						progress.overItems.add(orderInfo);
					}

					if (arrange) {
						progress.arrangeItems.add(orderInfo);
					}

					if (processing) {
						progress.processingItems.add(orderInfo);
					}
					Log.d("DoerAppProjectProgress", Integer
							.toString(progress.overItems.size()));
					Log.d("DoerAppProjectProgress", Integer
							.toString(progress.arrangeItems.size()));
					Log.d("DoerAppProjectProgress", Integer
							.toString(progress.processingItems.size()));
				}
				// With an empty data array the counts are still set and messageWhat still goes
				// out.
				progress.handler.sendEmptyMessage(messageWhat);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			progress.handler.sendEmptyMessage(4);
		}
	}
}

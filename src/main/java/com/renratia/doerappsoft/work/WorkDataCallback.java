/*
 * Maps each element of the reply's result array to an OrderInfo row on WorkNoticeFragment.items.
 * Then 1 is posted to the fragment's handler, and a missing or unreadable reply posts 2.
 */
package com.renratia.doerappsoft.work;

import android.util.Log;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply into the fragment's items and tells its handler to rebind.
 */
class WorkDataCallback implements ResponseCallback {
  private final WorkNoticeFragment owner;
    WorkDataCallback(WorkNoticeFragment owner)
    {
        this.owner=owner;
    }
   

   
	@Override
	public void onError(int code, String data, Object extra) {
		owner.handler.sendEmptyMessage(2);
	}
	

	@Override
	public void onResponse(int code, String url, String response, Object extra) {
		System.out.println(response);
		try {
			JSONObject res = new JSONObject(response);
			if (res.getString("success").equals("true")) {
				JSONArray data = res.getJSONArray("result");
				Log.d("WorkMsgFragment",Integer.toString(data.length()));
				// Each reply refills the list from empty.
				owner.items.clear();
				// A row missing a key throws partway, leaving the rows read so far in items before
				// 2 is sent.
				for(int i = 0;i<data.length();++i){
					JSONObject jo = data.getJSONObject(i);
					OrderInfo info = new OrderInfo();
					// Buyer, Master and Sub become title, code and status, and every row gets type
					// 6.
					info.setTitle(jo.getString("Buyer"));
					info.setCode(jo.getString("Master"));
					info.setStatus(jo.getString("Sub"));
					info.setType(6);
					owner.items.add(info);
				}
				
				owner.handler.sendEmptyMessage(1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			owner.handler.sendEmptyMessage(2);
		}
	}
}

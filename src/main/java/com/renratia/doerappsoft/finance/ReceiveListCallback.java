/*
 * Parses a receivable totals response on the worker thread: each element of the result array
 * becomes an OrderInfo with title VMType, code Type and status Amt, appended in order to the
 * fragment's totalItems, and one message with the chosen code is then sent to the fragment's
 * handler.
 */
package com.renratia.doerappsoft.finance;

import android.util.Log;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ReceiveListCallback implements ResponseCallback{
	final ReceiveAmtTotalFragment owner;
	private final int messageWhat;
	ReceiveListCallback(ReceiveAmtTotalFragment owner,int messageWhat){

		this.owner = owner;
		
		this.messageWhat = messageWhat;
	}

	public void onError(int statusCode, String msg,Object extra) {
	}
	
	public void onResponse(int statusCode,String cookie,String msg,Object extra) {
		
		System.out.println(msg);

		try {
			JSONObject jsonObject = new JSONObject(msg);
			if (jsonObject.getString("success").equals("true")) {

				 JSONArray array = jsonObject.getJSONArray("result");

				 Log.d("DoerAppProject", Integer.toString(array.length()));
				 
				 JSONObject obj;
				 OrderInfo orderInfo;

				 // An empty array adds nothing but still sends the message; a missing key in any
				 // element throws JSONException, leaving earlier elements added and sending no
				 // message.
				 for(int i=0; i<array.length(); i++ ) {

					 obj = array.getJSONObject(i);
					 orderInfo = new OrderInfo();
					 orderInfo.setTitle(obj.getString("VMType"));
					 orderInfo.setCode(obj.getString("Type"));
					 orderInfo.setStatus(obj.getString("Amt"));
					 owner.totalItems.add(orderInfo);
				 }
				 
				 owner.handler.sendEmptyMessage(messageWhat);

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

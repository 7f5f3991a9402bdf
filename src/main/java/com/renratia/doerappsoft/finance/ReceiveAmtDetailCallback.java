/*
 * Turns the receivable-detail reply into list rows for ReceiveAmtDetailFragment: each element of
 * the JSON result array becomes an OrderInfo appended to the fragment's detailItems. Only after
 * the loop is the stored message code sent to the fragment's handler, which then builds the list.
 */
package com.renratia.doerappsoft.finance;

import android.util.Log;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ReceiveAmtDetailCallback implements ResponseCallback {
	
	private final int messageWhat;
	final ReceiveAmtDetailFragment owner;
	
	ReceiveAmtDetailCallback(ReceiveAmtDetailFragment fragment, int what) {
		messageWhat = what;
		
		owner = fragment;
	}

	@Override
	public void onError(int statusCode, String msg, Object extra) {
		
	}

	@Override
	public void onResponse(int stateCode, String cookie, String message, Object extra) {

		System.out.println(message);
		
		try {
			
			JSONObject jsonObject = new JSONObject(message);
			
			String success = jsonObject.getString("success");
			
			// getString coerces values, so a JSON boolean true also matches. Any other value sends
			// no message. A missing key throws into the catch below, so again no message is sent
			// and the list is never built.
			if (success.equals("true")) {
				
				JSONArray array = jsonObject.getJSONArray("result");
				
				Log.d("SampleAppProject", Integer.toString(array.length()));
				
		        for (int i = 0; i<array.length(); ++i) {
					
		        	JSONObject object = array.getJSONObject(i);
		        	OrderInfo item = new OrderInfo();
					
		    		
		    		item.setTitle(object.getString("ClientName"));
		    		item.setCode(object.getString("CompareAmt"));
		    		item.setStatus(object.getString("ReceiveAmt"));
		    		item.setDate(object.getString("SubtractAmt"));
		    		item.setCustomer(object.getString("NotAmt"));
		    		item.setType(2);
		    		
		    		owner.detailItems.add(item);
				}
		        
		        owner.handler.sendEmptyMessage(messageWhat);
			}
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}

package com.renratia.doerappsoft.work;

import android.util.Log;

import com.renratia.doerappsoft.model.LabeledItem;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses GetWorkTips into LabeledItem entries and posts 1 to the fragment's handler, or 2 when
 * the tips failed to load.
 */
class WorkMessageCallback implements ResponseCallback {
  final WorkMessageFragment fragment;
    WorkMessageCallback(WorkMessageFragment fragment)
    {
        this.fragment=fragment;
    }
   

   
	@Override
	public void onError(int code, String data, Object extra) {
		fragment.handler.sendEmptyMessage(2);
	}
	

	@Override
	public void onResponse(int code, String url, String response, Object extra) {
		System.out.println(response);
		try{
    		JSONObject jsonObject = new JSONObject(response);
  	        if (jsonObject.getString("success").equals("true")) {

  	         JSONArray array = jsonObject.getJSONArray("result");
  	        Log.d("WorkMsgFragment",Integer.toString(array.length()));  
  	         // Each reply refills the list from empty, so a reload after the view is rebuilt
  	         // keeps the sixteen entries.
  	         fragment.items.clear();
  	         for(int i=0;i<array.length();i++){
  	        	 
  	        	JSONObject arrayJSONObject = array.getJSONObject(i);
  	        LabeledItem sample=new LabeledItem();
  	        	// code (ModuleName) and name (ItemName) are what openDetail later sends as extras.
  	        	// A missing key throws before message 1, and message 2 closes the dialog instead.
  	        	sample.setCode(arrayJSONObject.getString("ModuleName"));
				sample.setName(arrayJSONObject.getString("ItemName"));
  	        	sample.setDetail(arrayJSONObject.getString("ItemCount"));
  	        	
  	        	fragment.items.add(sample);
  	         }
  	       fragment.handler.sendEmptyMessage(1);
  	       
  	        }
		}catch(JSONException e1){
			e1.printStackTrace();
			fragment.handler.sendEmptyMessage(2);
		}
		
	}
}

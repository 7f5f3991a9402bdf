/*
 * Parses the OA/GetMobileUnAudit reply into ProductInfo entries on WorkCheckFragment.modules, then
 * posts 1 to the fragment's handler; no reply, or one that cannot be parsed, posts 2.
 */
package com.renratia.doerappsoft.work;

import android.util.Log;

import com.renratia.doerappsoft.model.ProductInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WorkCheckCallback implements ResponseCallback {
     final WorkCheckFragment fragment;
    WorkCheckCallback(WorkCheckFragment fragment)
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
  	        Log.d("WorkCheckFragment",Integer.toString(array.length()));  
  	         // Each reply refills the list from empty.
  	         fragment.modules.clear();
  	         for(int i=0;i<array.length();i++){
  	        	 
  	        	JSONObject arrayJSONObject = array.getJSONObject(i);
  	        	ProductInfo sample=new ProductInfo();
  	        	// ModuleName is stored, but WorkCheckHandler shows only the code.
  	        	sample.setName(arrayJSONObject.getString("ModuleName"));
  	        	// Example: UnAuditCount 4 gives the code "待审核(4)", the text WorkCheckHandler
  	        	// writes into the matching view.
  	        	sample.setCode("待审核("+arrayJSONObject.getString("UnAuditCount")+")");
  	        	
  	        	fragment.modules.add(sample);
  	         }
  	       // Row i fills the i-th view in bindViews order; a success value other than "true" posts
  	       // nothing.
  	       fragment.handler.sendEmptyMessage(1);
  	       
  	        }
		}catch(JSONException e1){
			e1.printStackTrace();
			fragment.handler.sendEmptyMessage(2);
		}
		
	}
}

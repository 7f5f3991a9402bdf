package com.renratia.doerappsoft.work;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.renratia.doerappsoft.model.ProductInfo;

class WorkCheckHandler extends Handler {
	final WorkCheckFragment fragment;
	WorkCheckHandler(WorkCheckFragment fragment)
	{
		this.fragment=fragment;
	}
	@Override
  	public void handleMessage(Message msg)
  	{
		super.handleMessage(msg);
		if(msg.what==1){
		
	
	
		  // Views are bound when data arrives, not in onCreateView.
		  fragment.bindViews();
		  fragment.scrollView.setVisibility(View.VISIBLE);
		  // Assumes modules has no more entries than textViews; one extra entry throws
		  // IndexOutOfBoundsException.
		  for(int i=0;i<fragment.modules.size();i++){
				
				((TextView)fragment.textViews.get(i)).setText(((ProductInfo)fragment.modules.get(i)).getCode());
			}
		
		
		
		}
		
		   
  	}
}

package com.renratia.doerappsoft.work;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
		// A view gone before the reply (tab or screen left) binds nothing; a new view loads again.
		if(msg.what==1&&fragment.getView()!=null){
		
	
	
		  // Views are bound when data arrives, not in onCreateView.
		  fragment.bindViews();
		  fragment.scrollView.setVisibility(View.VISIBLE);
		  // Assumes modules has no more entries than textViews; one extra entry throws
		  // IndexOutOfBoundsException.
		  for(int i=0;i<fragment.modules.size();i++){
				
				((TextView)fragment.textViews.get(i)).setText(((ProductInfo)fragment.modules.get(i)).getCode());
			}
		
		
		
		}else if(msg.what==2&&fragment.getView()!=null){
		  // The audit counts failed to load (no reply, or a reply that could not be read).
		  Toast.makeText(fragment.getActivity(), "数据加载失败，请重试", Toast.LENGTH_SHORT).show();
		}
		
		   
  	}
}

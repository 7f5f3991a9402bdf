package com.renratia.doerappsoft.work;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.renratia.doerappsoft.model.LabeledItem;
import com.renratia.doerappsoft.untils.LoadingDialog;

class WorkMessageHandler extends Handler {
	final WorkMessageFragment fragment;
	WorkMessageHandler(WorkMessageFragment fragment)
	{
		this.fragment=fragment;
	}
	@Override
  	public void handleMessage(Message msg)
  	{
		super.handleMessage(msg);
		if(msg.what==1){
		
	
	
		  // Binding happens on the first data message. The dialog closes before the labels are
		  // written.
		  fragment.bindViews();
		  fragment.scrollView.setVisibility(View.VISIBLE);
		  LoadingDialog.dismiss();
		  // items holds the sixteen entries of the last reply, one per bound text view.
		  for(int i=0;i<fragment.items.size();i++){
				
				((TextView)fragment.textViews.get(i)).setText(((LabeledItem)fragment.items.get(i)).getLabel());
			}
		 
		  
		}
		
		   
  	}
}

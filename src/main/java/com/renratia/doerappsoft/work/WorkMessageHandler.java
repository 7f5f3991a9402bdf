package com.renratia.doerappsoft.work;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
		 
		  
		}else if(msg.what==2){
		  // The tips failed to load (no reply, or a reply that could not be read).
		  LoadingDialog.dismiss();
		  Toast.makeText(fragment.getActivity(), "数据加载失败，请重试", Toast.LENGTH_SHORT).show();
		}
		
		   
  	}
}

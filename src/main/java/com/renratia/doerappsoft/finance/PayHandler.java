/*
 * Runs on the main thread to step through the payables loading chain: message 1 requests this
 * month's summary and 2 this year's, each response coming back as the next message, and message 3
 * rebuilds the views, shows them and copies each item's two lines into a pair of text views.
 */
package com.renratia.doerappsoft.finance;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.untils.LoadingDialog;

class PayHandler extends Handler{
	
	final DoerAppFinancePay activity;
	
	private int itemIndex = 0;
	
	PayHandler(DoerAppFinancePay target) {
		activity = target;
	}
	
	public void handleMessage(Message msg) {

        super.handleMessage(msg);

        if (msg.what == 1) {
            activity.loadData("ThisMonth", 2);
        } else if (msg.what == 2) {
            activity.loadData("ThisYear", 3);
        } else if (msg.what == 3) {

            activity.initViews();
            activity.scrollView.setVisibility(View.VISIBLE);
            LoadingDialog.dismiss();
             
            System.out.println(Integer.toString(activity.items.size()));

            for (int i=0; i < activity.items.size() ;i++){
                
                // Item i fills views 2i and 2i+1, e.g. item 1 goes to views 2 and 3.
                itemIndex = i * 2;
                ((TextView)activity.textViews.get(itemIndex)).setText(((OrderInfo)activity.items.get(i)).getTitle());
                ((TextView)activity.textViews.get(itemIndex + 1)).setText(((OrderInfo)activity.items.get(i)).getCode());
            }
        }

    }
}

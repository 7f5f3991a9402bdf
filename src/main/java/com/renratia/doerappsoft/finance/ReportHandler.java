/*
 * Runs on the looper of the thread that built it to step the totals chain: message 1 loads this
 * month, 2 this year, each response returning as the next code, and 3 binds the views, shows them
 * and writes the totals.
 */
package com.renratia.doerappsoft.finance;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.renratia.doerappsoft.model.OrderInfo;

class ReportHandler extends Handler{
	final ReceiveAmtTotalFragment owner;
	
	ReportHandler(ReceiveAmtTotalFragment target) {
		
		owner = target;
	}
	
	private int textIndex = 0;
	private int dataIndex = 0;
	
	public void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.what == 1) {
			owner.loadTotal("ThisMonth", 2);
		} else if (message.what == 2) {
			owner.loadTotal("ThisYear", 3);			
		} else if (message.what == 3) {

			owner.bindViews();
			owner.scrollView.setVisibility(View.VISIBLE);

			// each pair of entries fills three views: sum, first amount, second amount
			for (int i = 0; i < owner.totalItems.size() / 2; i++) {
				// Pair i uses entries 2i and 2i+1 and views 3i to 3i+2; e.g. for i=1, statuses
				// "1.5" and "2" give "3.5元" in view 3. An odd trailing entry is skipped, and a
				// non-numeric status makes Float.valueOf throw.
				textIndex = i * 3;
				dataIndex = i * 2;
				((TextView) owner.amountViews.get(textIndex)).setText(Float.toString(Float.valueOf(((OrderInfo) owner.totalItems
						.get(dataIndex)).getStatus())
						+ Float.valueOf(((OrderInfo) owner.totalItems.get(dataIndex + 1)).getStatus()))
						+"元");
				((TextView) owner.amountViews.get(textIndex + 1)).setText(((OrderInfo) owner.totalItems
						.get(dataIndex)).getStatus()+"元");
				((TextView) owner.amountViews.get(textIndex + 2)).setText(((OrderInfo) owner.totalItems
						.get(dataIndex + 1)).getStatus()+"元");
			}
		}
	}
}

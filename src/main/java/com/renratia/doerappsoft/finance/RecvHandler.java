/*
 * Runs DoerAppFinanceRecv's load chain: codes 1 and 2 request "ThisMonth" and then "ThisYear".
 * Code 3 binds the views, closes the dialog and writes each item's title and code into a pair of
 * text views.
 */
package com.renratia.doerappsoft.finance;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.untils.LoadingDialog;

class RecvHandler extends Handler {
	final DoerAppFinanceRecv activity;
	private int index = 0;

	RecvHandler(DoerAppFinanceRecv activity) {
		this.activity = activity;
	}

	@Override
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
			// each item fills two consecutive text views
			for (int i = 0; i < activity.items.size(); i++) {
				// Item i fills views 2i and 2i+1; for example, item 2 fills views 4 and 5.
				// textViews must hold at least twice as many views as items has entries.
				index = 2 * i;
				((TextView) activity.textViews.get(index)).setText(((OrderInfo) activity.items
						.get(i)).getTitle());
				((TextView) activity.textViews.get(index + 1)).setText(((OrderInfo) activity.items
						.get(i)).getCode());
			}
		}
	}
}

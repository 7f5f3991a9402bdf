/*
 * Runs BusinessSendActivity's three-step shipment load. Codes 1 and 2 each start the next request,
 * and code 3 binds the views and shows the first loaded entry.
 */
package com.renratia.doerappsoft.finance;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.untils.LoadingDialog;

class BusinessSendHandler extends Handler {
	private int pendingCount = 0;
	final BusinessSendActivity activity;

	BusinessSendHandler(BusinessSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (msg.what == 1) {
			activity.loadShipment("ThisMonth", 2);
		} else if (msg.what == 2) {
			activity.loadShipment("ThisYear", 3);
		} else if (msg.what == 3) {
			// This must come before the lines below, because the scroll view and text view fields
			// are null until initViews runs.
			activity.initViews();
			activity.scrollView.setVisibility(View.VISIBLE);
			// This is the only place in this handler that closes the dialog opened in onCreate.
			LoadingDialog.dismiss();
			// Each setter in ShipmentCallback pairs with a getter here, in order. For example,
			// M1Count goes through setTitle and getTitle into timeoutText1.
			activity.timeoutText1.setText(((OrderInfo) activity.items.get(0))
					.getTitle());
			activity.timeoutText2.setText(((OrderInfo) activity.items.get(0))
					.getCode());
			activity.warnText1.setText(((OrderInfo) activity.items.get(0))
					.getStatus());
			activity.warnText2.setText(((OrderInfo) activity.items.get(0))
					.getDate());
			activity.onTimeText1.setText(((OrderInfo) activity.items.get(0))
					.getCustomer());
			activity.onTimeText2.setText(((OrderInfo) activity.items.get(0))
					.getFactory());
			activity.rateText.setText(((OrderInfo) activity.items.get(0))
					.getOrderNo());
			activity.totalText.setText(((OrderInfo) activity.items.get(0))
					.getWoCode());
			activity.totalText1.setText(((OrderInfo) activity.items.get(0))
					.getDesignCode());
		}
	}

}

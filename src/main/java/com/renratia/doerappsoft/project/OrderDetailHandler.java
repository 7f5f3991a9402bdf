package com.renratia.doerappsoft.project;

import android.os.Handler;
import android.os.Message;

import com.renratia.doerappsoft.untils.LoadingDialog;

class OrderDetailHandler extends Handler {

	final DoerAppProjectOrderDetail orderDetail;

	OrderDetailHandler(DoerAppProjectOrderDetail orderDetail) {
		this.orderDetail = orderDetail;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Sent by OrderDetailListCallback after all rows are added, even when the list is empty,
		// and when the request fails.
		if (msg.what == 1) {
			LoadingDialog.dismiss();
			orderDetail.initViews();
		}
	}
}

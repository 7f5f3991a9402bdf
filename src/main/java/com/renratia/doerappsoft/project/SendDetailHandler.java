package com.renratia.doerappsoft.project;

import android.os.Handler;
import android.os.Message;

class SendDetailHandler extends Handler {

	final DoerAppProjectSendDetail sendDetail;

	SendDetailHandler(DoerAppProjectSendDetail sendDetail) {
		super();
		this.sendDetail = sendDetail;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only what 3 is handled, and it arrives once SendDetailDataCallback has finished adding
		// items, or has failed.
		if (msg.what == 3) {
			sendDetail.initViews();
		}
	}
}

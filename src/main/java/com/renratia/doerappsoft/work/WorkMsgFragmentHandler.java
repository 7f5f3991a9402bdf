package com.renratia.doerappsoft.work;

import android.os.Handler;
import android.os.Message;

class WorkMsgFragmentHandler extends Handler {
	final WorkMsgFragment owner;

	WorkMsgFragmentHandler(WorkMsgFragment template) {
		owner = template;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Code 1 is the only message that rebuilds the order list.
		if (msg.what == 1) {
			owner.showOrders();
		}
	}
}

package com.renratia.doerappsoft.work;

import android.os.Handler;
import android.os.Message;

class WorkListHandler extends Handler{
	private int count = 0;	
	final WorkNoticeFragment owner;
	
	WorkListHandler(WorkNoticeFragment template) {
		owner = template;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only message code 1 triggers a rebind; every other code is ignored.
		if (msg.what == 1) {
			owner.bindViews();
		}
	}
	
}

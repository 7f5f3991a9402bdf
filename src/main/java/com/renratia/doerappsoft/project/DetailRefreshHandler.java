package com.renratia.doerappsoft.project;

import android.os.Handler;
import android.os.Message;

import com.renratia.doerappsoft.untils.LoadingDialog;

class DetailRefreshHandler extends Handler {

	final DoerAppProjectNewDetail detail;

	DetailRefreshHandler(DoerAppProjectNewDetail detail) {
		super();
		this.detail = detail;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only what 3 is handled, and it arrives once DetailListCallback has finished adding
		// items, or has failed.
		if (msg.what == 3) {
			detail.initViews();
			LoadingDialog.dismiss();
		}
	}
}

/*
 * Steps PayDetailFragment's load chain: codes 1 and 2 request "ThisMonth" and then "ThisYear",
 * code 3 builds the list, and any other code is ignored.
 */
package com.renratia.doerappsoft.finance;

import android.os.Handler;
import android.os.Message;

class PayDetailHandler extends Handler {
	private int pendingCount = 0;
	final PayDetailFragment fragment;

	PayDetailHandler(PayDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (msg.what == 1) {
			fragment.loadData("ThisMonth", 2);
		} else if (msg.what == 2) {
			fragment.loadData("ThisYear", 3);
		} else if (msg.what == 3) {
			fragment.initViews();
		}
	}
}

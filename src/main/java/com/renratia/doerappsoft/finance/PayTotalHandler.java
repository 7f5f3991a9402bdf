package com.renratia.doerappsoft.finance;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class PayTotalHandler extends Handler {
	private int pendingCount = 0;
	final PayTotalFragment fragment;

	PayTotalHandler(PayTotalFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Message codes drive the load chain: 1 loads ThisMonth, 2 loads ThisYear, and 3 builds the
	 * list; 4, a failed request, says so.
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (msg.what == 1) {
			fragment.loadData("ThisMonth", 2);
		} else if (msg.what == 2) {
			fragment.loadData("ThisYear", 3);
		} else if (msg.what == 3) {
			fragment.initViews();
		} else if (msg.what == 4) {
			Toast.makeText(fragment.getActivity(), "数据加载失败，请重试", Toast.LENGTH_SHORT).show();
		}
	}
}

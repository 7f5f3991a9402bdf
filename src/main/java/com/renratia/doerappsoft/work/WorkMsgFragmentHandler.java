package com.renratia.doerappsoft.work;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class WorkMsgFragmentHandler extends Handler {
	final WorkMsgFragment owner;

	WorkMsgFragmentHandler(WorkMsgFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Code 1 is the only message that rebuilds the order list; 2, a failed load, shows a toast.
		if (msg.what == 1) {
			owner.showOrders();
		} else if (msg.what == 2 && owner.getView() != null) {
			Toast.makeText(owner.getActivity(), "数据加载失败，请重试", Toast.LENGTH_SHORT).show();
		}
	}
}

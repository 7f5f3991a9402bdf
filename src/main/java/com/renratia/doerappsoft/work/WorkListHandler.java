package com.renratia.doerappsoft.work;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class WorkListHandler extends Handler{
	private int count = 0;	
	final WorkNoticeFragment owner;
	
	WorkListHandler(WorkNoticeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Message code 1 triggers a rebind and 2, a failed load, a toast; every other code is ignored.
		if (msg.what == 1) {
			owner.bindViews();
		} else if (msg.what == 2 && owner.getView() != null) {
			Toast.makeText(owner.getActivity(), "数据加载失败，请重试", Toast.LENGTH_SHORT).show();
		}
	}
	
}

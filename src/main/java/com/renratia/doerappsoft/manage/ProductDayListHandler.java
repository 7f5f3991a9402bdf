/*
 * On message 1, builds the day-list screen's views and passes list.items to its yieldAdapter.
 * Message 2 and every other number are ignored.
 */
package com.renratia.doerappsoft.manage;

import android.os.Handler;
import android.os.Message;

class ProductDayListHandler extends Handler {
	private int count = 0;
	final DoerAppManageProductDayList list;

	ProductDayListHandler(DoerAppManageProductDayList list) {
		this.list = list;
	}

	@Override
	@SuppressWarnings("unused")
	public void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		if (paramMessage.what == 1) {
			list.initViews();
			list.yieldAdapter.setItems(list.items);
		} else if (paramMessage.what == 2) {
		} else {

		}
	}
}

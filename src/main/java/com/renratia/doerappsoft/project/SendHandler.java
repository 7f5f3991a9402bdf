/*
 * Runs a three-step load for DoerAppProjectSend: messages 1 and 2 call loadHandInDesign for
 * ThisMonth and ThisYear, passing 2 and 3, and message 3 shows the screen and fills the text
 * views.
 */
package com.renratia.doerappsoft.project;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renratia.doerappsoft.untils.LoadingDialog;

class SendHandler extends Handler {

	private int itemIndex = 0;

	final DoerAppProjectSend send;

	SendHandler(DoerAppProjectSend send) {
		this.send = send;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			send.loadHandInDesign("ThisMonth", 2);
		} else if (msg.what == 2) {
			send.loadHandInDesign("ThisYear", 3);
		} else if (msg.what == 3) {
			send.initViews();
			send.scrollView.setVisibility(View.VISIBLE);
			LoadingDialog.dismiss();

			for (int i = 0; i < send.items.size(); i++) {
				// Item i fills views 3i to 3i+2, so item 1 fills 3, 4 and 5.
				itemIndex = i * 3;
				send.textViews.get(itemIndex).setText(
						send.items.get(i).getTitle());
				send.textViews.get(itemIndex + 1).setText(
						send.items.get(i).getCode());
				send.textViews.get(itemIndex + 2).setText(
						send.items.get(i).getStatus());
			}
		}
	}
}

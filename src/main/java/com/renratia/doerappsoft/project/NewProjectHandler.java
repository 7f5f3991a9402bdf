/*
 * Drives a three-step load for DoerAppProjectNew: messages 1 and 2 call loadDesigns for ThisMonth
 * and ThisYear, passing 2 and 3, and message 3 shows the screen and copies each result into three
 * text views.
 */
package com.renratia.doerappsoft.project;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renratia.doerappsoft.untils.LoadingDialog;

class NewProjectHandler extends Handler {

	private int itemIndex = 0;

	final DoerAppProjectNew projectNew;

	NewProjectHandler(DoerAppProjectNew projectNew) {
		super();
		this.projectNew = projectNew;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			projectNew.loadDesigns("ThisMonth", 2);
		} else if (msg.what == 2) {
			projectNew.loadDesigns("ThisYear", 3);
		} else if (msg.what == 3) {
			projectNew.initViews();
			projectNew.scrollView.setVisibility(View.VISIBLE);
			LoadingDialog.dismiss();

			for (int i = 0; i < projectNew.results.size(); i++) {
				// Each result takes three consecutive views, so result i=2 fills indexes 6, 7 and
				// 8; textViews must hold at least three per result.
				itemIndex = i * 3;
				projectNew.textViews.get(itemIndex).setText(
						projectNew.results.get(i).getTitle());
				projectNew.textViews.get(itemIndex + 1).setText(
						projectNew.results.get(i).getCode());
				projectNew.textViews.get(itemIndex + 2).setText(
						projectNew.results.get(i).getStatus());
			}
		}
	}
}

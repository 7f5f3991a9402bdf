/*
 * Finishes the progress screen load: message 3 builds the views and writes the three counts into
 * the tab labels, and message 4 shows a load-failure toast; both close the loading dialog.
 */
package com.renratia.doerappsoft.project;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renratia.doerappsoft.untils.LoadingDialog;

class ProgressHandler extends Handler {

	final DoerAppProjectProgress progress;

	ProgressHandler(DoerAppProjectProgress progress) {
		this.progress = progress;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 3) {
			progress.initViews();
			LoadingDialog.dismiss();

			// overCount holds OverTimeCount, arrangeCount holds NotPlanCount and processingCount
			// holds PlanStatusCount, as set by ProgressDataCallback.
			progress.overText.setText("超期(" + progress.overCount + ")");
			progress.arrangeText.setText("未排期(" + progress.arrangeCount + ")");
			progress.processingText.setText("进行中(" + progress.processingCount + ")");
		} else if (msg.what == 4) {
			LoadingDialog.dismiss();
			Toast.makeText(progress, "数据加载失败，请重试", Toast.LENGTH_SHORT).show();
		}
	}
}

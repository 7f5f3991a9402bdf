/*
 * On message 3 from ProgressDetailListCallback, builds the detail screen, closes the loading
 * dialog and fills three header lines from the first item.
 */
package com.renratia.doerappsoft.project;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.renratia.doerappsoft.untils.LoadingDialog;

class ProgressDetailHandler extends Handler {

	final DoerAppProjectProgressDetail progressDetail;

	ProgressDetailHandler(DoerAppProjectProgressDetail progressDetail) {
		this.progressDetail = progressDetail;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 3) {
			progressDetail.initViews();
			LoadingDialog.dismiss();

			// The guard skips the header when no rows came back, as after an error with nothing
			// added.
			if (progressDetail.items.size() > 0) {
				// Title holds SampleCode, date holds ClientName and factory holds SampleHrsdate,
				// as ProgressDetailListCallback stores them.
				progressDetail.firstInfoText.setText(Html.fromHtml("款号："
						+ "<font color=\"#3e3e3e\">"
						+ progressDetail.items.get(0).getTitle() + "</font>"));
				progressDetail.secondInfoText.setText(Html.fromHtml("客户："
						+ "<font color=\"#3e3e3e\">"
						+ progressDetail.items.get(0).getDate() + "</font>"));
				progressDetail.thirdInfoText.setText(Html.fromHtml("交款日期："
						+ "<font color=\"#3e3e3e\">"
						+ progressDetail.items.get(0).getFactory() + "</font>"));
			}
		}
	}
}

/*
 * Turns messages from the area and shop load callbacks into UI changes on the search screen.
 * Message 1 binds areaOptions to the area spinner. Message 2 binds shopOptions to the shop
 * spinner. Message 4 reports a load failure.
 */
package com.renratia.doerappsoft.manage;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.untils.LoadingDialog;

class ProductDaySearchHandler extends Handler {
	final DoerAppManageProductDaySearch search;
	private int count = 0;

	ProductDaySearchHandler(DoerAppManageProductDaySearch search) {

		this.search = search;
	}

	@Override
	@SuppressWarnings("unused")
	public void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		if (paramMessage.what == 1) {
			// The area load is the one that closes the loading dialog; message 2 leaves it open.
			LoadingDialog.dismiss();
			ArrayAdapter<String> localArrayAdapter = new ArrayAdapter<String>(
					search.activity, R.layout.activity_textview,
					search.areaOptions);
			localArrayAdapter
					.setDropDownViewResource(R.layout.activity_textview1);
			search.areaSpinner.setAdapter(localArrayAdapter);
		} else if (paramMessage.what == 2) {
			ArrayAdapter<String> localArrayAdapter = new ArrayAdapter<String>(
					search.activity, R.layout.activity_textview,
					search.shopOptions);
			localArrayAdapter
					.setDropDownViewResource(R.layout.activity_textview1);
			search.shopSpinner.setAdapter(localArrayAdapter);
		} else if (paramMessage.what == 4) {
			LoadingDialog.dismiss();
			// Closes the dialog and shows a short toast asking the user to retry.
			Toast.makeText(search, "数据加载失败，请重试", Toast.LENGTH_SHORT).show();
		} else {

		}
	}
}

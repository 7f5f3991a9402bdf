package com.renratia.doerappsoft.finance;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.untils.LoadingDialog;

class BusinessMoneyHandler extends Handler {
	final BusinessMoneyActivity activity;

	BusinessMoneyHandler(BusinessMoneyActivity activity) {
		this.activity = activity;
	}

	/**
	 * Codes 1 and 2 chain further loads. Code 3 shows the content, closes the dialog and fills all
	 * five views from items.get(0), so items must hold at least one entry by then. Code 4, a
	 * failed load, closes the dialog and says so.
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (msg.what == 1) {
			activity.loadGain("ThisMonth", 2);
		} else if (msg.what == 2) {
			activity.loadGain("ThisYear", 3);
		} else if (msg.what == 3) {
			activity.scrollView.setVisibility(View.VISIBLE);
			LoadingDialog.dismiss();
			activity.orderText.setText(((OrderInfo) activity.items.get(0))
					.getTitle());
			activity.sellText.setText(((OrderInfo) activity.items.get(0))
					.getCode());
			activity.receiveText.setText(((OrderInfo) activity.items.get(0))
					.getStatus());
			activity.profitText.setText(((OrderInfo) activity.items.get(0))
					.getDate());
			activity.profitRateText.setText(((OrderInfo) activity.items.get(0))
					.getCustomer());
		} else if (msg.what == 4) {
			LoadingDialog.dismiss();
			Toast.makeText(activity, "数据加载失败，请重试", Toast.LENGTH_SHORT).show();
		}
	}

}

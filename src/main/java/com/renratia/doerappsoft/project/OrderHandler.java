/*
 * Reacts to OrderSummaryCallback: message 1 shows the summary and message 2 shows a load-failure
 * toast; both close the loading dialog.
 */
package com.renratia.doerappsoft.project;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.renratia.doerappsoft.untils.LoadingDialog;

class OrderHandler extends Handler {

	final DoerAppProjectOrder order;

	OrderHandler(DoerAppProjectOrder order) {
		super();
		this.order = order;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			LoadingDialog.dismiss();
			order.initViews();
			order.scrollView.setVisibility(View.VISIBLE);

			// items.get(0) needs at least one entry; OrderSummaryCallback adds one before it sends
			// message 1.
			order.newText.setText(order.items.get(0).getName());
			order.orderText.setText(order.items.get(0).getCode());
			order.orderRateText.setText(order.items.get(0).getPrice());
		} else if (msg.what == 2) {
			LoadingDialog.dismiss();
			Toast.makeText(order, "数据加载失败，请重试", Toast.LENGTH_SHORT).show();
		}
	}
}

/*
 * Runs WebMoneyFragment's summary chain on the main thread. Code 1 requests ThisMonth and asks for
 * 2, code 2 requests ThisYear and asks for 3, and code 3 reveals the scroll view, dismisses the
 * loading dialog and writes the first summary's five values into the text views.
 */
package com.renratia.doerappsoft.business;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.untils.LoadingDialog;

class WebMoneyHandler extends Handler {
    final WebMoneyFragment outer;

    WebMoneyHandler(WebMoneyFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            outer.loadSummary("ThisMonth", 2);
        } else if (message.what == 2) {
            outer.loadSummary("ThisYear", 3);
        } else if (message.what == 3) {
            outer.scrollView.setVisibility(View.VISIBLE);
            LoadingDialog.dismiss();
            // Only the first entry of summaryList is shown; an empty list throws
            // IndexOutOfBoundsException here.
            outer.orderAmountView.setText(((OrderInfo) outer.summaryList.get(0)).getTitle());
            outer.sellAmountView.setText(((OrderInfo) outer.summaryList.get(0)).getCode());
            outer.receiveAmountView.setText(((OrderInfo) outer.summaryList.get(0)).getStatus());
            outer.grossProfitView.setText(((OrderInfo) outer.summaryList.get(0)).getDate());
            outer.grossProfitRateView.setText(((OrderInfo) outer.summaryList.get(0)).getCustomer());
        }
    }
}

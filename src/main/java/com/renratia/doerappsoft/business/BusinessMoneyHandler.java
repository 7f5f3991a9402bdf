/*
 * Handler that drives BusinessMoneyFragment's load chain on the fragment's thread. Message 1
 * requests "ThisMonth" tagged 2, message 2 requests "ThisYear" tagged 3, and message 3 reveals the
 * scroll view and copies the first summary into the text views. Any other message value is
 * ignored.
 */
package com.renratia.doerappsoft.business;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renratia.doerappsoft.model.OrderInfo;

class BusinessMoneyHandler extends Handler {

    final BusinessMoneyFragment fragment;

    BusinessMoneyHandler(BusinessMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 1) {
            fragment.loadGain("ThisMonth", 2);
        } else if (msg.what == 2) {
            fragment.loadGain("ThisYear", 3);
        } else if (msg.what == 3) {
            fragment.scrollView.setVisibility(View.VISIBLE);
            
            // Fields map by position, not by their names: title goes to order, code to sell,
            // status to receive, date to profit, customer to profit rate.
            fragment.orderText.setText(((OrderInfo) fragment.summaries.get(0)).getTitle());
            fragment.sellText.setText(((OrderInfo) fragment.summaries.get(0)).getCode());
            fragment.receiveText.setText(((OrderInfo) fragment.summaries.get(0)).getStatus());
            fragment.profitText.setText(((OrderInfo) fragment.summaries.get(0)).getDate());
            fragment.profitRateText.setText(((OrderInfo) fragment.summaries.get(0)).getCustomer());
           
        }
    }

}

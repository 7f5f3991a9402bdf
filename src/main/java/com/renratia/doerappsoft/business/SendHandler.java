/*
 * Drives DoerAppBusinessSend's load sequence on the main thread. Code 1 requests the ThisMonth
 * shipment summary and asks for 2, and code 2 requests ThisYear and asks for 3. Code 3 builds the
 * views, shows the scroll view, dismisses the loading dialog and writes the first summary into
 * nine text views.
 */
package com.renratia.doerappsoft.business;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.untils.LoadingDialog;

class SendHandler extends Handler {
    final DoerAppBusinessSend outer;
    private int pageIndex = 0;

    SendHandler(DoerAppBusinessSend outer) {
        this.outer = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            this.outer.requestShipment("ThisMonth", 2);
        } else if (msg.what == 2) {
            this.outer.requestShipment("ThisYear", 3);
        } else if (msg.what == 3) {
            this.outer.initViews();
            this.outer.scrollView.setVisibility(View.VISIBLE);
            LoadingDialog.dismiss();
            // Only items.get(0) is shown, so entries added by later requests in the chain are not
            // displayed; an empty list throws IndexOutOfBoundsException here.
            this.outer.timeout1Text.setText(((OrderInfo) this.outer.items.get(0)).getTitle());
            this.outer.timeout2Text.setText(((OrderInfo) this.outer.items.get(0)).getCode());
            this.outer.warn1Text.setText(((OrderInfo) this.outer.items.get(0)).getStatus());
            this.outer.warn2Text.setText(((OrderInfo) this.outer.items.get(0)).getDate());
            this.outer.onTime1Text.setText(((OrderInfo) this.outer.items.get(0)).getCustomer());
            this.outer.onTime2Text.setText(((OrderInfo) this.outer.items.get(0)).getFactory());
            this.outer.rateText.setText(((OrderInfo) this.outer.items.get(0)).getOrderNo());
            this.outer.totalText.setText(((OrderInfo) this.outer.items.get(0)).getWoCode());
            this.outer.total1Text.setText(((OrderInfo) this.outer.items.get(0)).getDesignCode());
        }
    }
}

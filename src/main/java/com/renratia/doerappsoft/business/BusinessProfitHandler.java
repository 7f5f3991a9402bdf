/*
 * Handler that renders DoerAppBusinessProfit once data has been collected. Message 1 builds the
 * views, shows the container, closes the loading dialog and passes the items list to the adapter.
 * Messages 2 and 3 do nothing.
 */
package com.renratia.doerappsoft.business;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renratia.doerappsoft.untils.LoadingDialog;

class BusinessProfitHandler extends Handler {

    final DoerAppBusinessProfit profit;
    private int count = 0;

    BusinessProfitHandler(DoerAppBusinessProfit profit) {
        this.profit = profit;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 1) {
            profit.initViews();

            profit.container.setVisibility(View.VISIBLE);
            LoadingDialog.dismiss();

            // Runs after initViews in the same message, so anything initViews sets up is in place
            // before the list is handed over.
            profit.adapter.setItems(profit.items);

        } else if (msg.what == 2) {
        } else if (msg.what == 3) {
        }
    }

}

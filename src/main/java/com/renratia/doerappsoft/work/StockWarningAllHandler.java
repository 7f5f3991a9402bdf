package com.renratia.doerappsoft.work;

import android.os.Handler;
import android.os.Message;

/**
 * Passes message 1 from StockWarningAllCallback to bindListView on this handler's thread. Other
 * codes are ignored.
 */
class StockWarningAllHandler extends Handler {
    private int counter;
    final StockWarningAllFragment stockWarningAllFragment;

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
        	stockWarningAllFragment.bindListView();
        }
    }

    StockWarningAllHandler(final StockWarningAllFragment stockWarningAllFragment) {
        super();
        this.counter = 0;
        this.stockWarningAllFragment = stockWarningAllFragment;
    }

}

package com.renratia.doerappsoft.work;

import android.os.Handler;
import android.os.Message;

/**
 * Passes message 1 from StockWarningMainCallback to bindListView on this handler's thread. Other
 * codes are ignored.
 */
class StockWarningMainHandler extends Handler {
    private int counter;
    final StockWarningMainFragment stockWarningMainFragment;

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
        	stockWarningMainFragment.bindListView();
        }
    }

    StockWarningMainHandler(final StockWarningMainFragment stockWarningMainFragment) {
        super();
        this.counter = 0;
        this.stockWarningMainFragment = stockWarningMainFragment;
    }

}

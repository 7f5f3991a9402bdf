package com.renratia.doerappsoft.work;

import android.os.Handler;
import android.os.Message;

/**
 * Passes message 1 from StockWarningPackagingCallback to bindListView on this handler's thread.
 * Any other message code is ignored.
 */
class StockWarningPackagingHandler extends Handler {
    private int counter;
    final StockWarningPackagingFragment stockWarningPackagingFragment;

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
        	stockWarningPackagingFragment.bindListView();
        }
    }

    StockWarningPackagingHandler(final StockWarningPackagingFragment stockWarningPackagingFragment) {
        super();
        this.counter = 0;
        this.stockWarningPackagingFragment = stockWarningPackagingFragment;
    }

}

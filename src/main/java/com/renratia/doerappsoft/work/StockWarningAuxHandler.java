package com.renratia.doerappsoft.work;

import android.os.Handler;
import android.os.Message;

/**
 * Passes message 1 from StockWarningAuxCallback to bindListView on this handler's thread. Other
 * codes are ignored.
 */
class StockWarningAuxHandler extends Handler {
    private int counter;
    final StockWarningAuxFragment stockWarningAuxFragment;

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
        	stockWarningAuxFragment.bindListView();
        }
    }

    StockWarningAuxHandler(final StockWarningAuxFragment stockWarningAuxFragment) {
        super();
        this.counter = 0;
        this.stockWarningAuxFragment = stockWarningAuxFragment;
    }

}

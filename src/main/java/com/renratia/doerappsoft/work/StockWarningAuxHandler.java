package com.renratia.doerappsoft.work;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Passes message 1 from StockWarningAuxCallback to bindListView on this handler's thread, and
 * shows a toast on message 2, a failed load. Other codes are ignored.
 */
class StockWarningAuxHandler extends Handler {
    private int counter;
    final StockWarningAuxFragment stockWarningAuxFragment;

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
        	stockWarningAuxFragment.bindListView();
        } else if (message.what == 2 && stockWarningAuxFragment.getView() != null) {
            // The list failed to load (no reply, or a reply that could not be read).
            Toast.makeText(stockWarningAuxFragment.getActivity(), "数据加载失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    StockWarningAuxHandler(final StockWarningAuxFragment stockWarningAuxFragment) {
        super();
        this.counter = 0;
        this.stockWarningAuxFragment = stockWarningAuxFragment;
    }

}

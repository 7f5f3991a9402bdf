package com.renratia.doerappsoft.work;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Passes message 1 from StockWarningAllCallback to bindListView on this handler's thread, and
 * shows a toast on message 2, a failed load. Other codes are ignored.
 */
class StockWarningAllHandler extends Handler {
    private int counter;
    final StockWarningAllFragment stockWarningAllFragment;

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
        	stockWarningAllFragment.bindListView();
        } else if (message.what == 2 && stockWarningAllFragment.getView() != null) {
            // The list failed to load (no reply, or a reply that could not be read).
            Toast.makeText(stockWarningAllFragment.getActivity(), "数据加载失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    StockWarningAllHandler(final StockWarningAllFragment stockWarningAllFragment) {
        super();
        this.counter = 0;
        this.stockWarningAllFragment = stockWarningAllFragment;
    }

}

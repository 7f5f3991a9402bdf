package com.renratia.doerappsoft.work;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Passes message 1 from StockWarningPackagingCallback to bindListView on this handler's thread.
 * Message 2, a failed load, shows a toast. Any other message code is ignored.
 */
class StockWarningPackagingHandler extends Handler {
    private int counter;
    final StockWarningPackagingFragment stockWarningPackagingFragment;

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
        	stockWarningPackagingFragment.bindListView();
        } else if (message.what == 2 && stockWarningPackagingFragment.getView() != null) {
            // The list failed to load (no reply, or a reply that could not be read).
            Toast.makeText(stockWarningPackagingFragment.getActivity(), "数据加载失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    StockWarningPackagingHandler(final StockWarningPackagingFragment stockWarningPackagingFragment) {
        super();
        this.counter = 0;
        this.stockWarningPackagingFragment = stockWarningPackagingFragment;
    }

}

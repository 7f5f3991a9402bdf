/*
 * Handles the count list screen's messages on the handler's thread. Message 1, sent by
 * CountListCallback, rebuilds the views and passes the accumulated items to yieldAdapter.
 */
package com.renratia.doerappsoft.manage;

import android.os.Handler;
import android.os.Message;

class CountListHandler extends Handler {
    final DoerAppManageProductCountList list;
    private int pending;

    CountListHandler(DoerAppManageProductCountList doerAppManageProductCountList) {
        this.list = doerAppManageProductCountList;
        this.pending = 0;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Code 1 runs initViews before yieldAdapter.setItems. Code 2, and every other code, changes
        // nothing.
        if (msg.what == 1) {
            this.list.initViews();
            this.list.yieldAdapter.setItems(this.list.items);
        } else if (msg.what == 2) {
        }
    }
}

/*
 * Runs on the handler's thread. For message 1, sent by CarListCallback as its request code, it
 * rebuilds the list screen's views and gives the adapter the loaded items.
 */
package com.renratia.doerappsoft.manage;

import android.os.Handler;
import android.os.Message;

class CarListHandler extends Handler {
    final DoerAppManageProductCarList list;
    private int pending;

    CarListHandler(DoerAppManageProductCarList doerAppManageProductCarList) {
        this.list = doerAppManageProductCarList;
        this.pending = 0;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Code 1 runs initViews before adapter.setItems. Code 2, and every other code, changes
        // nothing.
        if (msg.what == 1) {
            this.list.initViews();
            this.list.adapter.setItems(this.list.items);
        } else if (msg.what == 2) {
        }
    }
}

/*
 * Runs CompareListFragment's load chain on the main thread: code 1 requests ThisMonth and asks for
 * 2, code 2 requests ThisYear and asks for 3, and code 3 builds the list.
 */
package com.renratia.doerappsoft.business;

import android.os.Handler;
import android.os.Message;

class CompareListHandler extends Handler {
    final CompareListFragment outer;

    CompareListHandler(CompareListFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            outer.loadCompare("ThisMonth", 2);
        } else if (message.what == 2) {
            outer.loadCompare("ThisYear", 3);
        } else if (message.what == 3) {
            outer.initListView();
        }
    }
}

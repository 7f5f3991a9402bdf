/*
 * Builds DoerAppBusinessSendDetail's views on the main thread when SendDetailCallback reports code
 * 1; every other code is ignored.
 */
package com.renratia.doerappsoft.business;

import android.os.Handler;
import android.os.Message;

class SendDetailHandler extends Handler {
    final DoerAppBusinessSendDetail outer;
    private int pageIndex = 0;

    SendDetailHandler(DoerAppBusinessSendDetail outer) {
        this.outer = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            this.outer.initViews();
        }
    }
}

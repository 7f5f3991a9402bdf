package com.renratia.doerappsoft.business;

import android.os.Handler;
import android.os.Message;

class BusinessNewDetailHandler extends Handler {

    final DoerAppBusinessNewDetail detail;

    BusinessNewDetailHandler(DoerAppBusinessNewDetail detail) {
        this.detail = detail;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Only message 3 builds the views. Callbacks must be created with msgWhat 3 for the list to
        // appear.
        if (msg.what == 3) {
            detail.initViews();
        }
    }

}

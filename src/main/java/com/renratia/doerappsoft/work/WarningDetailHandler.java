/*
 * Closes the loading dialog when message 3 reaches this handler on its looper; any other message
 * number is ignored.
 */
package com.renratia.doerappsoft.work;

import android.os.Handler;
import android.os.Message;

import com.renratia.doerappsoft.untils.LoadingDialog;

class WarningDetailHandler extends Handler {
    final DoerAppWorkWarningDetail detail;

    WarningDetailHandler(DoerAppWorkWarningDetail detail) {
        this.detail = detail;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 3) {
            LoadingDialog.dismiss();
        }

    }


}

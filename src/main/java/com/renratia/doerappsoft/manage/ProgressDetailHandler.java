/*
 * Reacts only to message 3, which ProgressDetailCallback sends after success, a network error or
 * bad JSON alike. It closes the loading dialog and rebuilds the detail views.
 */
package com.renratia.doerappsoft.manage;

import android.os.Handler;
import android.os.Message;

import com.renratia.doerappsoft.untils.LoadingDialog;

class ProgressDetailHandler extends Handler {
    final DoerAppManageProgressDetail detail;
    private int pending;

    ProgressDetailHandler(DoerAppManageProgressDetail detail) {
        this.detail = detail;
        this.pending = 0;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 3) {
            LoadingDialog.dismiss();
            detail.initViews();
        }
    }
}

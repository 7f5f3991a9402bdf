/*
 * Cancelling the login progress dialog clears the owner's submitting flag; the request already
 * sent is not stopped here, so its callback can still run.
 */
package com.renratia.doerappsoft;

import android.content.DialogInterface;

// 取消登录
class LoginCancelListener implements DialogInterface.OnCancelListener {
    LoginCancelListener(DoerAppLogin doerAppLogin) {
        owner = doerAppLogin;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.submitting = false;
    }

    final DoerAppLogin owner;
}

/*
 * Empties the login screen's passwordField whenever the watched text changes; the other two
 * callbacks do nothing.
 */
package com.renratia.doerappsoft;

import android.text.Editable;
import android.text.TextWatcher;

// 用户名改变时清空密码
class LoginTextWatcher implements TextWatcher {
    LoginTextWatcher(DoerAppLogin doerAppLogin) {
        owner = doerAppLogin;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each edit, so the password is cleared again after every keystroke.
        owner.passwordField.setText("");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    final DoerAppLogin owner;
}

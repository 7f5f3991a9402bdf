/*
 * Handles the login reply. The cookie is saved first, whatever the outcome. On success, the typed
 * user id and password are stored in UserSession, DoerAppHome opens and the login screen finishes.
 * A success value other than "true" sends message 2, while transport and parse errors send message
 * 3. Each of these paths dismisses the progress dialog.
 */
package com.renratia.doerappsoft;

import android.app.ProgressDialog;
import android.content.Intent;

import com.renratia.doerappsoft.net.ResponseCallback;
import com.renratia.doerappsoft.untils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

// 登录
class LoginCallback implements ResponseCallback {

    private final ProgressDialog progressDialog;

    LoginCallback(DoerAppLogin login, ProgressDialog dialog) {
        owner = login;
        progressDialog = dialog;
    }

    @Override
    public void onError(int code, String cookie, Object extra) {
        owner.handler.sendEmptyMessage(3);
        progressDialog.dismiss();
    }

    @Override
    public void onResponse(int code, String cookie, String response, Object extra) {
        System.out.println(response);

        // 保存Cookie
        UserSession.getInstance(owner.activity).saveCookie(cookie);

        try {
            JSONObject json = new JSONObject(response);
            String success = json.getString("success");
            if (success.equals("true")) {
                // Values are read from the fields when the reply arrives, so any edits made while
                // the request was in flight are what get stored.
                String userName = owner.userIdField.getText().toString();
                String password = owner.passwordField.getText().toString();
                UserSession.getInstance(owner.activity).setUserId(userName);
                UserSession.getInstance(owner.activity).setPassword(password);

                Intent intent = new Intent(owner.activity, DoerAppHome.class);
                owner.startActivity(intent);
                // Finishing removes the login screen, so going back from home does not return to
                // it.
                owner.finish();
                progressDialog.dismiss();
            } else {
                owner.handler.sendEmptyMessage(2);
                progressDialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            owner.handler.sendEmptyMessage(3);
            progressDialog.dismiss();
        }
    }

    final DoerAppLogin owner;

}

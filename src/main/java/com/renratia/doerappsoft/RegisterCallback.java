/*
 * Handles the Login/AddContacts reply for DoerAppLRegister. On a success value of "true" it opens
 * DoerAppLogin, finishes the form and sets the session's registered flag, which makes later
 * DoerAppLRegister launches forward straight to login. A different value posts code 2, and a
 * transport error or bad JSON posts code 3. The progress dialog is dismissed in every branch.
 */
package com.renratia.doerappsoft;

import android.app.ProgressDialog;
import android.content.Intent;

import com.renratia.doerappsoft.net.ResponseCallback;
import com.renratia.doerappsoft.untils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterCallback implements ResponseCallback {
	final DoerAppLRegister owner;

	RegisterCallback(DoerAppLRegister owner, ProgressDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	private final ProgressDialog dialog;

	@Override
	public void onError(int status, String message, Object tag) {
		owner.handler.sendEmptyMessage(3);
		dialog.dismiss();
	}

	@Override
	public void onResponse(int status, String sessionId, String response,
			Object tag) {
		try {
			JSONObject json = new JSONObject(response);
			String success = json.getString("success");
			if (success.equals("true")) {
				Intent intent = new Intent(owner.activity, DoerAppLogin.class);
				owner.startActivity(intent);
				owner.finish();
				UserSession.getInstance(owner.activity).setRegistered(true);
				dialog.dismiss();
			} else {
				owner.handler.sendEmptyMessage(2);
				dialog.dismiss();
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
			owner.handler.sendEmptyMessage(3);
			dialog.dismiss();
		}

	}
}

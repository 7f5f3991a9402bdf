/*
 * Handles the Sys/ChangePassword reply for DoerAppEditPwd and dismisses the progress dialog in
 * every branch. A success value of the string "true" opens DoerAppLogin and finishes the edit
 * screen. Any other value posts code 2, and a transport error or unparsable JSON posts code 3 to
 * the owner's handler.
 */
package com.renratia.doerappsoft;

import android.app.ProgressDialog;
import android.content.Intent;

import com.renratia.doerappsoft.net.ResponseCallback;
import com.renratia.doerappsoft.untils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

class EditPwdCallback implements ResponseCallback {
	final DoerAppEditPwd owner;

	EditPwdCallback(DoerAppEditPwd owner, ProgressDialog dialog) {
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
		System.out.println(response);
		// Saves the returned session id as the cookie before parsing, so it is kept even when the
		// change fails.
		UserSession.getInstance(this.owner.activity).saveCookie(sessionId);
		JSONObject json;
		try {
			json = new JSONObject(response);
			// getString throws JSONException when the key is missing, which leads to the code-3
			// branch.
			String success = json.getString("success");
			if (success.equals("true")) {
				Intent intent = new Intent(owner.activity,DoerAppLogin.class);
				owner.startActivity(intent);
				owner.finish();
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

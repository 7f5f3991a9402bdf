/*
 * Cancel listener for the password-change progress dialog. It does nothing on cancel, so a request
 * already sent is not stopped here.
 */
package com.renratia.doerappsoft;

import android.content.DialogInterface;

class EditPwdCancelListener implements DialogInterface.OnCancelListener {
	final DoerAppEditPwd owner;

	EditPwdCancelListener(DoerAppEditPwd owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		
	}
}

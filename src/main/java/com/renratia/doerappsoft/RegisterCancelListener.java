/*
 * Clears the register activity's submitting flag when the user cancels the progress dialog; the
 * request itself is not stopped here.
 */
package com.renratia.doerappsoft;

import android.content.DialogInterface;

class RegisterCancelListener implements DialogInterface.OnCancelListener {
	final DoerAppLRegister owner;

	RegisterCancelListener(DoerAppLRegister owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.submitting = false;
	}
}

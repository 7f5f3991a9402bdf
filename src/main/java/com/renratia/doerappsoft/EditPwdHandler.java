/*
 * Created as a field initializer of DoerAppEditPwd, so it is bound to the UI thread and callbacks
 * can post codes to it. Code 2 shows a change-failed toast and code 3 a failure toast; code 1 sets
 * a spinner adapter built from items.
 */
package com.renratia.doerappsoft;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.Toast;

class EditPwdHandler extends Handler {
	final DoerAppEditPwd owner;

	EditPwdHandler(DoerAppEditPwd owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
		
			ArrayAdapter adapter = new ArrayAdapter(owner.activity,R.layout.activity_textview, owner.items);
			owner.spinner.setAdapter(adapter);
		} else if (msg.what == 2) {
			Toast.makeText(owner.activity, "修改失败，请重试",Toast.LENGTH_SHORT).show();
		} else if (msg.what == 3) {
			Toast.makeText(owner.activity, "登录失败，请重试",Toast.LENGTH_SHORT).show();
		}
	}
}

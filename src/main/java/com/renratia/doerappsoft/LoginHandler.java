/*
 * Applies DoerAppLogin results on the UI thread. Code 1 inflates the login layout and binds views
 * through initViews. Only then can it set the spinner adapter and company text, because those
 * views exist only after that. Codes 2 and 3 show a wrong-credentials toast and a generic failure
 * toast.
 */
package com.renratia.doerappsoft;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.Toast;

class LoginHandler extends Handler {
	final DoerAppLogin owner;

	LoginHandler(DoerAppLogin owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			owner.setContentView(R.layout.doerapp_login);
			owner.initViews();
			ArrayAdapter adapter = new ArrayAdapter(owner.activity,R.layout.activity_textview, owner.items);
			owner.spinner.setAdapter(adapter);
			owner.infoText.setText(owner.companyName);
		} else if (msg.what == 2) {
			Toast.makeText(owner.activity, "错误的用户名或密码，请重试",Toast.LENGTH_SHORT).show();
		} else if (msg.what == 3) {
			Toast.makeText(owner.activity, "登录失败，请重试",Toast.LENGTH_SHORT).show();
		}
	}
}

/*
 * Turns codes from RegisterCallback into UI work on the UI thread. Code 2 means the server
 * rejected the details and code 3 a transport or parse failure; each shows a toast. Code 1 fills
 * the spinner from items and sets infoText to text.
 */
package com.renratia.doerappsoft;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.Toast;

class RegisterHandler extends Handler {
	final DoerAppLRegister owner;

	RegisterHandler(DoerAppLRegister owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			ArrayAdapter adapter = new ArrayAdapter(owner.activity,
					R.layout.activity_textview, owner.items);
			owner.spinner.setAdapter(adapter);
			owner.infoText.setText(owner.text);
		} else if (msg.what == 2) {
			Toast.makeText(owner.activity, "信息不正确，上传失败，请重试", Toast.LENGTH_SHORT).show();
		} else if (msg.what == 3) {
			Toast.makeText(owner.activity, "上传失败，请重试", Toast.LENGTH_SHORT).show();
		}
	}
}

/*
 * First setup step. It stores a server address and port in UserSession, marks the app configured
 * and moves on to DoerAppLRegister. On later launches onCreate sees the configured flag and
 * forwards at once without building the form. Both fields start prefilled with a default address
 * and port 81.
 */
package com.renratia.doerappsoft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.renratia.doerappsoft.untils.UserSession;

public class DoerAppSetServer extends Activity implements View.OnClickListener {

	private EditText addressField, portField;
	private Button saveButton;

	private DoerAppSetServer activity;

	private void initViews() {
		addressField = (EditText) findViewById(R.id.ed_order);
		portField = (EditText) findViewById(R.id.ed_factory);
		addressField.setText("http://www.server.example");
		portField.setText("81");
		saveButton = (Button) findViewById(R.id.btn_search);
		saveButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_search:
			String address = addressField.getText().toString();
			String port = portField.getText().toString();

			// If the address or port is empty, nothing happens and no message is shown. The port
			// is stored as the text typed, not parsed as a number.
			if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(port)) {

				UserSession.getInstance(this.activity).setServerAddress(address);
				UserSession.getInstance(this.activity).setServerPort(port);
				UserSession.getInstance(activity).setConfigured(true);

				// finish removes this screen, so going back from registration does not return to
				// the setup form.
				startActivity(new Intent(activity, DoerAppLRegister.class));
				finish();
				Toast.makeText(activity, "配置成功", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doerapp_configure);
		activity = this;
		if (UserSession.getInstance(activity).isConfigured()) {
			startActivity(new Intent(activity, DoerAppLRegister.class));
			finish();
		} else {
			initViews();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

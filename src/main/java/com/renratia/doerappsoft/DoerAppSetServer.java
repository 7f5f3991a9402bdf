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

	private EditText orderField, factoryField;
	private Button searchButton;

	private DoerAppSetServer activity;

	private void initViews() {
		orderField = (EditText) findViewById(R.id.ed_order);
		factoryField = (EditText) findViewById(R.id.ed_factory);
		orderField.setText("http://www.server.example");
		factoryField.setText("81");
		searchButton = (Button) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_search:
			String order = orderField.getText().toString();
			String factory = factoryField.getText().toString();

			if (!TextUtils.isEmpty(order) && !TextUtils.isEmpty(factory)) {

				UserSession.getInstance(this.activity).setServerAddress(order);
				UserSession.getInstance(this.activity).setServerPort(factory);
				UserSession.getInstance(activity).setConfigured(true);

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

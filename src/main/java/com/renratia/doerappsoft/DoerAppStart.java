/*
 * Start screen that shows the doerapp_start layout and, when created, requests
 * Login/GetAccountList with a StartAccountCallback bound to this activity; what follows depends on
 * that callback. The activity field is assigned before the request because it is passed as the
 * request's Context.
 */
package com.renratia.doerappsoft;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.renratia.doerappsoft.net.RequestHelper;

public class DoerAppStart extends Activity implements View.OnClickListener {
	DoerAppStart activity;

	private void loadAccountList() {
		RequestHelper.postRequest(activity, "Login/GetAccountList",new StartAccountCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		loadAccountList();
		setContentView(R.layout.doerapp_start);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.doer_login, menu);
		return true;
	}
}

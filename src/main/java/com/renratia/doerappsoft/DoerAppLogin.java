/*
 * Signs a user in against an account list fetched from the server. onCreate sets no layout and
 * only requests Login/GetAccountList. The screen appears when LoginHandler receives code 1: it
 * inflates the login layout, calls initViews, fills the spinner from items and shows companyName.
 * A sign-in click posts userId, password and accountId to Login/Login, and LoginCallback reports
 * through the same handler.
 */
package com.renratia.doerappsoft;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.LoadingDialog;
import com.renratia.doerappsoft.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoerAppLogin extends Activity implements View.OnClickListener {
	private ImageButton signInButton;
	private ImageView checkImage;
	private boolean checked;

	DoerAppLogin activity;
	String items[];//选项
	Spinner spinner;

	TextView infoText;
	protected String companyName;

	/**
	 * A handler object, used for deferring UI operations.
	 */
	public Handler handler = new LoginHandler(this);

	EditText userIdField, passwordField;
	boolean submitting;
	List<AccountItem> entries = new ArrayList<AccountItem>();
	/**
	 * Sent unchanged as the accountId parameter of Login/Login, including while it is still null.
	 */
	String accountId;

	/**
	 * Package-private so LoginHandler can call it right after inflating the layout. Every
	 * findViewById here depends on that layout already being set.
	 */
	final void initViews() {
		signInButton = (ImageButton) findViewById(R.id.btn_sign_in);
		signInButton.setOnClickListener(this);
		checkImage = (ImageView) findViewById(R.id.btn_check);
		checkImage.setOnClickListener(this);

		spinner = (Spinner) findViewById(R.id.spinner);
		infoText = (TextView) findViewById(R.id.editText);

		userIdField = (EditText) findViewById(R.id.email);
		passwordField = (EditText) findViewById(R.id.password);
		userIdField.addTextChangedListener(new LoginTextWatcher(this));

		spinner.setOnItemSelectedListener(new AccountSpinnerListener(this));

		// When remember is on, restores the saved credentials and the ticked state, so the
		// toggle's next tap clears them.
		if (UserSession.getInstance(activity).isRememberPassword()) {
			checked = true;
			checkImage.setImageResource(R.drawable.check_sel);
			userIdField.setText(UserSession.getInstance(activity).getUserId());
			passwordField.setText(UserSession.getInstance(activity).getPassword());
		} else {
			checkImage.setImageResource(R.drawable.check_nor);
		}
	}

	private void loadAccountList() {
		RequestHelper.postRequest(activity, "Login/GetAccountList",new AccountListCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sign_in:
			if (!LoadingDialog.isNetworkAvailable(this)) {
				Toast.makeText(activity, R.string.network_isnot_available,Toast.LENGTH_SHORT).show();
			} else {
				String userId = userIdField.getText().toString();
				String password = passwordField.getText().toString();
				// Both fields must be non-empty; otherwise a toast is shown instead of sending the
				// request.
				if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(password)) {
					submitting = true;
					final ProgressDialog dialog = new ProgressDialog(activity);
					dialog.setCanceledOnTouchOutside(false);
					dialog.setOnCancelListener(new LoginCancelListener(this));
					dialog.setMessage("正在登陆...");
					dialog.show();

					Map<String, Object> params = new HashMap<String, Object>();
					params.put("userId", userId);
					params.put("password", password);
					params.put("accountId", accountId);
					RequestHelper.postRequest(activity, "Login/Login", params,new LoginCallback(this, dialog));
				} else {
					Toast.makeText(activity, R.string.user_or_psw_isnone,Toast.LENGTH_SHORT).show();
				}
			}
			break;
		// Both fields must be non-empty even to untick. Ticking passes the typed user id and
		// password to the session; unticking sets both to null and clears the remember flag.
		case R.id.btn_check:
			String userId = userIdField.getText().toString();
			String password = passwordField.getText().toString();
			if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(password)) {
				if (!checked) {
					checked = true;
					checkImage.setImageResource(R.drawable.check_sel);
					UserSession.getInstance(activity).setUserId(userId);
					UserSession.getInstance(activity).setPassword(password);
					UserSession.getInstance(activity).setRememberPassword(checked);
				} else {
					checked = false;
					checkImage.setImageResource(R.drawable.check_nor);
					UserSession.getInstance(activity).setUserId(null);
					UserSession.getInstance(activity).setPassword(null);
					UserSession.getInstance(activity).setRememberPassword(false);
				}
			} else {
				Toast.makeText(activity, R.string.user_or_psw_isnone,Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// Requests the account list before any layout exists; views appear only once the handler
		// gets code 1.
		loadAccountList();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.doer_login, menu);
		return true;
	}
}

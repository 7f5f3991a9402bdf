/*
 * Collects a phone number, contact name and company and submits them to Login/AddContacts.
 * onCreate checks the session's registered flag first and jumps straight to DoerAppLogin when it
 * is set, so the form is built only before a successful registration. RegisterCallback sets that
 * flag after a success reply. The request carries a token from TokenUtils.encode, and
 * RegisterHandler turns failure codes into toasts on the UI thread.
 */
package com.renratia.doerappsoft;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.LoadingDialog;
import com.renratia.doerappsoft.untils.TokenUtils;
import com.renratia.doerappsoft.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoerAppLRegister extends Activity implements View.OnClickListener {
	private EditText numberField, nameField, companyField;
	private Button submitButton;
	private ImageView checkImage;
	private boolean checked;

	DoerAppLRegister activity;
	String items[];//选项
	Spinner spinner;
	TextView infoText;

	protected String text;

	/**
	 * A handler object, used for deferring UI operations.
	 */
	public Handler handler = new RegisterHandler(this);

	private void initViews() {
		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(this);
		numberField = (EditText)findViewById(R.id.ed_number);
		nameField = (EditText) findViewById(R.id.ed_name);
		companyField = (EditText) findViewById(R.id.ed_company);
	}

	/**
	 * Set true when a request is sent, and cleared by RegisterCancelListener if the progress
	 * dialog is cancelled.
	 */
	boolean submitting;
	private List entries = new ArrayList();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			if (!LoadingDialog.isNetworkAvailable(this)) {
				Toast.makeText(activity, R.string.network_isnot_available,Toast.LENGTH_SHORT).show();
			} else {
				String number = numberField.getText().toString();
				String name = nameField.getText().toString();
				String company = companyField.getText().toString();
				// All three fields must be non-empty; otherwise only a toast is shown and no
				// dialog or request is created.
				if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(company)&& !TextUtils.isEmpty(number)) {
					submitting = true;
					final ProgressDialog dialog = new ProgressDialog(activity);
					dialog.setCanceledOnTouchOutside(false);
					dialog.setOnCancelListener(new RegisterCancelListener(this));
					dialog.setMessage("正在提交...");
					dialog.show();

					Map<String, Object> params = new HashMap<String, Object>();
					params.put("cellPhone", number);
					params.put("contacts", name);
					params.put("companyName", company);
					// The encoded input is number, name and company joined by hyphens, then the
					// fixed suffix text. For example, number 100, name A and company B give
					// "100-A-B-" followed by that suffix.
					params.put("token",TokenUtils.encode(""+number+"-"+name+"-"+company+"-YOUR_TOKEN_SALT"));
					RequestHelper.postWithCookie(activity, "Login/AddContacts",
							params, new RegisterCallback(this, dialog));
				} else {
					Toast.makeText(activity, "内容不能为空", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		// Toggles the remember flag, but only when name and company are both non-empty. The first
		// tap stores name as the user id and company as the password in the session; the next tap
		// sets both to null and clears the flag.
		case R.id.btn_check:
			String name = nameField.getText().toString();
			String company = companyField.getText().toString();
			if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(company)) {
				if (!checked) {
					checked = true;
					checkImage.setImageResource(R.drawable.check_sel);
					UserSession.getInstance(activity).setUserId(name);
					UserSession.getInstance(activity).setPassword(company);
					UserSession.getInstance(activity).setRememberPassword(checked);
				} else {
					checked = false;
					checkImage.setImageResource(R.drawable.check_nor);
					UserSession.getInstance(activity).setUserId(null);
					UserSession.getInstance(activity).setPassword(null);
					UserSession.getInstance(activity).setRememberPassword(false);
				}
			} else {
				Toast.makeText(activity, R.string.user_or_psw_isnone,
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doerapp_register);
		activity = this;
		// Registered installs skip this form; finish removes it from the back stack.
		if (UserSession.getInstance(activity).isRegistered()) {
			startActivity(new Intent(activity, DoerAppLogin.class));
			finish();
		} else {
			initViews();
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.doer_login, menu);
		return true;
	}
}

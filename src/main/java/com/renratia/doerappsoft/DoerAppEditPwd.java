/*
 * Lets a signed-in user change their password. onCreate binds the three password fields and the
 * submit and back controls. A submit click checks connectivity, then requires all three fields to
 * be non-empty and the two new entries to be equal. It then shows a progress dialog and posts
 * userId, old password and new password to Sys/ChangePassword. EditPwdCallback handles the reply:
 * it either opens DoerAppLogin or posts a code to the handler, which shows a toast on the UI
 * thread.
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
import android.widget.Toast;

import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.LoadingDialog;
import com.renratia.doerappsoft.untils.UserSession;

import java.util.HashMap;
import java.util.Map;

public class DoerAppEditPwd extends Activity implements View.OnClickListener {

	private EditText oldPasswordField, passwordField, repasswordField;
	private ImageButton submitButton;
	private ImageView backButton;

	/**
	 * Set to this in onCreate before any click can arrive; toasts, the progress dialog, the
	 * session lookup and the request all use it as their Context.
	 */
	DoerAppEditPwd activity;

	String items[];//选项  
	Spinner spinner;
	
	/**
	 * A handler object, used for deferring UI operations.
	 */
	public Handler handler = new EditPwdHandler(this);

	private void initViews() {
		submitButton = (ImageButton) findViewById(R.id.btn_sign_in);
		submitButton.setOnClickListener(this);
		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		// The old-password field reuses the layout's R.id.email view id.
		oldPasswordField = (EditText) findViewById(R.id.email);
		passwordField = (EditText) findViewById(R.id.password);
		repasswordField = (EditText) findViewById(R.id.repassword);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sign_in:
			if (!LoadingDialog.isNetworkAvailable(this)) {
				Toast.makeText(activity, R.string.network_isnot_available,
						Toast.LENGTH_SHORT).show();
			} else {
				String oldPassword = oldPasswordField.getText().toString();
				String password = passwordField.getText().toString();
				String repassword = repasswordField.getText().toString();
				// Checks run in order: all three fields non-empty, then new and repeated values
				// identical. A mismatch only shows a toast, so no dialog or request is created for
				// it.
				if (!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(password)&& !TextUtils.isEmpty(repassword)) {
					if(!password.equals(repassword)){
						Toast.makeText(activity, "两次输入不同",
								Toast.LENGTH_SHORT).show();
					}else{
						final ProgressDialog dialog = new ProgressDialog(activity);
						dialog.setCanceledOnTouchOutside(false);
						dialog.setOnCancelListener(new EditPwdCancelListener(this));
						dialog.setMessage("正在修改...");
						dialog.show();
	
						Map<String, Object> params = new HashMap<String, Object>();
						params.put("userId", UserSession.getInstance(activity).getUserId());
						params.put("oldPasswd", oldPassword);
						params.put("newPasswd", password);
						RequestHelper.postRequest(activity, "Sys/ChangePassword", params,
								new EditPwdCallback(this, dialog));
					}
				} else {
					Toast.makeText(activity, R.string.user_or_psw_isnone,
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case R.id.btn_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.doerapp_editpwd);
		initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.doer_login, menu);
		return true;
	}
}

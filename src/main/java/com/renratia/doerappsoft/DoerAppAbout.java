/*
 * Shows an about screen whose back arrow closes it and whose label shows this app's versionName
 * from the package manager. onCreate must set the layout before initViews, because initViews looks
 * the views up in it.
 */
package com.renratia.doerappsoft;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

// 关于我们
public class DoerAppAbout extends Activity implements View.OnClickListener {

	private ImageView backButton;
	private TextView versionText;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		versionText = (TextView) findViewById(R.id.tv_version);
		try {
			versionText.setText("版本：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			// If the lookup fails, the label keeps its layout text.
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doerapp_about);
		initViews();
	}
}

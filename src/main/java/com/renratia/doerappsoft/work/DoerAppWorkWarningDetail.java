/*
 * Activity that only sets the doerapp_work_message_warm layout in onCreate; handler is a
 * WarningDetailHandler built with this activity when the instance is created, before onCreate
 * runs.
 */
package com.renratia.doerappsoft.work;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.renratia.doerappsoft.R;

public class DoerAppWorkWarningDetail extends Activity  {
	
	public Handler handler = new  WarningDetailHandler(this);
	private DoerAppWorkWarningDetail activity;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.doerapp_work_message_warm);
		activity =this;
	
	}

}

/*
 * Sewing-line filter screen built from fixed data. Three spinners are filled from in-memory string
 * arrays, and the only action is the back button, which finishes the activity. onCreate must set
 * the layout and activity before initViews, because the views are looked up in that layout and the
 * adapters are created with activity as context.
 */
package com.renratia.doerappsoft.manage;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public class DoerAppManageProductCar extends FragmentActivity implements View.OnClickListener {

    private DoerAppManageProductCar activity;

	public int[] drawableIds = new int[] {
			com.renratia.doerappsoft.R.drawable.home_sel,
			com.renratia.doerappsoft.R.drawable.mine_nor
	};
    
	private ImageView backButton;

	/**
	 * Each array's first element is a caption text and the rest are the values, so a spinner opens
	 * on its caption at position 0.
	 */
	private String[] factoryNames = new String[] {
			"工厂", "工厂1"
	};
	private String[] workshopNames = new String[] {
			"车间", "车缝车间1"
	};
	private String[] monthNames = new String[] {
			"年月", "2015-2", "2015-1"
	};
	
	private Spinner factorySpinner;
	private Spinner workshopSpinner;
	private Spinner monthSpinner;

	List items = new ArrayList();
	
	final void initViews() {
		backButton = (ImageView) findViewById(com.renratia.doerappsoft.R.id.btn_back);

		backButton.setOnClickListener(this);
		
		factorySpinner = (Spinner) findViewById(com.renratia.doerappsoft.R.id.spinner1);
		
		// No drop-down resource is set, so ArrayAdapter uses activity_textview for both the closed
		// spinner and its drop-down rows.
		ArrayAdapter adapter = new ArrayAdapter(activity, com.renratia.doerappsoft.R.layout.activity_textview, factoryNames);
		
		factorySpinner.setAdapter(adapter);

		workshopSpinner = (Spinner) findViewById(com.renratia.doerappsoft.R.id.spinner2);
		
		ArrayAdapter adapter2 = new ArrayAdapter(activity, com.renratia.doerappsoft.R.layout.activity_textview, workshopNames);
		
		workshopSpinner.setAdapter(adapter2);

		monthSpinner = (Spinner) findViewById(com.renratia.doerappsoft.R.id.spinner3);
		
		ArrayAdapter adapter3 = new ArrayAdapter(activity, com.renratia.doerappsoft.R.layout.activity_textview, monthNames);
		
		monthSpinner.setAdapter(adapter3);
	}

	@Override
	public void onClick(View view) {
		
		int id = view.getId();
		
		switch (id) {
		case com.renratia.doerappsoft.R.id.btn_back:
			finish();
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.renratia.doerappsoft.R.layout.doerapp_manage_car);
		
		activity = this;
		
		initViews();
	}
	
	/**
	 * Built during construction, before onCreate has set activity or any view.
	 */
	public Handler handler = new CarHandler(this);
	
	@Override
	protected void onDestroy() {

		super.onDestroy();
	}
}

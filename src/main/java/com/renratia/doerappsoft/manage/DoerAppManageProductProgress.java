package com.renratia.doerappsoft.manage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.adapter.ProcessProgressAdapter;

import java.util.ArrayList;
import java.util.List;

public class DoerAppManageProductProgress extends FragmentActivity implements
		View.OnClickListener {

	private DoerAppManageProductProgress activity;
	public int[] iconIds = {R.drawable.home_sel, R.drawable.mine_nor};
	private ImageView backButton;
	List items = new ArrayList();
	private List dataList = new ArrayList();
	public Handler handler = new ProductProgressHandler(this);
	LinearLayout scrollContainer;
	ProcessProgressAdapter progressAdapter;
	
	private EditText orderInput;
	private EditText factoryInput;
	private EditText idInput;
	private ImageView allButton;
	private ImageView outButton;
	private ImageView timeoutButton;

	/**
	 * All three flags start at "0", so a search made before any check image is tapped sends "0"
	 * for each.
	 */
	private String allFlag = "0";
	private String warningFlag = "0";
	private String postponeFlag = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doerapp_business_progress_search);
		activity = this;
		initViews();

	}

	final void initViews() {

		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		orderInput = (EditText) findViewById(R.id.ed_order);
		factoryInput = (EditText) findViewById(R.id.ed_factory);
		idInput = (EditText) findViewById(R.id.ed_id);
		allButton = (ImageView) findViewById(R.id.img_all);
		outButton = (ImageView) findViewById(R.id.img_out);
		timeoutButton = (ImageView) findViewById(R.id.img_timeout);
		Button searchButton = (Button) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(this);
		allButton.setOnClickListener(this);
		outButton.setOnClickListener(this);
		timeoutButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		// After any of these three taps exactly one flag is "1", and the check images show the
		// same choice.
		case R.id.img_all:
			allButton.setImageResource(R.drawable.search_check_sel);
			outButton.setImageResource(R.drawable.search_check_nor);
			timeoutButton.setImageResource(R.drawable.search_check_nor);
			allFlag = "1";
			warningFlag = "0";
			postponeFlag = "0";
			break;
		case R.id.img_out:
			allButton.setImageResource(R.drawable.search_check_nor);
			outButton.setImageResource(R.drawable.search_check_sel);
			timeoutButton.setImageResource(R.drawable.search_check_nor);
			allFlag = "0";
			warningFlag = "1";
			postponeFlag = "0";
			break;
		case R.id.img_timeout:
			allButton.setImageResource(R.drawable.search_check_nor);
			outButton.setImageResource(R.drawable.search_check_nor);
			timeoutButton.setImageResource(R.drawable.search_check_sel);
			allFlag = "0";
			warningFlag = "0";
			postponeFlag = "1";
			break;
		case R.id.btn_search:
			// getText().toString() yields an empty string for an empty field, so blank fields
			// reach the next screen as "" rather than null.
			String order = orderInput.getText().toString();
			String factory = factoryInput.getText().toString();
			String id = idInput.getText().toString();
			if(!TextUtils.isEmpty(order)&&!TextUtils.isEmpty(factory)){
				TextUtils.isEmpty(id);
			}
			// The search goes ahead whatever the fields contain.
			Intent intent = new Intent(activity,
					DoerAppManageProductProgressList.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The list screen reads these six keys: OrderGroup, WoCode and DesignCode carry the
			// order, factory and id text, and All, Warning and Postpone carry the flags.
			intent.putExtra("OrderGroup", order);
			intent.putExtra("WoCode", factory);
			intent.putExtra("DesignCode", id);
			intent.putExtra("All", allFlag);
			intent.putExtra("Warning", warningFlag);
			intent.putExtra("Postpone", postponeFlag);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

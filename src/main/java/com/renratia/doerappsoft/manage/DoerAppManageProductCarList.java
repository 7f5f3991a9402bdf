/*
 * Shows sewing yields for one selection. onCreate reads four extras, sets a fixed title and posts
 * Pm/GetSewingYields with them under message code 1, handing the reply to CarListCallback and
 * follow-up messages to handler. initViews attaches a MoneyTwoAdapter over items to the list and
 * hooks up the back button. It needs the layout set and activity assigned first.
 */
package com.renratia.doerappsoft.manage;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renratia.doerappsoft.adapter.MoneyTwoAdapter;
import com.renratia.doerappsoft.net.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoerAppManageProductCarList extends Activity implements View.OnClickListener {

    private DoerAppManageProductCarList activity;

    private String orderGroup;
    private String woCode;
    private String designCode;
    private String yearMonth;
    
    MoneyTwoAdapter adapter;

	public int[] drawableIds = new int[] {
			com.renratia.doerappsoft.R.drawable.home_sel,
			com.renratia.doerappsoft.R.drawable.mine_nor
	};
    
	private ImageView backButton;

	private LinearLayout scrollView;
	
	
	List items = new ArrayList();
	private List records = new ArrayList();
	
    private String[] labelsFirst = new String[] {
			"期货", "2014", "2013"
	};
    private String[] labelsSecond = new String[] {
			"客户", "2014", "2013"
	};
    private String[] labelsThird = new String[] {
			"季别", "2014", "2013"
	};
    private String[] labelsFourth = new String[] {
			"分组", "2014", "2013"
	};

	final void initViews() {
		backButton = (ImageView) findViewById(com.renratia.doerappsoft.R.id.btn_back);

		backButton.setOnClickListener(this);
		
		scrollView = (LinearLayout) findViewById(com.renratia.doerappsoft.R.id.scrollView);
		
		ListView listView = (ListView) findViewById(com.renratia.doerappsoft.R.id.listView);
		
		adapter = new MoneyTwoAdapter(activity, items);
		
		listView.setAdapter(adapter);
	}
	

	/**
	 * Maps the extras onto request keys: OrderGroup to areaCode, WoCode to shopCode, DesignCode to
	 * teamName and All to yearMonth. An extra that was not passed reads as null and is put into
	 * the map as null.
	 */
	private void loadYields(int what) {
		Map parameters = new HashMap();
		parameters.put("areaCode", orderGroup);
		parameters.put("shopCode", woCode);
		parameters.put("teamName", designCode);
		parameters.put("yearMonth", yearMonth);
		
		RequestHelper.postWithCookie(activity, "Pm/GetSewingYields", parameters, 
				new CarListCallback(this, what));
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
		setContentView(com.renratia.doerappsoft.R.layout.doerapp_manage_product);
		
		activity = this;

		// These keys must match the ones DoerAppManageProductCarSearch puts on its intent; a
		// misspelt key silently yields null.
		orderGroup = getIntent().getStringExtra("OrderGroup");
		woCode = getIntent().getStringExtra("WoCode");
		designCode = getIntent().getStringExtra("DesignCode");
		yearMonth = getIntent().getStringExtra("All");
		
		TextView titleView = (TextView) findViewById(com.renratia.doerappsoft.R.id.title);
		
		titleView.setText("车缝效率");
		
		
		// Runs after activity and all four values are assigned, because loadYields reads them when
		// building the map.
		loadYields(1);
	}

	public Handler handler = new CarListHandler(this);
	
	@Override
	protected void onDestroy() {

		super.onDestroy();
	}
}

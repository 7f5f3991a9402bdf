package com.renratia.doerappsoft.manage;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.adapter.MoneyTwoAdapter;
import com.renratia.doerappsoft.net.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoerAppManageProductList extends Activity implements
		View.OnClickListener {
	
	private DoerAppManageProductList activity;
	MoneyTwoAdapter yieldAdapter;
	public int[] iconIds = {R.drawable.home_sel, R.drawable.mine_nor};
	private ImageView backButton;
	List items = new ArrayList();
	private List dataList=new ArrayList();
	private String[] futureLabels=new String[]{"期货","2014","2013"};
	private String[] customerLabels=new String[]{"客户","2014","2013"};
	private String[] seasonLabels=new String[]{"季别","2014","2013"};
	private String[] groupLabels=new String[]{"分组","2014","2013"};
	private LinearLayout scrollContainer;
	public Handler handler = new ProductListHandler(this);
	
	private String yearMonth;
	private String areaCode;
	private String shopCode;
	private String teamName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doerapp_manage_product);
		activity = this;
		// The generic keys carry different filters here: OrderGroup is the area, WoCode the shop,
		// DesignCode the year-month and All the team name.
		areaCode = getIntent().getStringExtra("OrderGroup");
		shopCode = getIntent().getStringExtra("WoCode");
		yearMonth = getIntent().getStringExtra("DesignCode");
		teamName = getIntent().getStringExtra("All");
		
		TextView title = (TextView) findViewById(R.id.title);
		// The title is fixed and not taken from an extra.
		title.setText("车缝效率");

		// The 1 is passed as ProductListCallback's what value.
		loadSewingYields(1);
	}

	final void initViews() {

		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		scrollContainer = (LinearLayout) findViewById(R.id.scrollView);
		ListView listView = (ListView) findViewById(R.id.listView);
		yieldAdapter = new MoneyTwoAdapter(activity, items);
		listView.setAdapter(yieldAdapter);
	}

	/**
	 * 按区域、工厂、年月和班组获取车缝产量数据
	 */
	private void loadSewingYields(int what) {
		// Four parameters go under the server names areaCode, shopCode, yearMonth and teamName; a
		// missing extra is sent as a null value.
		Map paramNames = new HashMap();
		paramNames.put("areaCode", areaCode);
		paramNames.put("shopCode", shopCode);
		paramNames.put("yearMonth", yearMonth);
		paramNames.put("teamName", this.teamName);
		RequestHelper.postWithCookie(activity, "Pm/GetSewingYields", paramNames,
				new ProductListCallback(this, what));
	}

	@Override
	public void onClick(View v) {
		// Only the back button has a case; other clicks do nothing.
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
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

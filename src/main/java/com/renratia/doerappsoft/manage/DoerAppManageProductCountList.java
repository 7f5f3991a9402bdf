/*
 * Shows plan and actual figures for one area, shop and date range. onCreate reads the filters from
 * the launching intent, titles the screen with the type extra and picks the column headings from
 * it, then loadYields posts the filters to Pm/GetYields. The reply goes to a CountListCallback
 * built with this activity, so results arrive through that callback rather than as a return value.
 * initViews binds the back button to onClick and builds a MoneyTwoAdapter over the activity's
 * items list.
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

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.adapter.MoneyTwoAdapter;
import com.renratia.doerappsoft.net.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoerAppManageProductCountList extends Activity implements
		View.OnClickListener {
	
	private DoerAppManageProductCountList activity;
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
	public Handler handler = new CountListHandler(this);
	
	private String startDate;
	private String endDate;
	private String areaCode;
	private String shopCode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doerapp_manage_product_count);
		activity = this;
		// The extra keys are the generic ones the search screens use, so here OrderGroup carries
		// the area code, WoCode the shop code, DesignCode the start date and All the end date; a
		// caller must put them under exactly these keys.
		areaCode = getIntent().getStringExtra("OrderGroup");
		shopCode = getIntent().getStringExtra("WoCode");
		startDate = getIntent().getStringExtra("DesignCode");
		endDate = getIntent().getStringExtra("All");
		String type = getIntent().getStringExtra("type");
		
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(type);
		
		TextView planTitle = (TextView) findViewById(R.id.tv_plans);
		TextView shijiTitle = (TextView) findViewById(R.id.tv_shiji);

		// type must not be null, since a missing extra makes equals throw; only the exact string
		// 产量 selects the 产量 headings, and any other value, including an empty string, gets the 产值
		// headings.
		if(type.equals("产量")){
			planTitle.setText("计划产量");
			shijiTitle.setText("实际产量");
		}else{
			planTitle.setText("计划产值");
			shijiTitle.setText("实际产值");
		}
		
		// The 1 is handed on to CountListCallback as its what value.
		loadYields(1);
	}

	/**
	 * The adapter is built over the same items list object this activity holds, not a copy made
	 * here.
	 */
	final void initViews() {

		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		scrollContainer = (LinearLayout) findViewById(R.id.scrollView);
		ListView listView = (ListView) findViewById(R.id.listView);
		yieldAdapter = new MoneyTwoAdapter(activity, items);
		listView.setAdapter(yieldAdapter);
	}

	/**
	 * 按区域、工厂和起止日期获取产量数据
	 */
	private void loadYields(int what) {
		// A missing intent extra is stored as a null value, which HashMap accepts, so the request
		// is still sent.
		Map paramNames = new HashMap();
		paramNames.put("areaCode", areaCode);
		paramNames.put("shopCode", shopCode);
		paramNames.put("startDate", startDate);
		paramNames.put("endDate", endDate);
		RequestHelper.postWithCookie(activity, "Pm/GetYields", paramNames,
				new CountListCallback(this, what));
	}

	@Override
	public void onClick(View v) {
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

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

public class DoerAppManageProductDayList extends Activity implements
		View.OnClickListener {
	
	private DoerAppManageProductDayList activity;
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
	public Handler handler = new ProductDayListHandler(this);
	
	private String date;
	private String areaCode;
	private String shopCode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doerapp_manage_product_day);
		activity = this;
		// DoerAppManageProductDaySearch puts the area under OrderGroup, the shop under WoCode and
		// the chosen day under DesignCode, so these keys must stay in step with that screen.
		areaCode = getIntent().getStringExtra("OrderGroup");
		shopCode = getIntent().getStringExtra("WoCode");
		date = getIntent().getStringExtra("DesignCode");
		
		TextView title = (TextView) findViewById(R.id.title);
		// Unlike the count list, the title is fixed here and not taken from an extra.
		title.setText("日产量");

		// The 1 becomes the what value of ProductDayListCallback.
		loadDailyYields(1);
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
	 * 按区域、工厂和日期获取日产量数据
	 */
	private void loadDailyYields(int what) {
		// Only three parameters are sent, and the day goes under the name date; a missing extra is
		// sent as a null value.
		Map paramNames = new HashMap();
		paramNames.put("areaCode", areaCode);
		paramNames.put("shopCode", shopCode);
		paramNames.put("date", date);
		RequestHelper.postWithCookie(activity, "Pm/GetDailyYields", paramNames,
				new ProductDayListCallback(this, what));
	}

	@Override
	public void onClick(View v) {
		// Only the back button has a case; any other click does nothing.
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

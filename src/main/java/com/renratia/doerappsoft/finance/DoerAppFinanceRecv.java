/*
 * Shows the receivables screen: a tab strip bound to a view pager filled by RecvPagerAdapter, and
 * a loadData method that posts a time range to the receivable total endpoint with the session
 * cookie. The response goes to RecvCallback along with the message code to send, and handler
 * processes the follow-up on the main thread; the lists below hold data shared between them.
 */
package com.renratia.doerappsoft.finance;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.PagerSlidingTabStrip;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoerAppFinanceRecv extends FragmentActivity implements View.OnClickListener {

	private ImageView backButton;
	ScrollView scrollView;
	private DoerAppFinanceRecv self;
	private DisplayMetrics metrics;
	private PagerSlidingTabStrip tabs;
	
	/**
	 * Sets the private sHasPermanentMenuKey flag of ViewConfiguration to false by reflection; any
	 * failure is printed and startup continues.
	 */
	private void disableMenuKey() {
		try {
			ViewConfiguration config = ViewConfiguration.get(this); 
			Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
			menuKeyField.setAccessible(true);
			menuKeyField.setBoolean(config, false);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public int[] icons = {
		    R.drawable.home_sel,
		    R.drawable.mine_nor
	    };
	
	final void initViews() {

		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		RecvPagerAdapter adapter = new RecvPagerAdapter(this, getSupportFragmentManager());
		pager.setAdapter(adapter);
		tabs.setViewPager(pager);

		initTabStrip();
	}
	
	private void initTabStrip() {
		
		tabs.setShouldExpand(true);
		tabs.setDividerColor(Color.TRANSPARENT);
		// The 1 dp underline and 4 dp indicator become pixels through display density, e.g. 2 and
		// 8 px at density 2.0; the 16 sp text uses the scaled density.
		tabs.setUnderlineHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, metrics));
		tabs.setIndicatorHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, metrics));
		tabs.setTextSize((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 16, metrics));
		tabs.setIndicatorColor(Color.parseColor("#0fad40"));
        tabs.setSelectedTextColor(Color.parseColor("#0fad40"));
        tabs.setTabBackground(0);
		tabs.setBackgroundColor(Color.WHITE);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doerapp_work);
		self = this;
		disableMenuKey();
		// Read before initViews since initTabStrip needs metrics for its size conversions;
		// setContentView must also come first so findViewById finds the title and pager.
		metrics = getResources().getDisplayMetrics();	
		((TextView) findViewById(R.id.title)).setText("应收");
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	List items = new ArrayList();
	List textViews = new ArrayList();
	private List totalItems = new ArrayList();
	List detailItems = new ArrayList();
	
	@SuppressWarnings("unchecked")
	void loadData(String time, int messageWhat) {

		Map<String, String> params = new HashMap<String, String>();
		params.put("time", time);
		// Runs on a new worker thread; messageWhat lets the caller choose which handler step
		// follows this response.
		RequestHelper.postWithCookie(self, "Fin/GetReceiveAmtTotal", params, new RecvCallback(this, messageWhat));		
	}
	
	/**
	 * Built while the activity is constructed, so it binds to the main thread's looper; the
	 * annotation only silences the lint warning about non-static handlers.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new RecvHandler(this);
	
	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {		
			case R.id.btn_back:
				this.finish();
				break;
		}
	}
}

/*
 * Shows the 工作 screen: a back button, a title and a ViewPager whose pages come from
 * WorkPagerAdapter under a PagerSlidingTabStrip. onCreate sets the layout, turns off the menu-key
 * flag and reads the display metrics before building the views, because the tab strip's sizes are
 * converted with those metrics.
 */
package com.renratia.doerappsoft.work;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.untils.PagerSlidingTabStrip;

import java.lang.reflect.Field;

/**
 * 工作: 业务提醒, 待办清单 and 移动审核 as pages under a sliding tab strip.
 */
public class DoerAppWork extends FragmentActivity implements View.OnClickListener {

	private ImageView backButton;

	private DisplayMetrics metrics;
	private PagerSlidingTabStrip tabs;

	// Filled once each by WorkPagerAdapter
	WorkMessageFragment workMessageFragment;
	AgencyMattersFragment agencyMattersFragment;
	WorkCheckFragment workCheckFragment;

	/**
	 * Sets ViewConfiguration's private sHasPermanentMenuKey to false by reflection, so the system
	 * treats the device as having no hardware menu key; if the field is missing or cannot be
	 * written, the exception is printed and the screen carries on.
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

	final void initViews() {
		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		WorkPagerAdapter adapter = new WorkPagerAdapter(this, getSupportFragmentManager());
		pager.setAdapter(adapter);
		tabs.setViewPager(pager);

		initTabStrip();
	}

	private void initTabStrip() {

		tabs.setShouldExpand(true);
		tabs.setDividerColor(Color.TRANSPARENT);
		// Sizes are converted to pixels and cut to int: at a density of 2 the 1 dp underline is 2
		// px and the 4 dp indicator 8 px, while the 16 sp text follows the scaled density, so a
		// larger font setting makes it bigger.
		tabs.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics));
		tabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, metrics));
		tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, metrics));
		tabs.setIndicatorColor(Color.parseColor("#0fad40"));
		tabs.setSelectedTextColor(Color.parseColor("#0fad40"));
		tabs.setTabBackground(0);
		tabs.setBackgroundColor(Color.WHITE);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doerapp_work);
		disableMenuKey();
		// Must be read before initViews, whose initTabStrip converts every size with it.
		metrics = getResources().getDisplayMetrics();
		((TextView) findViewById(R.id.title)).setText("工作");
		initViews();
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.btn_back:
			this.finish();
			break;
		}
	}
}

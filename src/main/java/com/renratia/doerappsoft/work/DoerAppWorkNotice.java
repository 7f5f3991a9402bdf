/*
 * Hosts a two-page ViewPager of fragments under a PagerSlidingTabStrip, with a back button.
 * onCreate sets the layout, applies the overflow-menu reflection, reads display metrics, and then
 * runs initViews. initViews attaches WorkNoticePagerAdapter, binds the strip to the pager and
 * styles it. The two tab buttons from the shared layout are hidden, and the title is shown with
 * fixed text instead.
 */
package com.renratia.doerappsoft.work;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.untils.PagerSlidingTabStrip;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DoerAppWorkNotice extends FragmentActivity implements View.OnClickListener {

	private DoerAppWorkNotice activity;
	private PagerSlidingTabStrip tabStrip;
	private TextView tab1Button;
	private TextView tab2Button;
	private ImageView backButton;
	/**
	 * Must be set before initViews, because setupTabStrip converts its dp and sp sizes with it.
	 */
	private DisplayMetrics metrics;
	WorkMsgFragment firstTab;
	WorkNoticeFragment secondTab;

	private void initViews() {
		this.backButton = ((ImageView) findViewById(R.id.btn_back));
		this.backButton.setOnClickListener(this);

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		this.tabStrip = ((PagerSlidingTabStrip) findViewById(R.id.tabs));

		pager.setAdapter(new WorkNoticePagerAdapter(this,
				getSupportFragmentManager()));
		this.tabStrip.setViewPager(pager);
		setupTabStrip();

		this.tab1Button = ((TextView) findViewById(R.id.btn_tab1));
		this.tab2Button = ((TextView) findViewById(R.id.btn_tab2));

		TextView textView = (TextView) findViewById(R.id.title);
		textView.setVisibility(View.VISIBLE);
		textView.setText("需求未下达");
		this.tab1Button.setVisibility(View.GONE);
		this.tab2Button.setVisibility(View.GONE);
	}

	// Forces the overflow menu button to show even on devices with a hardware menu key
	private void disablePermanentMenuKey() {
		try {
			ViewConfiguration configuration = ViewConfiguration.get(this);
			// The field is private to ViewConfiguration, so it is reached by reflection; on any
			// failure the stack trace is printed and the menu key setting is left as it was.
			Field field = ViewConfiguration.class
					.getDeclaredField("sHasPermanentMenuKey");
			field.setAccessible(true);
			field.setBoolean(configuration, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setupTabStrip() {
		this.tabStrip.setShouldExpand(true);
		this.tabStrip.setDividerColor(Color.TRANSPARENT);
		// For example, at density 2.0 the 1 dp underline becomes 2 px and the 4 dp indicator 8 px;
		// the int cast truncates any fraction.
		this.tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1.0F, this.metrics));
		this.tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4.0F, this.metrics));
		// SP units scale with the user's font size setting as well as the density.
		this.tabStrip.setTextSize((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 16.0F, this.metrics));
		this.tabStrip.setIndicatorColor(Color.parseColor("#0fad40"));
		this.tabStrip.setSelectedTextColor(Color.parseColor("#0fad40"));
		this.tabStrip.setTabBackground(0);
		this.tabStrip.setBackgroundColor(Color.WHITE);
	}

	public int[] tabIcons = { R.drawable.home_sel, R.drawable.mine_nor };

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.doerapp_work_notice);
		// Runs before initViews, so the menu setting is changed before any views are wired.
		disablePermanentMenuKey();
		this.metrics = getResources().getDisplayMetrics();
		this.activity = this;
		initViews();
	}

	// Makes icons visible in the action bar overflow menu
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// The method is looked up only on a menu whose class is named MenuBuilder; any reflection
		// failure is swallowed so the menu still opens normally.
		if (featureId == Window.FEATURE_ACTION_BAR && menu != null
				&& menu.getClass().getSimpleName().equals("MenuBuilder"))
			try {
				Method m = menu.getClass().getDeclaredMethod(
						"setOptionalIconsVisible", new Class[] { Boolean.TYPE });
				m.setAccessible(true);
				m.invoke(menu, new Object[] { Boolean.valueOf(true) });
			} catch (Exception e) {
			}

		return super.onMenuOpened(featureId, menu);
	}
}

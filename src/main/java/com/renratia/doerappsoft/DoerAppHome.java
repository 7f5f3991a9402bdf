/*
 * Hosts the two-tab home screen. onCreate tints the system bars transparent, forces the overflow
 * menu through disableMenuKey, caches the display metrics and then builds the pager. The pager's
 * HomePagerAdapter creates HomeFragment and MineFragment once and keeps them in this activity's
 * fields. displayMetrics must be read before setupPager, because setupTabStrip converts its dp and
 * sp sizes with it.
 */
package com.renratia.doerappsoft;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.ViewConfiguration;
import android.view.Window;

import com.renratia.doerappsoft.untils.MyPagerSlidingTabStrip;
import com.renratia.doerappsoft.untils.SystemBarTintManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DoerAppHome extends FragmentActivity {

	private MyPagerSlidingTabStrip tabStrip;
	private DisplayMetrics displayMetrics;
	private SystemBarTintManager tintManager;
	private DoerAppHome activity;
	/**
	 * Indexed by tab position through HomePagerAdapter.getPageIconResId, so its length must match
	 * the adapter's two titles.
	 */
	public int tabIcons[] = { R.drawable.home_sel, R.drawable.mine_nor, };// 选中时的图标
	HomeFragment homeFragment;
	MineFragment mineFragment;

	private void setupPager() {
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		tabStrip = (MyPagerSlidingTabStrip) findViewById(R.id.tabs);

		pager.setAdapter(new HomePagerAdapter(this, getSupportFragmentManager()));
		tabStrip.setViewPager(pager);

		setupTabStrip();
	}

	private void setupTabStrip() {
		tabStrip.setShouldExpand(true);
		tabStrip.setDividerColor(Color.TRANSPARENT);
		// applyDimension scales by screen density: on a density-2.0 screen the 1 dp underline
		// becomes 2 px and the 4 dp indicator becomes 8 px. The int cast drops any fraction.
		tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
		tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics));
		tabStrip.setTextSize((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics));
		tabStrip.setIndicatorColor(Color.parseColor("#0fad40"));
		tabStrip.setSelectedTextColor(Color.parseColor("#0fad40"));
		tabStrip.setTabBackground(0);
		tabStrip.setBackgroundColor(Color.WHITE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		tintManager = new SystemBarTintManager(this);
		tintManager.setStatusTintEnabled(true);
		tintManager.setNavTintEnabled(true);
		tintManager.setTintColor(Color.TRANSPARENT);

		disableMenuKey();
		displayMetrics = getResources().getDisplayMetrics();
		activity = this;
		setupPager();
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// Uses reflection to ask the action bar's MenuBuilder to show icons beside overflow items.
		// Any reflective failure is swallowed, so the menu still opens, just without icons.
		if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
			if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
				try {
					Method m = menu.getClass().getDeclaredMethod(
							"setOptionalIconsVisible", Boolean.TYPE);
					m.setAccessible(true);
					m.invoke(menu, true);
				} catch (Exception e) {
				}
			}
		}
		return super.onMenuOpened(featureId, menu);
	}

	private void disableMenuKey() {
		try {
			// Pretend there is no hardware menu key so the overflow menu is shown
			ViewConfiguration config = ViewConfiguration.get(this);
			// Sets the private sHasPermanentMenuKey field to false on this context's
			// ViewConfiguration, so devices with a hardware menu key still show the overflow
			// button. If the field is absent, the exception is only printed.
			Field menuKeyField = ViewConfiguration.class
					.getDeclaredField("sHasPermanentMenuKey");
			menuKeyField.setAccessible(true);
			menuKeyField.setBoolean(config, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * Switches one screen between two views: a ViewPager of stock-warning fragments with its tab
 * strip, and a plain list filled from a network request. The first tab button shows the pager and
 * clears items. The second shows the list and posts a request whose reply goes to
 * WorkNoticeSaftyLoader. The screen uses the same layout as DoerAppWorkNotice, but here both tab
 * buttons stay visible and clickable. A handler bound to this activity is created with the
 * instance.
 */
package com.renratia.doerappsoft.work;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.PagerSlidingTabStrip;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoerAppWorkNoticeSafty extends FragmentActivity implements View.OnClickListener {

	DoerAppWorkNoticeSafty activity;
	private DisplayMetrics metrics;
	private PagerSlidingTabStrip tabStrip;
	private ImageView backButton;
	private TextView tab1Button;
	private TextView tab2Button;
	ListView listView;
	/**
	 * Cleared whenever the first tab is chosen, so list data does not carry over when the user
	 * switches back to the second tab.
	 */
	List items = new ArrayList();
	public StockWarningPackagingFragment packagingFragment;
	StockWarningAllFragment allFragment;
	StockWarningMainFragment mainFragment;
	StockWarningAuxFragment auxFragment;
	private ViewPager pager;

	private void initViews() {
		this.backButton = ((ImageView) findViewById(R.id.btn_back));
		this.backButton.setOnClickListener(this);

		// Kept as a field because onClick toggles its visibility.
		this.pager = ((ViewPager) findViewById(R.id.pager));
		this.tabStrip = ((PagerSlidingTabStrip) findViewById(R.id.tabs));
		this.pager.setAdapter(new WorkNoticeSaftyPagerAdapter(this,
				getSupportFragmentManager()));
		this.tabStrip.setViewPager(pager);
		setupTabStrip();
		this.tab1Button = ((TextView) findViewById(R.id.btn_tab1));
		this.tab2Button = ((TextView) findViewById(R.id.btn_tab2));

		this.tab1Button.setOnClickListener(this);
		this.tab2Button.setOnClickListener(this);
		this.listView = ((ListView) findViewById(R.id.listView));
		// The screen starts with the first tab styled as selected, using the same text color and
		// tab_sel1 background that onClick applies for a selected tab.
		this.tab1Button.setTextColor(-15749824);
		this.tab1Button.setBackgroundResource(R.drawable.tab_sel1);
		this.tab2Button.setTextColor(Color.WHITE);
		this.tab2Button.setBackgroundResource(R.drawable.tab_nor);
	}

	// Forces the overflow menu button to show even on devices with a hardware menu key
	private void disablePermanentMenuKey() {
		try {
			ViewConfiguration configuration = ViewConfiguration
					.get(this);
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
		this.tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1.0F, this.metrics));
		this.tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4.0F, this.metrics));
		// Tab text here is 14 sp, smaller than the 16 sp used by DoerAppWorkNotice.
		this.tabStrip.setTextSize((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 14.0F, this.metrics));
		this.tabStrip.setIndicatorColor(Color.parseColor("#0fad40"));
		this.tabStrip.setSelectedTextColor(Color.parseColor("#0fad40"));
		this.tabStrip.setTabBackground(0);
		this.tabStrip.setBackgroundColor(Color.WHITE);
	}

	public int[] tabIcons = { R.drawable.home_sel, R.drawable.mine_nor };

	private void loadSafetyData() {
		HashMap params = new HashMap();
		// The request always sends this one fixed type value.
		params.put("type", "主料");
		// Posts the type to a fixed stock-warning path. The reply is handled by WorkNoticeSaftyLoader.
		RequestHelper.postWithCookie(this.activity, "Oa/Bm/库存/安全库存预警/产品", params,
				new WorkNoticeSaftyLoader(this));
	}

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_tab1:
			// Only one of the list, or the pager with its strip, is
			// shown at a time.
			this.listView.setVisibility(View.GONE);
			this.pager.setVisibility(View.VISIBLE);
			this.tabStrip.setVisibility(View.VISIBLE);
			this.tab1Button.setTextColor(-15749824);
			this.tab1Button.setBackgroundResource(R.drawable.tab_sel1);
			this.tab2Button.setTextColor(Color.WHITE);
			this.tab2Button.setBackgroundResource(R.drawable.tab_nor);
			this.items.clear();
			break;
		case R.id.btn_tab2:
			this.listView.setVisibility(View.VISIBLE);
			this.pager.setVisibility(View.GONE);
			this.tabStrip.setVisibility(View.GONE);
			this.tab1Button.setTextColor(Color.WHITE);
			this.tab1Button.setBackgroundResource(R.drawable.tab_nor);
			this.tab2Button.setTextColor(-15749824);
			this.tab2Button.setBackgroundResource(R.drawable.tab_sel1);
			// Each tap on the second tab sends a new request, even if one is already in flight.
			loadSafetyData();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.doerapp_work_notice);
		disablePermanentMenuKey();
		// Must be read before initViews, because setupTabStrip uses it for unit conversion.
		this.metrics = getResources().getDisplayMetrics();
		this.activity = this;

		initViews();
	}

	/**
	 * Created when the instance is constructed and holds a reference to this activity.
	 */
	public Handler handler = new WorkNoticeSaftyHandler(this);

	// Makes icons visible in the action bar overflow menu
	@Override
	public boolean onMenuOpened(int paramInt, Menu paramMenu) {
		// The method is looked up only on a menu whose class is named MenuBuilder; reflection
		// failures are swallowed so the menu still opens.
		if ((paramInt == Window.FEATURE_ACTION_BAR) && (paramMenu != null)
				&& (paramMenu.getClass().getSimpleName().equals("MenuBuilder")))
			try {
				Method method = paramMenu.getClass().getDeclaredMethod(
						"setOptionalIconsVisible",
						new Class[] { Boolean.TYPE });
				method.setAccessible(true);
				method.invoke(paramMenu,
						new Object[] { Boolean.valueOf(true) });
			} catch (Exception e) {
			}
		return super.onMenuOpened(paramInt, paramMenu);
	}
}

/*
 * Supplies two pager pages, PayTotalFragment at position 0 and PayDetailFragment at position 1,
 * with titles taken from titles. Each fragment is made on its first request and reused after that.
 */
package com.renratia.doerappsoft.finance;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class PayPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final DoerAppFinancePay pay;
	private PayTotalFragment totalFragment;
	private PayDetailFragment detailFragment;

	private final String[] titles = { "今年应付总状况", "今年明细应付" };

	public PayPagerAdapter(DoerAppFinancePay pay, FragmentManager fm) {
		super(fm);
		this.pay = pay;
	}

	@Override
	public Fragment getItem(int position) {
		// Any position other than 0 or 1 falls through and returns null.
		Fragment fragment = null;
		switch (position) {
		case 0:
			if (totalFragment == null) {
				totalFragment = new PayTotalFragment();
			}
			fragment = totalFragment;
			break;
		case 1:
			if (detailFragment == null) {
				detailFragment = new PayDetailFragment();
			}
			fragment = detailFragment;
			break;
		}

		return fragment;
	}

	@Override
	public int getCount() {
		// The page count comes from titles, so titles and the cases in getItem must stay in step.
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}

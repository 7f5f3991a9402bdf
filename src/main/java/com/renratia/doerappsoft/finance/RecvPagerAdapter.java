/*
 * Supplies two pager pages for DoerAppFinanceRecv, ReceiveAmtTotalFragment at position 0 and
 * ReceiveAmtDetailFragment at position 1. Each is made on its first request and reused after that.
 */
package com.renratia.doerappsoft.finance;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class RecvPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final DoerAppFinanceRecv activity;
	private ReceiveAmtTotalFragment totalFragment;
	private ReceiveAmtDetailFragment detailFragment;

	private final String[] titles = { "今年应付收总状况", "今年明细应收" };

	public RecvPagerAdapter(DoerAppFinanceRecv activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// Any position other than 0 or 1 returns null.
		Fragment fragment = null;
		switch (position) {
		case 0:
			if (totalFragment == null) {
				totalFragment = new ReceiveAmtTotalFragment();
			}
			fragment = totalFragment;
			break;
		case 1:
			if (detailFragment == null) {
				detailFragment = new ReceiveAmtDetailFragment();
			}
			fragment = detailFragment;
			break;
		}

		return fragment;
	}

	@Override
	public int getCount() {
		// The two titles give two pages, so a new page needs both a title here and a case in
		// getItem.
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}

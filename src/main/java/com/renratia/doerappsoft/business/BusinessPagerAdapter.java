/*
 * Supplies a view pager with three fragments, one per entry in titles, so that array sets both the
 * page count and each tab label. Each fragment is built on the first getItem call for its position
 * and kept in a field, so later calls for that position return the same instance.
 */
package com.renratia.doerappsoft.business;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class BusinessPagerAdapter extends FragmentPagerAdapter {
	private final String[] titles = { "业务提醒", "代办清单", "移动审核" };

	private BusinessMoneyFragment reminderFragment;
	private CompareListFragment compareFragment;
	private WebMoneyFragment moneyFragment;
	final DoerAppBusinessProgress outer;

	public BusinessPagerAdapter(DoerAppBusinessProgress doerAppBusinessProgress, FragmentManager fm) {
		super(fm);
		this.outer = doerAppBusinessProgress;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// position must be 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
		return titles[position];
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Fragment getItem(int position) {
		// Positions outside 0 to 2 fall to default and return null; getCount keeps the pager
		// within 0 to 2.
		Fragment f = null;
		switch (position) {
		case 0:
			if (reminderFragment == null) {
				reminderFragment = new BusinessMoneyFragment();
			}
			f = reminderFragment;
			break;
		case 1:
			if (compareFragment == null) {
				compareFragment = new CompareListFragment();
			}
			f = compareFragment;
			break;
		case 2:
			if (moneyFragment == null) {
				moneyFragment = new WebMoneyFragment();
			}
			f = moneyFragment;
			break;
		default:
			break;
		}
		return f;
	}
}

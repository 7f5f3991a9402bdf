/*
 * Gives a FragmentPagerAdapter the three work pages and their titles. Each fragment is created
 * once and cached in a field of the DoerAppWork passed in, so later getItem calls return the same
 * instance.
 */
package com.renratia.doerappsoft.work;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class WorkPagerAdapter extends android.support.v4.app.FragmentPagerAdapter{
	
	private final String[] titles = {"业务提醒","待办清单","移动审核"};
	final DoerAppWork work;
	public WorkPagerAdapter(DoerAppWork work, FragmentManager fm) {
		super(fm);
		this.work = work;
	}

	@Override
	public Fragment getItem(int position) {
		// Positions outside 0 to 2 return null; getCount limits requests to those three.
		Fragment fragment = null;
		switch (position) {
		case 0:
			if (work.workMessageFragment == null) {
				work.workMessageFragment = new WorkMessageFragment();
			}
			fragment = work.workMessageFragment;
			break;
		case 1:
			if (work.agencyMattersFragment == null) {
				work.agencyMattersFragment = new AgencyMattersFragment();
			}
			fragment = work.agencyMattersFragment;
			break;
		case 2:
			if (work.workCheckFragment == null) {
				work.workCheckFragment = new WorkCheckFragment();
			}
			fragment = work.workCheckFragment;
			break;
		default:
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Throws for a position outside titles.
		return titles[position];
	}
}

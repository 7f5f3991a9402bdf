package com.renratia.doerappsoft.untils;

/**
 * Implemented by a pager adapter whose tabs in MyPagerSlidingTabStrip show an icon above the
 * title.
 */
public interface TabProvider {

	int getPageIconResId(int position);

}

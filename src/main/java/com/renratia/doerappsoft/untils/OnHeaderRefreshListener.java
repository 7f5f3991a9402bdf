package com.renratia.doerappsoft.untils;

/**
 * Implemented to react to a header refresh of the given PullToRefreshView1.
 */
public interface OnHeaderRefreshListener {

	 void onHeaderRefresh(PullToRefreshView1 view);

}

package com.renratia.doerappsoft.untils;

/**
 * Implemented to react to a header refresh of the given PullToRefreshView.
 */
public interface OnHeaderRefreshListener {

	 void onHeaderRefresh(PullToRefreshView view);

}

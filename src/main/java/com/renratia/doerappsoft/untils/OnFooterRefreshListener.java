package com.renratia.doerappsoft.untils;

/**
 * Implemented to react to a footer refresh of the given PullToRefreshView1.
 */
public interface OnFooterRefreshListener {

	void onFooterRefresh(PullToRefreshView1 view);

}

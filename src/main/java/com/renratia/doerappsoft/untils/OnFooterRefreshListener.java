package com.renratia.doerappsoft.untils;

/**
 * Implemented to react to a footer refresh of the given PullToRefreshView.
 */
public interface OnFooterRefreshListener {

	void onFooterRefresh(PullToRefreshView view);

}

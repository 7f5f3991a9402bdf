package com.renratia.doerappsoft.untils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a ListView (declared inside it in the layout) with a header above it and a footer below
 * it, both out of sight. Pulling down at the top of the list shows the header, and letting go once
 * it is fully shown marks it refreshing; pulling up at the end of the list shows the
 * footer, and letting go once it is fully shown calls OnFooterRefreshListener ("load more"). The
 * header or footer stays shown until onHeaderRefreshComplete / onFooterRefreshComplete.
 * Everything is moved through the header's top margin: -headerHeight hides the header, 0 shows
 * it, -(headerHeight + footerHeight) shows the footer.
 */
public class PullToRefreshView extends LinearLayout {

	private static final int PULL_DOWN_STATE = 1;
	private static final int PULL_UP_STATE = 2;

	private final LinearLayout headerView;
	private final LinearLayout footerView;
	private final ProgressBar headerProgressBar;
	private final ProgressBar footerProgressBar;
	private final TextView headerTextView;
	private final TextView headerUpdateTextView;
	private final TextView footerTextView;
	private final int headerHeight;
	private final int footerHeight;
	private ListView listView;
	private int lastMotionY;
	// 0 while no pull is under way
	private int pullState;
	private boolean refreshing;
	private boolean enablePullTorefresh = true;
	private boolean enablePullLoadMoreDataStatus = true;
	private OnFooterRefreshListener onFooterRefreshListener;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);

		headerProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		headerProgressBar.setVisibility(View.GONE);
		headerTextView = new TextView(context);
		headerTextView.setText("下拉刷新");
		headerUpdateTextView = new TextView(context);
		headerUpdateTextView.setVisibility(View.GONE);
		LinearLayout headerTexts = new LinearLayout(context);
		headerTexts.setOrientation(VERTICAL);
		headerTexts.setGravity(Gravity.CENTER);
		headerTexts.addView(headerTextView);
		headerTexts.addView(headerUpdateTextView);
		headerView = createBar(context, headerProgressBar, headerTexts);
		headerHeight = headerView.getMeasuredHeight();
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		params.topMargin = -headerHeight;
		addView(headerView, params);

		footerProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		footerProgressBar.setVisibility(View.GONE);
		footerTextView = new TextView(context);
		footerTextView.setText("上拉加载更多");
		footerView = createBar(context, footerProgressBar, footerTextView);
		footerHeight = footerView.getMeasuredHeight();
	}

	/**
	 * A centred row of a progress bar and a text, measured so that its height is known.
	 */
	private static LinearLayout createBar(Context context, View progressBar, View text) {
		LinearLayout bar = new LinearLayout(context);
		bar.setGravity(Gravity.CENTER);
		int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
		bar.setPadding(0, padding, 0, padding);
		bar.addView(progressBar);
		bar.addView(text);
		bar.measure(0, 0);
		return bar;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The footer goes after the list the layout put inside
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof ListView) {
				listView = (ListView) getChildAt(i);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastMotionY = y;
			pullState = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// Takes the gesture from the list once it is pulled past its top or end
			return isRefreshViewScroll(y - lastMotionY);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			pull(y - lastMotionY);
			lastMotionY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			pull(y - lastMotionY);
			release();
			break;
		}
		return true;
	}

	/**
	 * Decides whether a move of deltaY pixels starts a pull: down at the top of the list, up at
	 * its end, each only while enabled and while no refresh is running.
	 */
	private boolean isRefreshViewScroll(int deltaY) {
		if (refreshing || deltaY == 0) {
			return false;
		}
		int childCount = listView.getChildCount();
		if (deltaY > 0 && enablePullTorefresh && listView.getFirstVisiblePosition() == 0
				&& (childCount == 0 || listView.getChildAt(0).getTop() >= listView.getPaddingTop())) {
			pullState = PULL_DOWN_STATE;
			return true;
		}
		if (deltaY < 0 && enablePullLoadMoreDataStatus && listView.getLastVisiblePosition() == listView.getCount() - 1
				&& (childCount == 0 || listView.getChildAt(childCount - 1).getBottom() <= listView.getHeight() - listView.getPaddingBottom())) {
			pullState = PULL_UP_STATE;
			return true;
		}
		return false;
	}

	/**
	 * Moves the header and footer by half the finger's move and labels them by whether letting go
	 * now would refresh.
	 */
	private void pull(int deltaY) {
		if (pullState == 0 && !isRefreshViewScroll(deltaY)) {
			return;
		}
		int topMargin = getHeaderTopMargin() + deltaY / 2;
		if (pullState == PULL_DOWN_STATE) {
			setHeaderTopMargin(Math.max(topMargin, -headerHeight));
			headerTextView.setText(topMargin >= 0 ? "松开后刷新" : "下拉刷新");
		} else {
			setHeaderTopMargin(Math.min(topMargin, -headerHeight));
			footerTextView.setText(-topMargin >= headerHeight + footerHeight ? "松开后加载" : "上拉加载更多");
		}
	}

	/**
	 * On letting go, refreshes if the header or footer is fully shown, or else hides it again.
	 */
	private void release() {
		int topMargin = getHeaderTopMargin();
		if (pullState == PULL_DOWN_STATE) {
			if (topMargin >= 0) {
				headerRefreshing();
			} else {
				setHeaderTopMargin(-headerHeight);
			}
		} else if (pullState == PULL_UP_STATE) {
			if (-topMargin >= headerHeight + footerHeight) {
				footerRefreshing();
			} else {
				setHeaderTopMargin(-headerHeight);
			}
		}
		pullState = 0;
	}

	private void headerRefreshing() {
		refreshing = true;
		setHeaderTopMargin(0);
		headerProgressBar.setVisibility(View.VISIBLE);
		headerTextView.setText("正在刷新...");
	}

	private void footerRefreshing() {
		refreshing = true;
		setHeaderTopMargin(-(headerHeight + footerHeight));
		footerProgressBar.setVisibility(View.VISIBLE);
		footerTextView.setText("正在加载...");
		if (onFooterRefreshListener != null) {
			onFooterRefreshListener.onFooterRefresh(this);
		}
	}

	private int getHeaderTopMargin() {
		return ((LayoutParams) headerView.getLayoutParams()).topMargin;
	}

	private void setHeaderTopMargin(int topMargin) {
		LayoutParams params = (LayoutParams) headerView.getLayoutParams();
		params.topMargin = topMargin;
		headerView.setLayoutParams(params);
	}

	public void onHeaderRefreshComplete() {
		refreshing = false;
		setHeaderTopMargin(-headerHeight);
		headerProgressBar.setVisibility(View.GONE);
		headerTextView.setText("下拉刷新");
	}

	public void onFooterRefreshComplete() {
		refreshing = false;
		setHeaderTopMargin(-headerHeight);
		footerProgressBar.setVisibility(View.GONE);
		footerTextView.setText("上拉加载更多");
	}

	/**
	 * Shows the time of the last update under the header's text.
	 */
	public void setLastUpdated(CharSequence lastUpdated) {
		headerUpdateTextView.setText(lastUpdated);
		headerUpdateTextView.setVisibility(View.VISIBLE);
	}

	public void setEnablePullTorefresh(boolean enable) {
		enablePullTorefresh = enable;
	}

	public void setEnablePullLoadMoreDataStatus(boolean enable) {
		enablePullLoadMoreDataStatus = enable;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		onFooterRefreshListener = listener;
	}
}

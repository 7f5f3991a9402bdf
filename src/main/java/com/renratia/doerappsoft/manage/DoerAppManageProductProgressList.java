package com.renratia.doerappsoft.manage;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.adapter.ProcessProgressAdapter;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.LoadingDialog;
import com.renratia.doerappsoft.untils.OnFooterRefreshListener;
import com.renratia.doerappsoft.untils.PullToRefreshView;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoerAppManageProductProgressList extends Activity implements
		View.OnClickListener, OnFooterRefreshListener {

	DoerAppManageProductProgressList activity;
	public int[] iconIds = {R.drawable.home_sel, R.drawable.mine_nor};
	private ImageView backButton;
	List items = new ArrayList();
	private List dataList = new ArrayList();
	private String[] futureLabels = new String[] { "期货", "2014", "2013" };
	private String[] customerLabels = new String[] { "客户", "2014", "2013" };
	private String[] seasonLabels = new String[] { "季别", "2014", "2013" };
	private String[] groupLabels = new String[] { "分组", "2014", "2013" };
	private LinearLayout scrollContainer;
	private PullToRefreshView refreshView;
	public Handler handler = new ProductProgressListHandler(this);
	ListView listView;
	ProcessProgressAdapter progressAdapter;
	/**
	 * Page number and page size are kept as strings because they are put into the request map as
	 * they are; each request asks for 10 rows.
	 */
	String currentPage = "1";
	private String pageSize = "10";

	private String orderGroup;
	private String woCode;
	private String designCode;
	private String allFlag;
	private String warningFlag;
	private String postponeFlag;
	/**
	 * The last page shown; a load-more asks for the one after it.
	 */
	protected int pageIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doerapp_manage_process_progress);
		activity = this;
		orderGroup = getIntent().getStringExtra("OrderGroup");
		woCode = getIntent().getStringExtra("WoCode");
		// DesignCode holds the id text from the search form and is sent to the server as WoGoods.
		designCode = getIntent().getStringExtra("DesignCode");
		allFlag = getIntent().getStringExtra("All");
		warningFlag = getIntent().getStringExtra("Warning");
		postponeFlag = getIntent().getStringExtra("Postpone");

		initViews();

		// The dialog is shown before the first request only; load-more requests show none.
		LoadingDialog.show(activity, "数据加载中。。。");
		// The load type must be passed as one of the three string literals, because
		// loadProgressData compares it with ==, which matches only because equal literals are the
		// same interned object; a string with the same text built at runtime would match no
		// branch.
		loadProgressData("FRIST_GET_DATE", 1);
	}

	private void initViews() {

		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		scrollContainer = (LinearLayout) findViewById(R.id.scrollView);
		refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		refreshView.setEnablePullTorefresh(false);
		refreshView.setEnablePullLoadMoreDataStatus(true);
		// This activity is passed as the footer listener, and the load-more pull is handled in
		// onFooterRefresh.
		refreshView.setOnFooterRefreshListener(this);
		listView = (ListView) findViewById(R.id.listView);
	}

	/*
	 * 分页获取工序进度数据
	 */

	private void loadProgressData(String dateType, final int what) {
		Map paramNames = new HashMap();
		paramNames.put("OrderGroup", orderGroup);
		paramNames.put("WoCode", woCode);
		paramNames.put("WoGoods", designCode);
		paramNames.put("All", allFlag);
		paramNames.put("Warning", warningFlag);
		paramNames.put("Postpone", postponeFlag);
		paramNames.put("PageSize", pageSize);
		// All three branches put the same currentPage, so the page sent depends only on
		// currentPage; a dateType matching none of them sends no Page at all.
		if (dateType == "FRIST_GET_DATE") {
			paramNames.put("Page", currentPage);
		} else if (dateType == "REFRESH_GET_DATE") {
			paramNames.put("Page", currentPage);
		} else if (dateType == "LOADMORE_GET_DATE") {
			paramNames.put("Page", currentPage);
		}

		// The callback gets dateType and what along with the activity.
		RequestHelper.postWithCookie(activity, "Pm/GetProcessProgressSearchPager",
				paramNames, new ProductProgressListCallback(this,
				dateType, what));

	}

	/**
	 * Both header and footer refreshes are completed whichever one started the load, so one method
	 * serves every load type.
	 */
	final void finishRefresh() {
		refreshView.onHeaderRefreshComplete();
		refreshView.onFooterRefreshComplete();
		// The stamp shows the year, month and day with Chinese suffixes, three spaces, then the
		// 24-hour time; java.sql.Date is accepted because it extends java.util.Date.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
		String date = dateFormat.format(new Date(System.currentTimeMillis()));
		refreshView.setLastUpdated(date);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// A footer pull sends LOADMORE_GET_DATE with what 1, the same what value as the first
		// load, for the page after the last one shown.
		currentPage = Integer.toString(pageIndex + 1);
		loadProgressData("LOADMORE_GET_DATE", 1);

	}

	@Override
	public void onClick(View v) {
		// Only the back button has a case; other clicks do nothing.
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

/*
 * Paged list of order progress search results. onCreate reads six filters from the intent, shows a
 * loading dialog and requests the first page from "Bm/GetProgressSearch". Pulling at the footer
 * requests the next page; pulling at the header is disabled. Replies go to ProgressListCallback
 * with the request kind and id. ProgressListHandler works with this activity's items, adapter and
 * listView, and finishRefresh closes both pull indicators.
 */
package com.renratia.doerappsoft.business;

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

public class DoerAppBusinessProgressList extends Activity implements
        View.OnClickListener, OnFooterRefreshListener {
	private ImageView backButton;
	private LinearLayout scrollContainer;
    /**
     * Sent as text because every request parameter is a String.
     */
    private String pageSize = "10";

    private String orderGroup;
    private String woCode;
    private String designCode;
    private String allFilter;
    private String warningFilter;
    private String postponeFilter;
    /**
     * Package-visible; requestData reads it only for first-load and refresh requests.
     */
    String page;
    /**
     * Load-more asks for currentPage + 1, so page 2 while this is 1. requestData reads the value
     * but does not change it.
     */
    protected int currentPage = 1;

	private PullToRefreshView refreshView;
    ListView listView;

	public int[] imageIds = { R.drawable.home_sel, R.drawable.mine_nor };
    List items = new ArrayList();
    private List entries = new ArrayList();
    private String[] futuresLabels = { "期货", "2014", "2013" };
    private String[] clientLabels = { "客户", "2014", "2013" };
    private String[] seasonLabels = { "季别", "2014", "2013" };
    private String[] groupLabels = { "分组", "2014", "2013" };
    ProcessProgressAdapter adapter;

	DoerAppBusinessProgressList activity;

    public Handler handler = new ProgressListHandler(this);


    private void findViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        scrollContainer = (LinearLayout) findViewById(R.id.scrollView);
        refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        // Header pull is off and footer load-more is on, so onFooterRefresh is the only pull
        // callback expected.
        refreshView.setEnablePullTorefresh(false);
        refreshView.setEnablePullLoadMoreDataStatus(true);
        refreshView.setOnFooterRefreshListener(this);
        listView = (ListView) findViewById(R.id.listView);
    }
    

 private void requestData(String dateType, int id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("OrderGroup", orderGroup);
        params.put("WoCode", woCode);
        params.put("DesignCode", designCode);
        params.put("All", allFilter);
        params.put("Warning", warningFilter);
        params.put("Postpone", postponeFilter);
        params.put("PageSize", pageSize);

        // Compared with ==, which works because callers pass the same string literals and Java
        // interns literals. A built string with equal text would match no branch and send no Page.
        if (dateType == "FRIST_GET_DATE") {
            params.put("Page", page);
        }
        else if (dateType == "REFRESH_GET_DATE") {
            params.put("Page", page);
        }
        else if (dateType == "LOADMORE_GET_DATE") {
            // Example: with currentPage 3, this asks for page "4".
            params.put("Page", Integer.toString(currentPage + 1));
        }

       // The request kind and id travel with the callback, so the reply can be told apart from
       // other kinds.
       RequestHelper.postWithCookie(activity, "Bm/GetProgressSearch", params, new ProgressListCallback(this, dateType, id));
    }

    /**
     * Ends both the header and footer indicators, because either pull may have started the
     * request, then stamps the current time.
     */
    final void finishRefresh() {
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
        // Formats year, month and day with Chinese unit characters, then three spaces and a
        // 24-hour time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        // java.sql.Date extends java.util.Date, so format still reads the full millisecond value,
        // time of day included.
        String date = format.format(new Date(System.currentTimeMillis()));
        refreshView.setLastUpdated(date);
    }

 
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Load-more uses id 1, the same id as the first load.
        requestData("LOADMORE_GET_DATE", 1);
    }

    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;

		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doerapp_business_progress);
        activity = this;

        // getStringExtra gives null for any filter the intent lacks, and that null is placed in
        // the request map.
        orderGroup = getIntent().getStringExtra("OrderGroup");
        woCode = getIntent().getStringExtra("WoCode");
        designCode = getIntent().getStringExtra("DesignCode");
        allFilter = getIntent().getStringExtra("All");
        warningFilter = getIntent().getStringExtra("Warning");
        postponeFilter = getIntent().getStringExtra("Postpone");

        findViews();

        // The dialog is shown here but not dismissed anywhere in this class.
        LoadingDialog.show(activity, "数据加载中。。。");
        requestData("FRIST_GET_DATE", 1);
    }

   
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

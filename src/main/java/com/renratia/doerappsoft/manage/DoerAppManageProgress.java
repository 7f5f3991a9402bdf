/*
 * Production-progress dashboard. onCreate only sets the layout, shows a loading dialog and posts
 * Pm/GetProduceProgress to a ProgressSummaryCallback. initViews, loadLinkProgress and
 * loadOverallProgress are package-visible for other classes in this package, such as the callbacks
 * and ProgressHandler, which receive this activity. The 5/10/15-day buttons reload link progress
 * and store the chosen span in days. Four stage views open DoerAppManageProgressDetail with a type
 * id, a fixed stage code and the current days value.
 */
package com.renratia.doerappsoft.manage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.adapter.ManageProgressAdapter;
import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.LoadingDialog;
import com.renratia.doerappsoft.untils.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoerAppManageProgress extends Activity implements OnClickListener
{
    private TextView          weekView;
    private TextView          monthView;
    private TextView          warnView;
    private TextView          mainView;
    private TextView          salaveView;
    private TextView          openView;
    private TextView          carView;
    private TextView          fiveButton;
    private TextView          tenButton;
    private TextView          fiftyButton;
    /**
     * The same list instance is handed to ManageProgressAdapter in initViews, so anything added to
     * it is what the list shows after a data refresh.
     */
    protected List   progressItems = new ArrayList();
    private DoerAppManageProgress context;
    private NoScrollListView    listView;
    ManageProgressAdapter     progressAdapter;
    public int[]       iconIds      = {R.drawable.home_sel, R.drawable.mine_nor};
    List<OrderInfo> listItems    = new ArrayList<OrderInfo>();
    ScrollView scrollView;
    
    private ImageView backButton;
    /**
     * Collects the seven header views so that one loop can attach the click listener. Week, month
     * and warn have no case in onClick and fall through to default.
     */
    List         textViews   = new ArrayList();
    
    /**
     * Starts at "5", which matches the five-day button, and is forwarded to the detail screen by
     * openDetail.
     */
    private String   days        = "5";
    
    /**
     * Becomes true on the first press of any day button and is never reset here.
     */
    boolean   daysChanged = false;
    
    public Handler messageHandler = new ProgressHandler(this);

    /**
     * Must run after setContentView, because of the findViewById calls, and after context is set,
     * because the adapter is built with it.
     */
    final void initViews() {
        backButton = (ImageView)findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        scrollView = (ScrollView)findViewById(R.id.scrollView);
        weekView = (TextView)findViewById(R.id.tv_week);
        monthView = (TextView)findViewById(R.id.tv_mouth);
        warnView = (TextView)findViewById(R.id.tv_warn);
        mainView = (TextView)findViewById(R.id.tv_main);
        salaveView = (TextView)findViewById(R.id.tv_salave);
        openView = (TextView)findViewById(R.id.tv_open);
        carView = (TextView)findViewById(R.id.tv_car);
        fiveButton = (TextView)findViewById(R.id.btn_five);
        tenButton = (TextView)findViewById(R.id.btn_ten);
        fiftyButton = (TextView)findViewById(R.id.btn_fifty);
        fiveButton.setOnClickListener(this);
        tenButton.setOnClickListener(this);
        fiftyButton.setOnClickListener(this);
        mainView.setOnClickListener(this);
        salaveView.setOnClickListener(this);
        openView.setOnClickListener(this);
        carView.setOnClickListener(this);
        textViews.add(weekView);
        textViews.add(monthView);
        textViews.add(warnView);
        textViews.add(mainView);
        textViews.add(salaveView);
        textViews.add(openView);
        textViews.add(carView);
        for (int i = 0; i < textViews.size(); i++) {
            TextView tv = (TextView)textViews.get(i);
            tv.setOnClickListener(this);
        }
        listView = (NoScrollListView)findViewById(R.id.listView);
        progressAdapter = new ManageProgressAdapter(context, progressItems);
        listView.setAdapter(progressAdapter);
    }

    /**
     * The day span is sent as the string parameter "day", for example "10" after the ten-day
     * button.
     */
    final void loadLinkProgress(String day) {
        Map linkMap = new HashMap();
        linkMap.put("day", day);
        RequestHelper.postWithCookie(context, "Pm/GetLinkProgress",
                linkMap, new ProgressMetricsCallback(this));
    }

    /**
     * Uses the postWithCookie overload with no parameter map.
     */
    private void loadProduceProgress() {
        RequestHelper.postWithCookie(context, "Pm/GetProduceProgress",
                new ProgressSummaryCallback(this));
    }

    final void loadOverallProgress() {
        RequestHelper.postWithCookie(context, "Pm/GetOverallProgress",
                new ProgressItemCallback(this));
    }

    /**
     * The detail activity reads typeID with getInt and pdFiCode and days with getString, so these
     * extras must keep their int and String types.
     */
    public void openDetail(Class cls, int typeId, String pdFiCode) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        intent.putExtra("typeID", typeId);
        intent.putExtra("pdFiCode", pdFiCode);
        intent.putExtra("days", days);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_five:
                // The request uses its own argument, so updating days after it does not change
                // what is sent. All three text colors are reset to white, and only the background
                // marks the selection.
                loadLinkProgress("5");
                days = "5";
                fiveButton.setTextColor(Color.WHITE);
                tenButton.setTextColor(Color.WHITE);
                fiftyButton.setTextColor(Color.WHITE);
                fiveButton.setBackgroundResource(R.color.green);
                tenButton.setBackgroundResource(android.R.color.darker_gray);
                fiftyButton.setBackgroundResource(android.R.color.darker_gray);
                daysChanged = true;
                break;
            case R.id.btn_ten:
                loadLinkProgress("10");
                days = "10";
                fiveButton.setTextColor(Color.WHITE);
                tenButton.setTextColor(Color.WHITE);
                fiftyButton.setTextColor(Color.WHITE);
                fiveButton.setBackgroundResource(android.R.color.darker_gray);
                tenButton.setBackgroundResource(R.color.green);
                fiftyButton.setBackgroundResource(android.R.color.darker_gray);
                daysChanged = true;
                break;
            case R.id.btn_fifty:
                // The btn_fifty button requests and stores "15".
                loadLinkProgress("15");
                days = "15";
                fiveButton.setTextColor(Color.WHITE);
                tenButton.setTextColor(Color.WHITE);
                fiftyButton.setTextColor(Color.WHITE);
                fiveButton.setBackgroundResource(android.R.color.darker_gray);
                tenButton.setBackgroundResource(android.R.color.darker_gray);
                fiftyButton.setBackgroundResource(R.color.green);
                daysChanged = true;
                break;
            case R.id.tv_main:
                // Type ids 0 to 3 all stay at or below 3, so DoerAppManageProgressDetail calls
                // Pm/GetProductLinkProgresses and needs no stateCode extra.
                openDetail(DoerAppManageProgressDetail.class, 0, "S03");
                break;
            case R.id.tv_salave:
                openDetail(DoerAppManageProgressDetail.class, 1, "S04");
                break;
            case R.id.tv_open:
                openDetail(DoerAppManageProgressDetail.class, 2, "S07");
                break;
            case R.id.tv_car:
                openDetail(DoerAppManageProgressDetail.class, 3, "S05");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doerapp_manage_progress);
        context = this;
        // The loading dialog is shown before the request. ProgressSummaryCallback receives this
        // activity.
        LoadingDialog.show(context, "数据加载中。。。");
        loadProduceProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

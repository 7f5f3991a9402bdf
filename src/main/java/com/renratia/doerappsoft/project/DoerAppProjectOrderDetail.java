/*
 * Lists order details for the current year. onCreate sets the layout and title, then loadData
 * shows a loading dialog and posts time=ThisYear to Pro/GetManuCwOdr with an
 * OrderDetailListCallback that holds this activity. initViews binds a ProjectProgressDetailAdapter
 * to the items list and wires the back button.
 */
package com.renratia.doerappsoft.project;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.adapter.ProjectProgressDetailAdapter;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoerAppProjectOrderDetail  extends FragmentActivity implements View.OnClickListener
{
    /**
     * Assigned in onCreate before loadData, which needs it as the Context for both the dialog and
     * the request.
     */
    private DoerAppProjectOrderDetail activity;
    private ImageView backButton;
    private ProjectProgressDetailAdapter adapter;

    public int[] iconIds = {R.drawable.home_sel, R.drawable.mine_nor};
    /**
     * The same list object is handed to the adapter in initViews.
     */
    List items = new ArrayList();

    private String[] weekOptions = {"本周", "上周"};
    private String[] monthOptions = {"本月", "上月"};
    private String[] yearOptions = {"本年", "去年"};

    private void loadData() {
        LoadingDialog.show(activity, "数据加载中。。。");
        Map postExtras = new HashMap();
        // The range is fixed at ThisYear; this screen sends no other time value.
        postExtras.put("time", "ThisYear");
        RequestHelper.postWithCookie(activity, "Pro/GetManuCwOdr",  postExtras, new OrderDetailListCallback(this));
    }

    public Handler handler = new OrderDetailHandler(this);

    final void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        ListView listView = (ListView)findViewById(R.id.listView);
        adapter = new ProjectProgressDetailAdapter(activity,
                items);
        listView.setAdapter(adapter);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;


        }
    }

    /**
     * activity is set before loadData needs it, and the title view is looked up only after
     * setContentView has inflated the layout.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doerapp_project_order_detail);

        activity = this;

        TextView title = (TextView)findViewById(R.id.title);
        title.setText("下单");
        loadData();
    }

    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Detail list for one production stage. onCreate reads typeID, pdFiCode and days from the extras,
 * shows a loading dialog, and picks one of two endpoints from typeId. loadProgress posts pdFiCode
 * and days, plus stateCode for the by-state endpoint, to a ProgressDetailCallback. That callback
 * and ProgressDetailHandler are given this activity.
 */
package com.renratia.doerappsoft.manage;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.adapter.ProjectNewDetailAdapter;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoerAppManageProgressDetail extends Activity implements OnClickListener
{

    private ListView          listView;
    public int[]        iconIds        = {R.drawable.home_sel, R.drawable.mine_nor};
    List  listItems      = new ArrayList();
    protected List progressItems = new ArrayList();
    public String[]     tabTitles      = {"七天", "七天", "本月", "本月", "本年", "本年"};
    private DoerAppManageProgressDetail context;
    private ImageView          backButton;
    private ScrollView         scrollView;
    private int                typeId;
    private String             stateCode;
    private String             pdFiCode;
    private String             days;
    private boolean            loaded         = false;
    private List          cachedItems    = new ArrayList();
    public Handler messageHandler = new ProgressDetailHandler(this);

    /**
     * The adapter wraps listItems directly, so items added to that list appear once the adapter is
     * notified.
     */
    final void initViews() {
        backButton = (ImageView)findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        scrollView = (ScrollView)findViewById(R.id.scrollView);
        listView = (ListView)findViewById(R.id.listView);
        ProjectNewDetailAdapter adapter = new ProjectNewDetailAdapter(context, listItems);
        listView.setAdapter(adapter);
    }

    /**
     * stateCode is added only when the service string equals the by-state endpoint exactly, so any
     * other spelling sends no stateCode.
     */
    private void loadProgress(String service) {
        Map linkMap = new HashMap();
        linkMap.put("pdFiCode", pdFiCode);
        linkMap.put("days", days);
        if (service.equals("Pm/GetProductLinkProgressesByState")) {
            linkMap.put("stateCode", stateCode);
        }
        RequestHelper.postWithCookie(context, service, linkMap,
                new ProgressDetailCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doerapp_project_new_detail);
        context = this;
        // getInt returns 0 when typeID is absent, which selects the plain endpoint.
        typeId = getIntent().getExtras().getInt("typeID");
        pdFiCode = getIntent().getExtras().getString("pdFiCode");
        days = getIntent().getExtras().getString("days");
        ((TextView)findViewById(R.id.title)).setText("进度明细");
        LoadingDialog.show(context, "数据加载中。。。");
        // DoerAppManageProgress sends only 0 to 3, so that screen always lands in the else branch.
        // A caller using an id above 3 must also supply stateCode, or null is sent.
        if (typeId > 3) {
            stateCode = getIntent().getExtras().getString("stateCode");
            System.out.println(stateCode);
            loadProgress("Pm/GetProductLinkProgressesByState");
        } else {
            loadProgress("Pm/GetProductLinkProgresses");
        }
        System.out.println(pdFiCode);
    }

   

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

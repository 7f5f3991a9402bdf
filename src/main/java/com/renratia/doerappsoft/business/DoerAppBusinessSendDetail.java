/*
 * Shipment list for one of three types, chosen by the integer extra "typeID". onCreate sets the
 * title from typeTitles and posts year 2015 to apiPaths[typeIndex] with id 1. SendDetailCallback
 * and SendDetailHandler receive the reply. initViews is not called in onCreate; it binds a
 * ProcessProgressAdapter over the items list when something else calls it.
 */
package com.renratia.doerappsoft.business;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.adapter.ProcessProgressAdapter;
import com.renratia.doerappsoft.net.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoerAppBusinessSendDetail extends Activity implements View.OnClickListener {

    private ImageView backButton;
    private LinearLayout scrollContainer;
    /**
     * Indexed by typeIndex, in parallel with apiPaths.
     */
    public String[] typeTitles = new String[] {"超期未出库", "出货预警", "按时出库"};
    
    /**
     * Entries 1 and 2 name the same path, and requestData sends the same parameters for both.
     */
    private String[] apiPaths = new String[] {
               "Bm/GetShipmentOverdues",
               "Bm/GetShipmentWarnings",
               "Bm/GetShipmentWarnings",
    };

    private DoerAppBusinessSendDetail activity;

    private ProcessProgressAdapter adapter;

    public int[] imageIds = { R.drawable.home_sel, R.drawable.mine_nor };
    List items = new ArrayList();
    private List entries = new ArrayList();
    private String[] futuresLabels = { "期货", "2014", "2013" };
    private String[] clientLabels = { "客户", "2014", "2013" };
    private String[] seasonLabels = { "季别", "2014", "2013" };
    private String[] groupLabels = { "分组", "2014", "2013" };

    int typeIndex;
    public Handler handler = new SendDetailHandler(this);

    final void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        scrollContainer = (LinearLayout) findViewById(R.id.scrollView);
        ListView listView = (ListView) findViewById(R.id.listView);
        
        // Given the items field itself, the same list that the rest of this class refers to.
        adapter = new ProcessProgressAdapter(activity, items);
        listView.setAdapter(adapter);

    }

    private void requestData(int id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("year", "2015");
        RequestHelper.postWithCookie(activity, apiPaths[typeIndex], params, new SendDetailCallback(this, id));
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doerapp_business_progress);

        activity = this;

        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the intent has no extras, and a missing typeID reads as 0. A
        // value outside 0 to 2 throws when it indexes typeTitles.
        typeIndex = extras.getInt("typeID");
        ((TextView) findViewById(R.id.title)).setText(typeTitles[typeIndex]);

        // Sent before initViews has created the adapter, which does not exist until initViews
        // runs.
        requestData(1);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_back:
            this.finish();
            break;

        }
    }
    
}

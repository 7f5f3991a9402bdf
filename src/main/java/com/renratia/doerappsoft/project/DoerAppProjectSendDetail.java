/*
 * Lists samples for one period and kind, chosen by the typeID extra. onCreate reads typeID, sets
 * the title from titles and calls loadData, which picks the endpoint and posts the matching
 * timeKeys entry with a SendDetailDataCallback holding this activity and a message code. initViews
 * binds a ProjectNewDetailAdapter to the items list and wires the back button.
 */
package com.renratia.doerappsoft.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.adapter.ProjectNewDetailAdapter;
import com.renratia.doerappsoft.net.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoerAppProjectSendDetail extends Activity implements View.OnClickListener
{
    private DoerAppProjectSendDetail activity;
    private ImageView backButton;
    private TextView titleText, countText, totalText;
    private ListView listView;

    public int[] iconIds = {R.drawable.home_sel, R.drawable.mine_nor};
    List items = new ArrayList();
    int typeId;
    /**
     * Three entries per period, so typeId / 3 selects the period: PastSevenDay, ThisMonth or
     * ThisYear. For example, typeId 7 gives 7 / 3 = 2, which is ThisYear, and titles follows the
     * same layout.
     */
    public String[] timeKeys = {"PastSevenDay", "PastSevenDay", "PastSevenDay",
            "ThisMonth", "ThisMonth", "ThisMonth",
            "ThisYear", "ThisYear", "ThisYear", };
    public String[] titles = {"七天", "七天", "七天",
            "本月", "本月", "本月",
            "本年", "本年", "本年",};


    final void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        titleText = (TextView)findViewById(R.id.tv_title1);
        countText = (TextView)findViewById(R.id.tv_count);
        totalText = (TextView)findViewById(R.id.tv_total);

        listView = (ListView) findViewById(R.id.listView);
        ProjectNewDetailAdapter adapter = new ProjectNewDetailAdapter(activity, items);
        listView.setAdapter(adapter);
    }

    private void loadData(int messageWhat) {
        Map postExtras = new HashMap();
        postExtras.put("time", timeKeys[typeId]);
        String url;
        // the first entry of each period lists sent samples, the others samples still to send
        if(typeId==0 || typeId==3 || typeId == 6){
            url = "Pro/GetSampleSendeds";
        }else{
            url = "Pro/GetSampleToSends";
        }
        // For typeId 4 this posts time=ThisMonth to Pro/GetSampleToSends; for typeId 3 it posts
        // the same time to Pro/GetSampleSendeds.
        RequestHelper.postWithCookie(activity, url,  postExtras, new SendDetailDataCallback(this, messageWhat));
    }

    public Handler handler = new SendDetailHandler(this);

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doerapp_project_new_detail);

        activity = this;

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getInt yields 0 when typeID is missing, which gives the seven-day sent-samples view. A
        // value outside 0 to 8 makes titles[typeId] throw ArrayIndexOutOfBoundsException.
        typeId = bundle.getInt("typeID");
        TextView title = (TextView)findViewById(R.id.title);
        title.setText(titles[typeId]);
        loadData(0x03);
    }

    protected void onDestroy() {
        super.onDestroy();
    }
}

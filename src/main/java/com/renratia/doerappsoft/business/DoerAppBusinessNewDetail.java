/*
 * Lists new orders for one period chosen by the typeID extra. onCreate reads typeID, sets the
 * title from titles[typeId] and requests data with message code 3. The request goes to
 * Bm/GetNewOdrList for even typeIDs and Bm/GetNewOdrOutList for odd ones, always with
 * timeKeys[typeId] as the period. BusinessNewDetailResultCallback and BusinessNewDetailHandler,
 * both given this activity, process the reply.
 */
package com.renratia.doerappsoft.business;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.adapter.BusinessNewsAdapter;
import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoerAppBusinessNewDetail extends Activity implements
        View.OnClickListener {
    private DoerAppBusinessNewDetail context;
    private ListView listView;
    private ImageView backButton;
    private TextView titleView;
    private TextView countView;
    private TextView totalView;
    public int[] iconResIds = {R.drawable.home_sel,
            R.drawable.mine_nor};
    List<OrderInfo> items = new ArrayList<OrderInfo>();
    /**
     * Indexed by typeId 0 to 5; each period appears twice so both buttons of a period send the
     * same key.
     */
    public String[] timeKeys = {"InOneWeek", "InOneWeek", "ThisMonth",
            "ThisMonth", "ThisYear", "ThisYear"};
    /**
     * Same indexing as timeKeys, giving the screen title for each typeId.
     */
    public String[] titles = {"七天", "七天", "本月", "本月", "本年", "本年"};
    int typeId;

    final void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_title1);
        countView = (TextView) findViewById(R.id.tv_count);
        totalView = (TextView) findViewById(R.id.tv_total);
        listView = (ListView) findViewById(R.id.listView);
        // The adapter is built over items, which the reply handling fills.
        BusinessNewsAdapter adapter = new BusinessNewsAdapter(context, items);
        listView.setAdapter(adapter);
    }

    public Handler handler = new BusinessNewDetailHandler(this);

    /**
     * Example: typeId 3 sends "ThisMonth" and keeps Bm/GetNewOdrOutList; typeId 2 sends
     * "ThisMonth" to Bm/GetNewOdrList.
     */
    private void loadData(final int msgWhat) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("time", timeKeys[typeId]);
        String url = "Bm/GetNewOdrOutList";
        switch (typeId) {
            case 0:
            case 2:
            case 4:
                url = "Bm/GetNewOdrList";
                break;
            default:
                break;
        }
        RequestHelper.postWithCookie(context, url, map,
                new BusinessNewDetailResultCallback(this, msgWhat));
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.doerapp_project_new_detail);
        context = DoerAppBusinessNewDetail.this;
        // getExtras() returns null if the activity starts without extras, and a typeID outside 0
        // to 5 would overrun timeKeys and titles.
        typeId = getIntent().getExtras().getInt("typeID");
        TextView tv = (TextView) findViewById(R.id.title);
        tv.setText(titles[typeId]);
        // Message code 3 tags this request's reply for the callback.
        loadData(3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

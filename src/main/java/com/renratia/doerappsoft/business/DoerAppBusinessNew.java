/*
 * Requests new-order data for a time period and leads to detail lists. onCreate sets the layout,
 * shows a loading dialog and posts the one-week key to Bm/GetNewOdr with message code 1.
 * BusinessNewResultCallback and BusinessNewHandler, both built with this activity, take the reply.
 * onClick turns each of six buttons into a DoerAppBusinessNewDetail launch with typeID 0 to 5.
 */
package com.renratia.doerappsoft.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoerAppBusinessNew extends Activity implements View.OnClickListener {
    private DoerAppBusinessNew context;
    private ImageView backButton;
    private LinearLayout button1;
    private LinearLayout button2;
    private LinearLayout button3;
    private LinearLayout button4;
    private LinearLayout button5;
    private LinearLayout button6;
    ScrollView scrollView;
    private TextView sevenDay1;
    private TextView sevenDay2;
    private TextView month1;
    private TextView month2;
    private TextView year1;
    private TextView year2;
    public int[] iconResIds = {R.drawable.home_sel,
            R.drawable.mine_nor};
    /**
     * Collects OrderInfo rows; this class never reads or writes it outside its declaration.
     */
    List<OrderInfo> items = new ArrayList<OrderInfo>();
    /**
     * Filled by initViews in the order seven-day pair, month pair, year pair, so a position in the
     * list always means the same label.
     */
    List<TextView> dateViews = new ArrayList<TextView>();

    /**
     * Binds six period labels and six buttons and registers this activity as their click listener;
     * the add order decides the dateViews positions.
     */
    final void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        sevenDay1 = (TextView) findViewById(R.id.tv_seven1);
        sevenDay2 = (TextView) findViewById(R.id.tv_seven2);
        month1 = (TextView) findViewById(R.id.tv_mouth1);
        month2 = (TextView) findViewById(R.id.tv_mouth2);
        year1 = (TextView) findViewById(R.id.tv_year1);
        year2 = (TextView) findViewById(R.id.tv_year2);
        button1 = (LinearLayout) findViewById(R.id.btn_1);
        button2 = (LinearLayout) findViewById(R.id.btn_2);
        button3 = (LinearLayout) findViewById(R.id.btn_3);
        button4 = (LinearLayout) findViewById(R.id.btn_4);
        button5 = (LinearLayout) findViewById(R.id.btn_5);
        button6 = (LinearLayout) findViewById(R.id.btn_6);
        dateViews.add(sevenDay1);
        dateViews.add(sevenDay2);
        dateViews.add(month1);
        dateViews.add(month2);
        dateViews.add(year1);
        dateViews.add(year2);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
    }

    /**
     * Created during field initialisation with this activity, before onCreate runs.
     */
    public Handler handler = new BusinessNewHandler(this);

    /**
     * Posts {"time": key} to Bm/GetNewOdr; msgWhat goes to the callback so each reply can be
     * matched to its request.
     */
    void loadData(String key, final int msgWhat) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("time", key);
        RequestHelper.postWithCookie(context, "Bm/GetNewOdr", map, new BusinessNewResultCallback(this, msgWhat));
    }

    /**
     * typeId indexes the detail screen's timeKeys and titles arrays, so only 0 to 5 are valid.
     */
    public void openDetail(Class<?> target, int typeId) {
        Intent intent = new Intent();
        intent.setClass(DoerAppBusinessNew.this.context, target);
        intent.putExtra("typeID", typeId);
        startActivity(intent);
    }

    @Override
    public void onClick(android.view.View v) {
        // btn_1 to btn_6 map to typeIDs 0 to 5 in order; on the detail screen, even ids use one
        // list endpoint and odd ids the other for the same period.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_1:
                openDetail(DoerAppBusinessNewDetail.class, 0);
                break;
            case R.id.btn_2:
                openDetail(DoerAppBusinessNewDetail.class, 1);
                break;
            case R.id.btn_3:
                openDetail(DoerAppBusinessNewDetail.class, 2);
                break;
            case R.id.btn_4:
                openDetail(DoerAppBusinessNewDetail.class, 3);
                break;
            case R.id.btn_5:
                openDetail(DoerAppBusinessNewDetail.class, 4);
                break;
            case R.id.btn_6:
                openDetail(DoerAppBusinessNewDetail.class, 5);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.doerapp_business_new);
        // Set before the loading dialog and loadData, since both take context.
        context = DoerAppBusinessNew.this;
        LoadingDialog.show(context, "数据加载中。。。");
        // Only the one-week key is requested at start, tagged with message code 1.
        loadData("InOneWeek", 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Shows nine tiles in three period groups, labeled seven-day, month and year, three tiles per
 * group. onCreate shows a loading dialog and calls loadHandInDesign for the InOneWeek range, which
 * posts the time to the GetHandInDesign endpoint with a SendSummaryCallback holding this activity
 * and a message code. initViews looks up the labels and buttons and makes this activity the click
 * listener. Each tile click opens DoerAppProjectSendDetail through openDetail with a typeID from 0
 * to 8.
 */
package com.renratia.doerappsoft.project;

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

public class DoerAppProjectSend extends Activity implements View.OnClickListener
{
    private DoerAppProjectSend activity;
    private ImageView backButton;
    private LinearLayout button1, button2, button3,button4, button5, button6, button7;
    private LinearLayout button8, button9;
    private TextView sevenDayText1, sevenDayText2, sevenDayText3;
    private TextView monthText1,monthText2, monthText3;
    private TextView yearText1, yearText2, yearText3;
    ScrollView scrollView;

    public int[] iconIds = {R.drawable.home_sel, R.drawable.mine_nor};
    List<OrderInfo> items = new ArrayList<OrderInfo>();
    /**
     * Holds the nine labels grouped three per period in seven-day, month, year order, the same
     * grouping that typeID 0 to 8 follows in DoerAppProjectSendDetail's timeKeys.
     */
    List<TextView> textViews = new ArrayList<TextView>();

    /**
     * time is sent as the time field; messageWhat is not read here and goes with this activity to
     * SendSummaryCallback. onCreate calls this with InOneWeek and 1.
     */
    void loadHandInDesign(String time, int messageWhat){
        Map postExtras = new HashMap();
        postExtras.put("time", time);
        RequestHelper.postWithCookie(activity, "/Pro/GetHandInDesign",  postExtras, new SendSummaryCallback(this, messageWhat));

    }

    /**
     * Built with this activity at construction; it is public, so code outside the class can post
     * to it.
     */
    public Handler handler = new SendHandler(this);

    /**
     * Must run after setContentView, since every label and button is looked up by id and cast to
     * the expected view type.
     */
    final void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        scrollView = (ScrollView) findViewById(R.id.scrollView);

        sevenDayText1 = (TextView) findViewById(R.id.tv_seven1);
        sevenDayText2 = (TextView) findViewById(R.id.tv_seven2);
        sevenDayText3 = (TextView) findViewById(R.id.tv_seven3);

        monthText1 = (TextView) findViewById(R.id.tv_mouth1);
        monthText2 = (TextView) findViewById(R.id.tv_mouth2);
        monthText3 = (TextView) findViewById(R.id.tv_mouth3);

        yearText1 = (TextView) findViewById(R.id.tv_year1);
        yearText2 = (TextView) findViewById(R.id.tv_year2);
        yearText3 = (TextView) findViewById(R.id.tv_year3);

        button1 = (LinearLayout) findViewById(R.id.btn_1);
        button2 = (LinearLayout) findViewById(R.id.btn_2);
        button3 = (LinearLayout) findViewById(R.id.btn_3);
        button4 = (LinearLayout) findViewById(R.id.btn_4);
        button5 = (LinearLayout) findViewById(R.id.btn_5);
        button6 = (LinearLayout) findViewById(R.id.btn_6);
        button7 = (LinearLayout)findViewById(R.id.btn_7);
        button8 = (LinearLayout) findViewById(R.id.btn_8);
        button9 = (LinearLayout) findViewById(R.id.btn_9);

        // The add order fixes each label's position: 0 to 2 are the seven-day labels, 3 to 5 the
        // month labels and 6 to 8 the year labels.
        textViews.add(sevenDayText1);
        textViews.add(sevenDayText2);
        textViews.add(sevenDayText3);
        textViews.add(monthText1);
        textViews.add(monthText2);
        textViews.add(monthText3);
        textViews.add(yearText1);
        textViews.add(yearText2);
        textViews.add(yearText3);

        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
    }

    /**
     * Passes typeID as an int extra. DoerAppProjectSendDetail indexes its nine-entry timeKeys and
     * titles arrays with it, so the value must stay within 0 to 8.
     */
    public void openDetail(Class pClass, int typeID) {
        Intent intent = new Intent();
        intent.setClass(activity, pClass);
        intent.putExtra("typeID", typeID);
        startActivity(intent);
    }

    /**
     * btn_N opens the detail with typeID N-1. For example, btn_4 sends 3, which the detail screen
     * maps to ThisMonth and the Pro/GetSampleSendeds endpoint.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_1:
                openDetail(DoerAppProjectSendDetail.class, 0);
                break;
            case R.id.btn_2:
                openDetail(DoerAppProjectSendDetail.class, 1);
                break;
            case R.id.btn_3:
                openDetail(DoerAppProjectSendDetail.class, 2);
                break;
            case R.id.btn_4:
                openDetail(DoerAppProjectSendDetail.class, 3);
                break;
            case R.id.btn_5:
                openDetail(DoerAppProjectSendDetail.class, 4);
                break;
            case R.id.btn_6:
                openDetail(DoerAppProjectSendDetail.class, 5);
                break;
            case R.id.btn_7:
                openDetail(DoerAppProjectSendDetail.class, 6);
                break;
            case R.id.btn_8:
                openDetail(DoerAppProjectSendDetail.class, 7);
                break;
            case R.id.btn_9:
                openDetail(DoerAppProjectSendDetail.class, 8);
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doerapp_project_send);

        activity = this;
        // The dialog opens before the first request, and nothing in this class closes it.
        LoadingDialog.show(activity, "数据加载中。。。");
        loadHandInDesign("InOneWeek", 1);
    }

    protected void onDestroy() {
        super.onDestroy();
    }
}

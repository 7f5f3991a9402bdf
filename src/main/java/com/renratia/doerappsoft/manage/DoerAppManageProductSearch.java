/*
 * Screen for choosing an order group, a work-order code and a date range, then opening
 * DoerAppManageProductCountList with them. onCreate reads the "type" extra and wires the views. It
 * then shows a loading dialog and posts Pm/GetAreaCombo and Pm/GetShopCombo, giving each callback
 * this activity and a message flag. ProductSearchHandler, bound to messageHandler, builds the two
 * spinners from firstItems and secondItems. The selection listeners write orderGroup and woCode,
 * while the preset buttons and the date picker set startDate and endDate, and the search button
 * sends all of them on as extras.
 */
package com.renratia.doerappsoft.manage;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.DateUtils;
import com.renratia.doerappsoft.untils.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DoerAppManageProductSearch extends FragmentActivity implements OnClickListener
{
    Spinner        firstSpinner;
    Spinner        secondSpinner;
    TextView       startDateView;
    TextView       endDateView;
    private Calendar calendar;
    /**
     * Set by onClick to record which of the two date views opened the picker, so a picked date can
     * be routed to the start or the end field.
     */
    protected boolean isStartDate;
    /**
     * Date strings from DateUtils or the picker; on search they are sent under the extra keys
     * "DesignCode" (start) and "All" (end).
     */
    protected String  startDate;
    protected String  endDate;
    /**
     * Self-reference assigned in onCreate before any request or intent uses it; it is null until
     * then.
     */
    DoerAppManageProductSearch context;
    // 第一个下拉框的item
    String[]      firstItems;
    /**
     * Title of the selected first-spinner item, written by ProductSearchFirstSelectListener; it
     * stays null if nothing was ever selected and is sent as "OrderGroup".
     */
    protected String orderGroup;
    /**
     * Title of the selected second-spinner item, written by ProductSearchSecondSelectListener and
     * sent as "WoCode".
     */
    protected String woCode;
    public int[]         tabIcons            = {R.drawable.home_sel, R.drawable.mine_nor};
    // 第一个下拉框的item的list
    List firstItemList = new ArrayList();
    private List  cachedItems        = new ArrayList();
    private ImageView backButton;
    private TextView  thisWeekView;
    private TextView  lastWeekView;
    private TextView  thisMonthView;
    private TextView  lastMonthView;
    private TextView  yearView;
    private String    type;
    /**
     * Created with the activity on the main thread, so messages from the network callbacks are
     * handled on the UI thread where the spinners can be touched.
     */
    public Handler messageHandler = new ProductSearchHandler(this);
    // 第二个下拉框的item
    protected String[] secondItems;
    // 第二个下拉框的item的list
    protected List secondItemList        = new ArrayList();
    /**
     * 请求 Pm/GetAreaCombo
     */
    private void loadAreaCombo(int handlerFlag) {
    	RequestHelper.postWithCookie(context, "Pm/GetAreaCombo", null, new ProductSearchAreaCallback(this, handlerFlag));
    }

    /**
     * 请求 Pm/GetShopCombo
     */
    private void loadShopCombo(int handlerFlag) {
    	RequestHelper.postWithCookie(context, "Pm/GetShopCombo", null, new ProductSearchShopCallback(this, handlerFlag));
    }

    /**
     * Must run after setContentView. It starts the screen in the "this week" state: the this-week
     * button is green, the rest are gray, and the range runs from getWeekStart to today, exactly
     * as a press on btn_thisweek would set it.
     */
    private void initViews() {
        backButton = (ImageView)findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        firstSpinner = (Spinner)findViewById(R.id.spinner);
        secondSpinner = (Spinner)findViewById(R.id.spinner1);
        firstSpinner.setOnItemSelectedListener(new ProductSearchFirstSelectListener(this));
        secondSpinner.setOnItemSelectedListener(new ProductSearchSecondSelectListener(this));
        Button btn_search = (Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        thisWeekView = (TextView)findViewById(R.id.btn_thisweek);
        lastWeekView = (TextView)findViewById(R.id.btn_lastweek);
        thisMonthView = (TextView)findViewById(R.id.btn_thismonth);
        lastMonthView = (TextView)findViewById(R.id.btn_lastmonth);
        yearView = (TextView)findViewById(R.id.btn_year);
        startDateView = (TextView)findViewById(R.id.startdata);
        endDateView = (TextView)findViewById(R.id.enddata);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        thisWeekView.setOnClickListener(this);
        lastWeekView.setOnClickListener(this);
        thisMonthView.setOnClickListener(this);
        lastMonthView.setOnClickListener(this);
        yearView.setOnClickListener(this);
        thisWeekView.setBackgroundResource(R.color.green);
        lastWeekView.setBackgroundResource(android.R.color.darker_gray);
        thisMonthView.setBackgroundResource(android.R.color.darker_gray);
        lastMonthView.setBackgroundResource(android.R.color.darker_gray);
        yearView.setBackgroundResource(android.R.color.darker_gray);
        endDate = DateUtils.getToday();
        startDate = DateUtils.getWeekStart();
        endDateView.setText(endDate);
        startDateView.setText(startDate);
    }
   
    @Override
    public void onClick(View v) {
        Intent intent = null;
        // The preset cases each turn one button green and the other four gray, then write the same
        // values to the fields and to the two date views, so the views and the extras never
        // disagree.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_search:
                intent = new Intent(context, DoerAppManageProductCountList.class);
                // The intent is started from the activity context with FLAG_ACTIVITY_NEW_TASK as
                // well; the extra keys below must match what the list screen reads.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("OrderGroup", orderGroup);
                intent.putExtra("WoCode", woCode);
                intent.putExtra("DesignCode", startDate);
                intent.putExtra("All", endDate);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.startdata:
                // Id 0 maps to the date picker in onCreateDialog. isStartDate is set right after;
                // this is in time because the date is only delivered later, when the user picks
                // it.
                showDialog(0);
                isStartDate = true;
                break;
            case R.id.enddata:
                showDialog(0);
                isStartDate = false;
                break;
            case R.id.btn_thisweek:
                // 本周
                thisWeekView.setBackgroundResource(R.color.green);
                lastWeekView.setBackgroundResource(android.R.color.darker_gray);
                thisMonthView.setBackgroundResource(android.R.color.darker_gray);
                lastMonthView.setBackgroundResource(android.R.color.darker_gray);
                yearView.setBackgroundResource(android.R.color.darker_gray);
                endDate = DateUtils.getToday();
                startDate = DateUtils.getWeekStart();
                endDateView.setText(endDate);
                startDateView.setText(startDate);
                break;
            case R.id.btn_lastweek:
                thisWeekView.setBackgroundResource(android.R.color.darker_gray);
                lastWeekView.setBackgroundResource(R.color.green);
                thisMonthView.setBackgroundResource(android.R.color.darker_gray);
                lastMonthView.setBackgroundResource(android.R.color.darker_gray);
                yearView.setBackgroundResource(android.R.color.darker_gray);
                // Unlike this week, last week comes from two getDaysAgo offsets (8 and 1) rather
                // than from a week-start helper.
                endDate = DateUtils.getDaysAgo(1);
                startDate = DateUtils.getDaysAgo(8);
                endDateView.setText(endDate);
                startDateView.setText(startDate);
                break;
            case R.id.btn_thismonth:
                thisWeekView.setBackgroundResource(android.R.color.darker_gray);
                lastWeekView.setBackgroundResource(android.R.color.darker_gray);
                thisMonthView.setBackgroundResource(R.color.green);
                lastMonthView.setBackgroundResource(android.R.color.darker_gray);
                yearView.setBackgroundResource(android.R.color.darker_gray);
                endDate = DateUtils.getToday();
                startDate = DateUtils.getMonthDate(0);
                endDateView.setText(endDate);
                startDateView.setText(startDate);
                break;
            case R.id.btn_lastmonth:
                thisWeekView.setBackgroundResource(android.R.color.darker_gray);
                lastWeekView.setBackgroundResource(android.R.color.darker_gray);
                thisMonthView.setBackgroundResource(android.R.color.darker_gray);
                lastMonthView.setBackgroundResource(R.color.green);
                yearView.setBackgroundResource(android.R.color.darker_gray);
                // Last month takes its end from getMonthDate(1) and its start from
                // getPreviousMonthStart(0).
                endDate = DateUtils.getMonthDate(1);
                startDate = DateUtils.getPreviousMonthStart(0);
                endDateView.setText(endDate);
                startDateView.setText(startDate);
                break;
            case R.id.btn_year:
                thisWeekView.setBackgroundResource(android.R.color.darker_gray);
                lastWeekView.setBackgroundResource(android.R.color.darker_gray);
                thisMonthView.setBackgroundResource(android.R.color.darker_gray);
                lastMonthView.setBackgroundResource(android.R.color.darker_gray);
                yearView.setBackgroundResource(R.color.green);
                // One Date instance feeds both calls, so the start and the end are taken from the
                // same year.
                Date dt = new Date();
                endDate = DateUtils.getYearEnd(dt);
                startDate = DateUtils.getYearStart(dt);
                endDateView.setText(endDate);
                startDateView.setText(startDate);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doerapp_manager_progress_search);
        context = this;
        Intent intent = getIntent();
        // May be null when the caller sends no "type"; it is passed through unchanged on search.
        type = intent.getStringExtra("type");
        initViews();
        LoadingDialog.show(context, "数据加载中。。。");
        loadAreaCombo(1);
        loadShopCombo(2);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        AlertDialog dialog = null;
        switch (id) {
            case 0:
                calendar = Calendar.getInstance();
                DatePickerDialog.OnDateSetListener listener = new ProductSearchDateListener(this);
                dialog = new DatePickerDialog(this, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                break;
            case 1:
                calendar = Calendar.getInstance();
                TimePickerDialog.OnTimeSetListener time = new ProductSearchTimeListener(this);
                dialog = new TimePickerDialog(this, time, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                        false);
                break;
        }
        return dialog;
    }
}

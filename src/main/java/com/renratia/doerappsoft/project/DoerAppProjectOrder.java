/*
 * Shows an order summary screen. onCreate sets the layout, stores the activity reference and calls
 * loadData, which shows a loading dialog and posts to Pro/GetPlaceOdr through RequestHelper with
 * an OrderSummaryCallback that holds this activity. initViews wires the back button and three
 * image tiles, each of which opens DoerAppProjectOrderDetail. It also sets up three period
 * spinners with their own listeners, and a WebView that first posts the user's login to the
 * server. The view fields are package-visible, and the listener, page client, callback and handler
 * objects are each built with this activity.
 */
package com.renratia.doerappsoft.project;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.app.ServerUrl;
import com.renratia.doerappsoft.model.ProductInfo;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.LoadingDialog;
import com.renratia.doerappsoft.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.EncodingUtils;

public class DoerAppProjectOrder extends FragmentActivity implements View.OnClickListener
{
    /**
     * Set to this in onCreate before loadData runs; loadData, openActivity and initViews all pass
     * it as the Context, so it must be assigned first.
     */
    DoerAppProjectOrder activity;
    WebView webView;
    private ImageView backButton, firstImage, secondImage, thirdImage;
    TextView newText, orderText, orderRateText;
    ScrollView scrollView;
    List<ProductInfo> items = new ArrayList<ProductInfo>();
    public int[] iconIds = {R.drawable.home_sel, R.drawable.mine_nor};
    boolean dataLoaded;

    /**
     * Index 0 is the current period and index 1 the previous one, for this week and last week; the
     * spinner is preselected at index 0, and the month and year arrays follow the same order.
     */
    String[] weekOptions = {"本周", "上周"};
    String[] monthOptions = {"本月", "上月"};
    String[] yearOptions = {"本年", "去年"};
    private Spinner weekSpinner, monthSpinner, yearSpinner;
    String selectedTime;

    /**
     * Starts pClass with a plain Intent carrying no extras, so the started screen receives no
     * parameters from here.
     */
    private void openActivity(Class pClass) {
        startActivity(new Intent(activity, pClass));
    }

    /**
     * Needs the layout from onCreate's setContentView to be in place, because every view here is
     * looked up by id and cast to the type the layout is expected to hold.
     */
    final void initViews() {
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        backButton = (ImageView) findViewById(R.id.btn_back);
        firstImage = (ImageView) findViewById(R.id.img_01);
        secondImage = (ImageView) findViewById(R.id.img_02);
        thirdImage = (ImageView) findViewById(R.id.img_03);
        newText = (TextView) findViewById(R.id.tv_new);
        orderText = (TextView) findViewById(R.id.tv_order);
        orderRateText = (TextView) findViewById(R.id.tv_order_rate);

        backButton.setOnClickListener(this);
        firstImage.setOnClickListener(this);
        secondImage.setOnClickListener(this);
        thirdImage.setOnClickListener(this);
        weekSpinner = (Spinner) findViewById(R.id.spinner1);
        ArrayAdapter weekAdapter = new ArrayAdapter(activity,
                R.layout.activity_textview, weekOptions);
        weekSpinner.setAdapter(weekAdapter);
        // Preselects the current period before the listener below is attached.
        weekSpinner.setSelection(0, true);
        weekSpinner.setOnItemSelectedListener(new OrderWeekSpinnerListener(this));

        monthSpinner = (Spinner) findViewById(R.id.spinner2);
        ArrayAdapter monthAdapter = new ArrayAdapter(activity,
                R.layout.activity_textview, monthOptions);
        monthSpinner.setAdapter(monthAdapter);
        monthSpinner.setSelection(0, true);
        monthSpinner.setOnItemSelectedListener(new OrderMonthSpinnerListener(this));

        yearSpinner = (Spinner) findViewById(R.id.spinner3);
        ArrayAdapter yearAdapter = new ArrayAdapter(activity,
                R.layout.activity_textview, yearOptions);
        yearSpinner.setAdapter(yearAdapter);
        yearSpinner.setSelection(0, true);
        yearSpinner.setOnItemSelectedListener(new OrderYearSpinnerListener(this));



        webView = (WebView) findViewById(R.id.webView);
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setAllowFileAccess(true);// allow access to filesystem
        ws.setLoadWithOverviewMode(true);
        // Page loads go to the network instead of the WebView cache, so a chart reloaded for a new
        // period is fetched fresh.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setUserAgentString(null);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());

        // Replaces the plain WebViewClient set just above, so the OrderPageClient, which receives
        // this activity, is the client in effect for page loads.
        webView.setWebViewClient(new OrderPageClient(this));

        // Logs the chart URL for the one-week range: ServerUrl.buildUrl output ending in time=,
        // with InOneWeek appended.
        Log.e("DoerAppProject",ServerUrl.buildUrl(activity, "Pro/GetManuOdrChart?time=")+ "InOneWeek");
        // Builds the form body userId=<id>&password=<password>&accountId=1. Uri.encode
        // percent-escapes reserved characters, so a value containing & or = cannot split the
        // fields. The result is turned into UTF-8 bytes because postUrl takes a byte array.
        String postData =  "userId=" +
                Uri.encode(UserSession.getInstance(activity).getUserId()) +
                "&password=" +
                Uri.encode(UserSession.getInstance(activity).getPassword()) +
                "&accountId=" +

                "1";
        // log in inside the web view before the chart pages are loaded
        webView.postUrl(ServerUrl.buildUrl(activity, "Login/Login"), EncodingUtils.getBytes(postData, "UTF-8"));
    }

    /**
     * Shows the loading dialog, then starts the POST. Nothing in this method closes the dialog;
     * the response goes to OrderSummaryCallback, which receives this activity.
     */
    private void loadData() {
        LoadingDialog.show(activity, "数据加载中。。。");

        RequestHelper.postWithCookie(activity, "Pro/GetPlaceOdr",  new OrderSummaryCallback(this));
    }

    /**
     * Built with this activity when the object is constructed; it is public, so code outside the
     * class can post messages to it.
     */
    public Handler handler = new OrderHandler(this);



    /**
     * All three image tiles open the same DoerAppProjectOrderDetail screen; clicks on any other id
     * fall through the switch and are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.img_01:
                openActivity(DoerAppProjectOrderDetail.class);
                break;
            case R.id.img_02:
                openActivity(DoerAppProjectOrderDetail.class);
                break;
            case R.id.img_03:
                openActivity(DoerAppProjectOrderDetail.class);
                break;
        }
    }


    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doerapp_project_order);

        // Must come before loadData, which passes activity to LoadingDialog and RequestHelper;
        // with the two lines swapped they would receive null.
        activity = this;
        loadData();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // webView is assigned only in initViews, so it stays null if that never ran. destroy
        // releases the page and resources the view holds.
        if (webView != null) {
            webView.clearView();
            webView.destroy();
        }
    }
}

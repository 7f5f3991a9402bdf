/*
 * Shows business charts in a WebView behind a server login and offers buttons that lead to other
 * business screens. initViews wires the buttons, hides and configures the WebView, installs
 * BusinessWebViewClient and posts the session's user id and password to the login path.
 * BusinessTouchListener is then attached, and both helpers receive this activity. titles and types
 * line up by position, and index starts at 1.
 */
package com.renratia.doerappsoft.business;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.app.ServerUrl;
import com.renratia.doerappsoft.untils.UserSession;

import org.apache.http.util.EncodingUtils;

public class DoerAppBusiness extends FragmentActivity implements View.OnClickListener {
    WebView webView;
    private ImageView backButton;
    private ImageView newButton;
    private ImageView sendButton;
    private ImageView progressButton;
    private ImageView orderButton;
    protected boolean pageLoaded;
    TextView titleView;
    DoerAppBusiness context;
    public int[] iconResIds = {R.drawable.home_sel,
            R.drawable.mine_nor};
    /**
     * In the same order as types, so one index picks both a title and its chart type key.
     */
    String[] titles = {"销售金额表", "订单利润与成本对比图", "月毛利走势图"};
    String[] types = {"SellCmp", "GainCwCost", "Profit"};
    /**
     * Starts at the second pair, "订单利润与成本对比图" with "GainCwCost".
     */
    int index = 1;

    /**
     * Starts target in a new task with no extras.
     */
    private void openPage(Class<?> target) {
        Intent intent = new Intent(DoerAppBusiness.this.context, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        newButton = (ImageView) findViewById(R.id.btn_new);
        sendButton = (ImageView) findViewById(R.id.btn_send);
        progressButton = (ImageView) findViewById(R.id.btn_progress);
        orderButton = (ImageView) findViewById(R.id.btn_order);
        backButton.setOnClickListener(this);
        newButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        progressButton.setOnClickListener(this);
        orderButton.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.webView);
        // Stays transparent until the WebView client changes its alpha.
        webView.setAlpha(0f);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 允许javascript自动打开窗口
        settings.setPluginState(WebSettings.PluginState.ON); // 设置支持插件。
        settings.setAllowFileAccess(true); // 设置允许访问文件数据
        settings.setLoadWithOverviewMode(true);// 将图片调整到适合webview的大小
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Passing null restores the WebView's default user agent.
        settings.setUserAgentString(null);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setWebChromeClient(new WebChromeClient());
        // The client is set before postUrl below so the login page's finish event reaches it.
        webView.setWebViewClient(new BusinessWebViewClient(this));
        Log.e("DoerAppProject", "http://www.appserver.exampleBm/GetBusinessChart?year=2014&type = GainCwCost");
        // Form-encoded body; Uri.encode escapes characters such as & and = in the id and password,
        // and accountId is fixed at 1.
        String postData = "userId=" +
                Uri.encode(UserSession.getInstance(context).getUserId()) + "&password=" +
                Uri.encode(UserSession.getInstance(context).getPassword()) + "&accountId=1";
        webView.postUrl(ServerUrl.buildUrl(context, "Login/Login"),
                EncodingUtils.getBytes(postData, "UTF-8"));
        titleView = (TextView) findViewById(R.id.tv_title);
        // titleView is bound above so the touch listener has it before any touch arrives.
        webView.setOnTouchListener(new BusinessTouchListener(this));
    }

    @Override
    public void onClick(android.view.View v) {
        // Button-to-screen mapping: btn_progress opens Profit, btn_new opens New, btn_send opens
        // Progress and btn_order opens Send.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_progress:
                openPage(DoerAppBusinessProfit.class);
                break;
            case R.id.btn_new:
                openPage(DoerAppBusinessNew.class);
                break;
            case R.id.btn_send:
                openPage(DoerAppBusinessProgress.class);
                break;
            case R.id.btn_order:
                openPage(DoerAppBusinessSend.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.doerapp_business);
        // Must be set before initViews, which passes it to UserSession and ServerUrl.
        context = DoerAppBusiness.this;
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView is set in initViews, which onCreate always runs, so it is non-null here.
        webView.clearView();
        webView.destroy();
    }
}

/*
 * Shows a production chart page in a WebView and offers buttons that open search screens. onCreate
 * sets the layout, stores the activity in context, and initViews wires the buttons, configures a
 * hidden WebView and posts the session's user id and password to the server's login path.
 * EmcPageClient reacts to that login page finishing by loading the Finish chart and reveals the
 * WebView when a later page finishes. EmcTouchListener switches between the Prod and Finish charts
 * on horizontal swipes. Both helpers read and write this activity's webView, titleView, context,
 * pageLoaded, productionMode and finishMode.
 */
package com.renratia.doerappsoft.app.emc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.app.ServerUrl;
import com.renratia.doerappsoft.manage.DoerAppManageProductCarSearch;
import com.renratia.doerappsoft.manage.DoerAppManageProductDaySearch;
import com.renratia.doerappsoft.manage.DoerAppManageProductSearch;
import com.renratia.doerappsoft.untils.UserSession;

import org.apache.http.util.EncodingUtils;

public class DoerAppManageEmc extends FragmentActivity implements View.OnClickListener {
    WebView webView;
    private ImageView backButton;
    private ImageView newButton;
    private ImageView sendButton;
    private ImageView progressButton;
    private ImageView orderButton;
    /**
     * While false, the next finished page makes EmcPageClient load the Finish chart instead of
     * showing the view; it is set true by that client and by any swipe.
     */
    protected boolean pageLoaded;
    TextView titleView;
    /**
     * True after a left swipe loads the Prod chart; EmcTouchListener keeps it opposite to
     * finishMode, and both start false so either swipe direction works first.
     */
    protected boolean productionMode;
    protected boolean finishMode;
    /**
     * Assigned in onCreate before initViews, which needs it for UserSession and ServerUrl; the two
     * helpers also read it to build chart URLs.
     */
    DoerAppManageEmc context;
    public int[] iconResIds = {R.drawable.home_sel,
            R.drawable.mine_nor};

    /**
     * Starts target in a new task and passes param as the "type" extra, so one search screen can
     * serve two buttons.
     */
    private void openList(Class<?> target, String param) {
        Intent intent = new Intent(DoerAppManageEmc.this.context, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", param);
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
        // Kept transparent until EmcPageClient sets alpha to 1, so the login response page stays
        // hidden.
        webView.setAlpha(0f);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 允许javascript自动打开窗口
        settings.setPluginState(WebSettings.PluginState.ON); // 设置支持插件。
        settings.setAllowFileAccess(true); // 设置允许访问文件数据
        settings.setLoadWithOverviewMode(true);// 将图片调整到适合webview的大小
        // Every load goes to the network instead of the cache, so each swipe fetches the chart
        // again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Passing null restores the WebView's default user agent.
        settings.setUserAgentString(null);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setWebChromeClient(new WebChromeClient());
        // The client is set before postUrl below so the login page's finish event reaches it.
        webView.setWebViewClient(new EmcPageClient(this));
        // Form-encoded body; Uri.encode escapes characters such as & and = in the id and password
        // so they cannot split fields, and accountId is fixed at 1.
        String postData = "userId=" +
                Uri.encode(UserSession.getInstance(context).getUserId()) + "&password=" +
                Uri.encode(UserSession.getInstance(context).getPassword()) + "&accountId=1";
        webView.postUrl(ServerUrl.buildUrl(context, "Login/Login"),
                EncodingUtils.getBytes(postData, "UTF-8"));
        titleView = (TextView) findViewById(R.id.tv_title);
        // The listener writes to titleView, so it is registered only after titleView is bound.
        webView.setOnTouchListener(new EmcTouchListener(this));
    }

    @Override
    public void onClick(android.view.View v) {
        // Progress and new open the same search screen with different type labels; send and order
        // start their screens with no extras.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_progress:
                openList(DoerAppManageProductSearch.class, "产量");
                break;
            case R.id.btn_new:
                openList(DoerAppManageProductSearch.class, "产值");
                break;
            case R.id.btn_send:
                Intent sendIntent = new Intent(DoerAppManageEmc.this.context,
                        DoerAppManageProductDaySearch.class);
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(sendIntent);
                break;
            case R.id.btn_order:
                Intent orderIntent = new Intent(DoerAppManageEmc.this.context,
                        DoerAppManageProductCarSearch.class);
                orderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(orderIntent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.doerapp_manage_emc);
        context = this;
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

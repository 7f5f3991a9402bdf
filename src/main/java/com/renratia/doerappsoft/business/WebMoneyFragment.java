/*
 * Shows a gross-profit chart page in a WebView and holds the state for a summary request chain. On
 * activity creation the WebView is hidden, configured and logged in by posting the session's user
 * id and password to Login/Login. WebPageClient then loads the chart page and makes the view
 * visible once that page finishes, using chartLoaded to tell the two loads apart. loadSummary
 * posts to Bm/GetGain, and MoneySummaryCallback with WebMoneyHandler fills summaryList and the
 * text views.
 */
package com.renratia.doerappsoft.business;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.app.ServerUrl;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.util.EncodingUtils;

public class WebMoneyFragment extends Fragment {

    public int[] tabIcons = {R.drawable.home_sel, R.drawable.mine_nor};
    List summaryList = new ArrayList();
    ScrollView scrollView;
    TextView orderAmountView;
    TextView sellAmountView;
    TextView receiveAmountView;
    TextView grossProfitView;
    TextView grossProfitRateView;
    WebView webView;
    private List pendingItems = new ArrayList();
    FragmentActivity activity;
    public Handler handler = new WebMoneyHandler(this);
    private String[] years = {"2015", "2014", "2013"};
    protected boolean chartLoaded;

    /**
     * Posts year=date to Bm/GetGain; on a successful reply the callback adds one entry and sends msgWhat
     * to handler, so msgWhat picks the next step.
     */
    void loadSummary(String date, int msgWhat) {
        Map params = new HashMap();
        params.put("year", date);
        RequestHelper.postWithCookie(activity, "Bm/GetGain", params, new MoneySummaryCallback(this, msgWhat));
    }

    private void initWebView() {
        webView = (WebView) getView().findViewById(R.id.webView);
        // Alpha 0 keeps the login result from being seen; WebPageClient sets it back to 1 after
        // the second page finishes.
        webView.setAlpha(0);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setPluginState(WebSettings.PluginState.ON);

        // 允许打开文件
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A null user agent makes the WebView use its default one.
        webSettings.setUserAgentString(null);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // 利用WebChromeClient
        webView.setWebChromeClient(new WebChromeClient());
        // 利用WebViewClient
        webView.setWebViewClient(new WebPageClient(this));

        // Form values are encoded so that '&' or '=' in them cannot add parameters
        String postData = "userId=" + Uri.encode(UserSession.getInstance(activity).getUserId())
                + "&password=" + Uri.encode(UserSession.getInstance(activity).getPassword())
                + "&accountId=" + 1;

        // When this page finishes, WebPageClient takes its first branch, so this post must be the
        // view's first load while chartLoaded is false.
        webView.postUrl(ServerUrl.buildUrl(activity, "Login/Login"),
                EncodingUtils.getBytes(postData, "UTF-8"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LayoutInflater factory = LayoutInflater.from(getActivity());
        final View myView = factory.inflate(R.layout.doerapp_business_money_three,
                null);
        // activity is cached for loadSummary and for the session lookups in initWebView, which
        // runs after this.
        this.activity = getActivity();
        return myView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initWebView uses getView(), which is available only after onCreateView returns, so setup
        // runs here.
        initWebView();
    }
}

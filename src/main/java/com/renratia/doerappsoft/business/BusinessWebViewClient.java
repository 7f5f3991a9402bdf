/*
 * Web client for DoerAppBusiness. The first finished page loads the "GainCwCost" chart for 2015.
 * Any later finished page, including that chart, sets the web view's alpha to 1 so it becomes
 * visible.
 */
package com.renratia.doerappsoft.business;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renratia.doerappsoft.app.ServerUrl;

class BusinessWebViewClient extends WebViewClient {

    final DoerAppBusiness business;

    BusinessWebViewClient(DoerAppBusiness business) {
        this.business = business;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!business.pageLoaded) {
            // Set before loadUrl so that the chart page's own finish takes the else branch rather
            // than loading the chart again and again.
            business.pageLoaded = true;
            String loadUrl = ServerUrl.buildUrl(business.context, "Bm/GetBusinessChart?");
            loadUrl += "year=2015&";
            loadUrl += "type=GainCwCost";

            business.webView.loadUrl(loadUrl);
        } else {
            business.webView.setAlpha(1);
        }
        super.onPageFinished(view, url);
    }

}

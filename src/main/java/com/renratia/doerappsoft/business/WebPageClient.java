package com.renratia.doerappsoft.business;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renratia.doerappsoft.app.ServerUrl;

class WebPageClient extends WebViewClient {
    final WebMoneyFragment outer;

    WebPageClient(WebMoneyFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The login page finishes first; then the chart is loaded and shown once it has finished
        if (!this.outer.chartLoaded)
        {
            this.outer.chartLoaded = true;
            // The chart always asks for year=2015, whatever year is used elsewhere.
            this.outer.webView.loadUrl(ServerUrl.buildUrl(this.outer.activity, "Bm/GainCompareChart?") + "year=2015");
        } else {
            // Reset so the next finished page triggers another chart load.
            this.outer.chartLoaded = false;
            this.outer.webView.setAlpha(1);
        }
        super.onPageFinished(view, url);
    }
}

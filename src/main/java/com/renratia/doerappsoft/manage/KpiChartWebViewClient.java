package com.renratia.doerappsoft.manage;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renratia.doerappsoft.app.ServerUrl;

/**
 * Two-stage load. The first page to finish triggers loading the KPI chart, and the chart's own
 * finish makes the web view visible.
 */
class KpiChartWebViewClient extends WebViewClient {

        final DoerAppManage manage;

        KpiChartWebViewClient(DoerAppManage manage)
        {
            this.manage = manage;
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            Log.e("DoerAppProject", ServerUrl.buildUrl(manage.activity, "Pm/GetKpiDayChart?type=") + "Finish");
            // pageLoaded lets the chart URL load only once. Without it, each finish of that load
            // would load the URL again, endlessly.
            if (!manage.pageLoaded)
            {
                manage.pageLoaded = true;
                manage.webView.loadUrl(ServerUrl.buildUrl(manage.activity, "Pm/GetKpiDayChart?type=") + "Finish");
            }
            else
            {
            	// The second finish is the chart, so the view is shown by setting alpha to 1.
            	manage.webView.setAlpha(1f);
            }
            super.onPageFinished(view, url);
        }
    }

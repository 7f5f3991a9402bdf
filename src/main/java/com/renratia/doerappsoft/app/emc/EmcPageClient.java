/*
 * Drives the two-step page load of DoerAppManageEmc: the first finished page, the login post,
 * triggers a load of the Finish chart, and any finished page after that makes the hidden WebView
 * visible.
 */
package com.renratia.doerappsoft.app.emc;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renratia.doerappsoft.app.ServerUrl;

class EmcPageClient extends WebViewClient {
    final DoerAppManageEmc emc;

    EmcPageClient(DoerAppManageEmc emc) {
        super();
        this.emc = emc;
    }

    // 登录页加载完成后加载成衣产量图表，图表加载完成后再显示WebView
    @Override
    public void onPageFinished(WebView view, String url) {
        Log.e("DoerAppProject", ServerUrl.buildUrl(emc.context, "Pm/GetKpiDayChart?type=")
                + "Finish");
        // The flag stops an endless cycle, since the chart load itself ends in another
        // onPageFinished call.
        if (!emc.pageLoaded) {
            emc.pageLoaded = true;
            emc.webView.loadUrl(ServerUrl.buildUrl(emc.context,
                    "Pm/GetKpiDayChart?type=") + "Finish");
        } else {
            emc.webView.setAlpha(1.0f);
        }
        super.onPageFinished(view, url);
    }

}

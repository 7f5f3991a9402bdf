/*
 * Drives the chart web view's loading: the first finished page, the login POST, triggers loading
 * the RtClientAmt chart, and any later finished page makes the hidden view visible.
 */
package com.renratia.doerappsoft.finance;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renratia.doerappsoft.app.ServerUrl;

class FinanceWebClient extends WebViewClient{
	final DoerAppFinance activity;
	
	FinanceWebClient(DoerAppFinance activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		if (!activity.chartStarted) {
			activity.chartStarted = true;
			activity.webView.loadUrl(ServerUrl.buildUrl(activity.self,"Fin/GetFinanceChart?type=") + "RtClientAmt");
		} else {
			activity.webView.setAlpha(1);
		}
		super.onPageFinished(view, url);
	}
}

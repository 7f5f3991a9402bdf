package com.renratia.doerappsoft.project;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renratia.doerappsoft.app.ServerUrl;

class OrderPageClient extends WebViewClient {

	final DoerAppProjectOrder order;

	OrderPageClient(DoerAppProjectOrder order) {
		this.order = order;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// The first finish (the login page) chains a ThisYear chart load; later finishes, of that
		// chart or of a period chosen in a spinner, set alpha to 1.
		if (!order.dataLoaded) {
			order.dataLoaded = true;
			order.webView.loadUrl(ServerUrl.buildUrl(order.activity,
					"Pro/GetManuOdrChart?time=")
					+ "ThisYear");
		} else {
			order.webView.setAlpha(1);
		}
		super.onPageFinished(view, url);
	}
}

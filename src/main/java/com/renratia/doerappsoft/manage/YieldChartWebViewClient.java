package com.renratia.doerappsoft.manage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renratia.doerappsoft.app.ServerUrl;

/** Loads the yield chart once the login page has finished, so the chart has the login's session. */
class YieldChartWebViewClient extends WebViewClient {

	final DoerAppManageProduct product;
	private boolean chartLoaded;

	YieldChartWebViewClient(DoerAppManageProduct product) {
		this.product = product;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (!chartLoaded) {
			chartLoaded = true;
			view.loadUrl(ServerUrl.buildUrl(product, "Pm/YieldChart"));
		}
		super.onPageFinished(view, url);
	}
}

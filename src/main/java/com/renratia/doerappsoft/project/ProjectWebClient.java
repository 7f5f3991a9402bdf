/*
 * Chains the project chart load in DoerAppProject.webView: the first finished page triggers the
 * ThisYear chart, and each later finish makes the view opaque.
 */
package com.renratia.doerappsoft.project;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renratia.doerappsoft.app.ServerUrl;

class ProjectWebClient extends WebViewClient {

	final DoerAppProject project;

	ProjectWebClient(DoerAppProject project) {
		this.project = project;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (!project.loaded) {
			project.loaded = true;
			project.webView.loadUrl(ServerUrl
					.buildUrl(project.activity, "Pro/GetManuOdrChart?time=")
					+ "ThisYear");
		} else {
			project.webView.setAlpha(1);
		}
		super.onPageFinished(view, url);
	}
}

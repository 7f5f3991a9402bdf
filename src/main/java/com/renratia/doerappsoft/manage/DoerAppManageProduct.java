/*
 * Production screen with a WebView, logged in by posting the stored credentials as a URL-encoded
 * form to Login/Login, and three buttons that open search pages. btn_progress and btn_send both
 * open DoerAppManageProductSearch and differ only in the type extra they pass. btn_order opens
 * DoerAppManageProductDaySearch with no extra. onCreate sets activity before initViews, because
 * the web client, the session lookup and the URL builder all take it.
 */
package com.renratia.doerappsoft.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.renratia.doerappsoft.app.ServerUrl;
import com.renratia.doerappsoft.untils.UserSession;

import org.apache.http.util.EncodingUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DoerAppManageProduct extends FragmentActivity implements View.OnClickListener {

    private DoerAppManageProduct activity;
    private WebView webView;

	public int[] drawableIds = new int[] {
			com.renratia.doerappsoft.R.drawable.home_sel,
			com.renratia.doerappsoft.R.drawable.mine_nor
	};
    
	private ImageView backButton;
	
	/**
	 * Starts pClass as a new task, carrying type under the extra key "type".
	 */
	private void openSearchPage(Class pClass, String type) {
		Intent intent = new Intent(activity, pClass);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("type", type);
		startActivity(intent);
	}
	
	private ImageView sendButton;
	private ImageView progressButton;
	private ImageView orderButton;

	private void initViews() {
		backButton = (ImageView) findViewById(com.renratia.doerappsoft.R.id.btn_back);
		sendButton = (ImageView) findViewById(com.renratia.doerappsoft.R.id.btn_send);
		progressButton = (ImageView) findViewById(com.renratia.doerappsoft.R.id.btn_progress);
		orderButton = (ImageView) findViewById(com.renratia.doerappsoft.R.id.btn_order);
		
		backButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		progressButton.setOnClickListener(this);
		orderButton.setOnClickListener(this);
		
		webView = (WebView) findViewById(com.renratia.doerappsoft.R.id.webView);
		
        // 设置WebView的一些属性  
		WebSettings settings = webView.getSettings();  
        
        // 支持JS  
		settings.setJavaScriptEnabled(true);  
        
        // 支持JS自动打开新窗口  
        settings.setJavaScriptCanOpenWindowsAutomatically(true);  
        
        // 支持插件  
        settings.setPluginState(WebSettings.PluginState.ON);  
        
        settings.setAllowFileAccess(true);  
        
        settings.setLoadWithOverviewMode(true);
        
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); 
        
        // A null user agent makes WebView fall back to its default string. LOAD_NO_CACHE above
        // sends every load to the network.
        settings.setUserAgentString(null); 
        
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        
        webView.setWebChromeClient(new WebChromeClient());// 设置支持JS页面
        // Uses activity, not this; they are the same object only because onCreate assigns activity
        // before calling initViews.
        webView.setWebViewClient(new YieldChartWebViewClient(activity));
        
        Log.e( "SampleAppProject", "http://www.vendor.examplePm/YieldChart");
        
        // formValue keeps characters like & or = in the id or password from breaking the form
        // fields; accountId is fixed at 1.
        String postData = "userId=" + formValue(UserSession.getInstance(activity).getUserId()) + "&password=" + formValue(UserSession.getInstance(activity).getPassword()) + "&accountId=1";
        
        webView.postUrl(ServerUrl.buildUrl(activity, "Login/Login"), EncodingUtils.getBytes(postData, "UTF-8"));
	}

	@Override
	public void onClick(View view) {
		
		int id = view.getId();
		
		switch (id) {
		case com.renratia.doerappsoft.R.id.btn_back:
			finish();
			break;
		case com.renratia.doerappsoft.R.id.btn_progress:
			// These two buttons share one target activity and differ only in the type text passed.
			openSearchPage(DoerAppManageProductSearch.class, "产值");
			break;
		case com.renratia.doerappsoft.R.id.btn_send:
			openSearchPage(DoerAppManageProductSearch.class, "产量");
			break;
		case com.renratia.doerappsoft.R.id.btn_order:
			Intent intent = new Intent(activity, DoerAppManageProductDaySearch.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.renratia.doerappsoft.R.layout.doerapp_manage_process);
		
		activity = this;
		
		initViews();
	}

	/**
	 * Encodes values as UTF-8 form text: null becomes the text "null", and "a b&c" becomes
	 * "a+b%26c". UTF-8 exists on every Java platform, so the rethrow is not expected.
	 */
	private static String formValue(Object value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	
	@Override
	protected void onDestroy() {

		super.onDestroy();

		// destroy() releases the WebView; no WebView method may be called on it afterwards.
		webView.destroy();
	}
}

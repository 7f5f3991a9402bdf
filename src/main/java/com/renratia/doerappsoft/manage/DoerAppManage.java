/*
 * Management home screen with five image buttons and a WebView showing server pages. initViews
 * wires the buttons to this activity's onClick and configures the WebView. It then logs the
 * WebView in by posting the stored user id and password as a URL-encoded form to the server's
 * Login/Login path. onClick opens the matching sub-screen in a new task. onCreate must set
 * activity before initViews, because the session lookup and the URL builder both take it.
 */
package com.renratia.doerappsoft.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renratia.doerappsoft.app.ServerUrl;
import com.renratia.doerappsoft.untils.UserSession;

import org.apache.http.util.EncodingUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DoerAppManage extends FragmentActivity implements View.OnClickListener {

    DoerAppManage activity;
    WebView webView;
    protected boolean pageLoaded;
    protected boolean productionMode;
    protected boolean finishMode;

	public int[] drawableIds = new int[] {
			com.renratia.doerappsoft.R.drawable.home_sel,
			com.renratia.doerappsoft.R.drawable.mine_nor
	};
    
	private ImageView backButton;

	TextView titleView;
	
	private void openActivity(Class pClass) {
		Intent intent = new Intent(activity, pClass);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	
	private ImageView newButton;
	private ImageView sendButton;
	private ImageView progressButton;
	private ImageView orderButton;

	private void initViews() {
		backButton = (ImageView) findViewById(com.renratia.doerappsoft.R.id.btn_back);
		newButton = (ImageView) findViewById(com.renratia.doerappsoft.R.id.btn_new);
		sendButton = (ImageView) findViewById(com.renratia.doerappsoft.R.id.btn_send);
		progressButton = (ImageView) findViewById(com.renratia.doerappsoft.R.id.btn_progress);
		orderButton = (ImageView) findViewById(com.renratia.doerappsoft.R.id.btn_order);
		
		backButton.setOnClickListener(this);
		newButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		progressButton.setOnClickListener(this);
		orderButton.setOnClickListener(this);
		
		webView = (WebView) findViewById(com.renratia.doerappsoft.R.id.webView);
		
		// The WebView starts fully transparent; nothing in this class raises its alpha again.
		webView.setAlpha(0f);
		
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
        
        // A null user agent makes WebView use its default string.
        settings.setUserAgentString(null); 
        
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        
        webView.setWebChromeClient(new WebChromeClient());// 设置支持JS页面
        
        webView.setWebViewClient(new KpiChartWebViewClient(this));

        // Each value passes through formValue, so characters like & or = in a password cannot
        // split the form fields; accountId is fixed at 1.
        String postData = "userId=" + formValue(UserSession.getInstance(activity).getUserId()) + "&password=" + formValue(UserSession.getInstance(activity).getPassword()) + "&accountId=1";
        
        webView.postUrl(ServerUrl.buildUrl(activity, "Login/Login"), EncodingUtils.getBytes(postData, "UTF-8"));
        
        titleView = (TextView) findViewById(com.renratia.doerappsoft.R.id.tv_title);
        
        webView.setOnTouchListener(new ManageSwipeListener(this));
	}

	@Override
	public void onClick(View view) {
		
		int id = view.getId();
		
		switch (id) {
		case com.renratia.doerappsoft.R.id.btn_back:
			finish();
			break;
		case com.renratia.doerappsoft.R.id.btn_progress:
			openActivity(DoerAppManageProgress.class);
			break;
		case com.renratia.doerappsoft.R.id.btn_new:
			openActivity(DoerAppManageProductProgress.class);
			break;
		case com.renratia.doerappsoft.R.id.btn_send:
			openActivity(DoerAppManageProduct.class);
			break;
		case com.renratia.doerappsoft.R.id.btn_order:
			openActivity(DoerAppManageProductCarSearch.class);
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.renratia.doerappsoft.R.layout.doerapp_manage);
		
		activity = this;
		
		initViews();
	}
	
	/**
	 * Form-encodes any value as UTF-8 text. String.valueOf turns null into the text "null", and "a
	 * b&c" becomes "a+b%26c". UTF-8 is supported on every Java platform, so the catch is not
	 * expected to run; if it does, the exception is rethrown unchecked.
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

		// clearView blanks the page, then destroy releases the WebView; no WebView method may be
		// called afterwards.
		webView.clearView();
		webView.destroy();
	}
}

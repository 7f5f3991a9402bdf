/*
 * Hosts a finance screen whose web view first logs in by posting the session's user id and
 * password, then shows server-rendered charts. FinanceWebClient loads the first chart when the
 * login page finishes and reveals the view once a chart has loaded, while ChartTouchListener
 * switches charts by swipe; both read and write this activity's package-level fields chartStarted,
 * receiveMode, payMode, webView, titleText and self. Buttons open the pay, send, receive and order
 * screens.
 */
package com.renratia.doerappsoft.finance;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.app.ServerUrl;
import com.renratia.doerappsoft.untils.UserSession;

import org.apache.http.util.EncodingUtils;

public class DoerAppFinance extends FragmentActivity implements View.OnClickListener {

	private ImageView backButton;
	private ImageView newButton;
	private ImageView sendButton;
	private ImageView progressButton;
	private ImageView orderButton;
	/**
	 * Set in onCreate before initViews, since the URL building and session lookups there take it
	 * as context.
	 */
	DoerAppFinance self;	
	WebView webView;
	protected boolean chartStarted;
	protected boolean receiveMode;
	protected boolean payMode;
	TextView titleText;
	
	private void navigate(Class activity) {
		Intent intent = new Intent(self,activity);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	private void initViews() {

		backButton = (ImageView) findViewById(R.id.btn_back);
		newButton = (ImageView) findViewById(R.id.btn_new);
		sendButton = (ImageView) findViewById(R.id.btn_send);
		progressButton = (ImageView) findViewById(R.id.btn_progress);
		orderButton = (ImageView) findViewById(R.id.btn_order);

		backButton.setOnClickListener(this);	
		newButton.setOnClickListener(this);	
		sendButton.setOnClickListener(this);
		progressButton.setOnClickListener(this);	
		orderButton.setOnClickListener(this);
		
		webView =  (WebView)findViewById(R.id.webView);
		
		// Kept invisible until FinanceWebClient sees a chart page finish, so the login page is
		// never shown.
		webView.setAlpha(0);
		
		WebSettings webSettings  = webView.getSettings();
		 
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js自动打开窗口     
		webSettings.setPluginState(WebSettings.PluginState.ON);   
		webSettings.setAllowFileAccess(true);//设置允许访问文件数据　
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUserAgentString(null);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		 
		webView.setWebChromeClient(new WebChromeClient());
		
		webView.setWebViewClient(new FinanceWebClient(this));        
		
		Log.e("DoerAppProject",ServerUrl.buildUrl(self,"Fin/GetFinanceChart?type=") + "year=2014&" +"type = GainCwCost");  
		
        // Form body for the login POST; user id and password are URI-encoded so characters such as
        // & or = cannot split the fields.
        String postData = "userId=" + Uri.encode(UserSession.getInstance(self).getUserId()) + "&" +
                "password=" + Uri.encode(UserSession.getInstance(self).getPassword()) + "&" +
                "accountId=" + "1";
		
		  // 加载需要显示的网页
		webView.postUrl(ServerUrl.buildUrl(self,"Login/Login"),EncodingUtils.getBytes(postData, "UTF-8"));  
		
		// Looked up here so ChartTouchListener can change the title when a swipe switches charts.
		titleText = (TextView) findViewById(R.id.tv_title);
		
		webView.setOnTouchListener(new ChartTouchListener(this));
	}
	
	public int[] icons = {
		    R.drawable.home_sel,
		    R.drawable.mine_nor
	    };
	
	@Override
	public void onClick(View view) {
		// Back closes this screen; the other four buttons each open one finance screen through
		// navigate.
		switch (view.getId()) {
			case R.id.btn_back:
				this.finish();
				break;
			case R.id.btn_new:
				navigate(DoerAppFinancePay.class);
				break;
			case R.id.btn_send:
				navigate(BusinessSendActivity.class);
				break;
			case R.id.btn_progress:
				navigate(DoerAppFinanceRecv.class);
				break;
			case R.id.btn_order:
				navigate(BusinessMoneyActivity.class);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doerapp_finance);
		self = this;
		initViews();
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears and then destroys the web view so it releases its page when the activity goes
		// away; the view must not be used afterwards.
		webView.clearView();
		webView.destroy();
	}
}

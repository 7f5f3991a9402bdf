/*
 * Project dashboard screen. onCreate sets the layout and calls initViews, which wires four
 * navigation buttons to other project screens and fills three period spinners for week, month and
 * year, each with its own listener holding this activity. It then sets up a WebView that starts
 * fully transparent. That WebView posts the stored user ID and password as a form body to the
 * server's Login/Login URL, and ProjectWebClient handles its page events. onDestroy clears and
 * destroys the WebView.
 */
package com.renratia.doerappsoft.project;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.app.ServerUrl;
import com.renratia.doerappsoft.untils.UserSession;

import org.apache.http.util.EncodingUtils;

public class DoerAppProject extends FragmentActivity implements View.OnClickListener {
	/**
	 * Display labels; each array lines up index for index with the matching *Values array below.
	 */
	private String[] monthLabels = { "本月", "上月" };
	private String[] weekLabels = { "本周", "上周" };
	boolean loaded;
	DoerAppProject activity;
	private ImageView backButton;
	public int[] imageIds = { R.drawable.home_sel, R.drawable.mine_nor };
	private Spinner monthSpinner;
	private ImageView newButton;
	private ImageView orderButton;
	private ImageView progressButton;
	private ImageView sendButton;
	String tag;
	private Spinner weekSpinner;
	WebView webView;
	private String[] yearLabels = { "本年", "去年" };
	private Spinner yearSpinner;

	/**
	 * Server time keys, parallel to the label arrays: index 0 is the current period and index 1
	 * the previous one.
	 */
	String[] weekValues = { "ThisWeek", "LastWeek" };
	String[] monthValues = { "ThisMonth", "LastMonth" };
	String[] yearValues = { "ThisYear", "LastYear" };

	/**
	 * Starts the given screen with no extras.
	 */
	private void openPage(Class cla) {
		startActivity(new Intent(this.activity, cla));
	}

	private void initViews() {
		this.backButton = ((ImageView) findViewById(R.id.btn_back));
		this.newButton = ((ImageView) findViewById(R.id.btn_new));
		this.sendButton = ((ImageView) findViewById(R.id.btn_send));
		this.progressButton = ((ImageView) findViewById(R.id.btn_progress));
		this.orderButton = ((ImageView) findViewById(R.id.btn_order));
		this.backButton.setOnClickListener(this);
		this.newButton.setOnClickListener(this);
		this.sendButton.setOnClickListener(this);
		this.progressButton.setOnClickListener(this);
		this.orderButton.setOnClickListener(this);
		this.weekSpinner = (Spinner) findViewById(R.id.spinner1);
		ArrayAdapter<String> weekAdapter = new ArrayAdapter<String>(
				this.activity, R.layout.activity_textview, this.weekLabels);
		this.weekSpinner.setAdapter(weekAdapter);
		// Each spinner defaults to the current period, index 0, before its listener is attached.
		this.weekSpinner.setSelection(0, true);
		weekSpinner.setOnItemSelectedListener(new WeekSpinnerListener(this));
		this.monthSpinner = ((Spinner) findViewById(R.id.spinner2));
		ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(
				this.activity, R.layout.activity_textview, this.monthLabels);
		this.monthSpinner.setAdapter(monthAdapter);
		this.monthSpinner.setSelection(0, true);
		monthSpinner.setOnItemSelectedListener(new MonthSpinnerListener(this));
		this.yearSpinner = ((Spinner) findViewById(R.id.spinner3));
		ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(
				this.activity, R.layout.activity_textview, this.yearLabels);
		this.yearSpinner.setAdapter(yearAdapter);
		this.yearSpinner.setSelection(0, true);
		yearSpinner.setOnItemSelectedListener(new YearSpinnerListener(this));
		this.webView = ((WebView) findViewById(R.id.webView));
		// Alpha 0 keeps the WebView laid out but invisible.
		this.webView.setAlpha(0.0F);
		WebSettings webSettings = this.webView.getSettings();
		// Script, popups, plugins and file access are turned on for the loaded pages;
		// LOAD_NO_CACHE makes every load fetch from the network.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setAllowFileAccess(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// Passing null restores the WebView's default user agent.
		webSettings.setUserAgentString(null);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		this.webView.setWebChromeClient(new WebChromeClient());
		this.webView.setWebViewClient(new ProjectWebClient(this));
		// Logs the year chart URL at error level, built from the server base URL with ThisYear
		// appended.
		Log.e("DoerAppProject", ServerUrl.buildUrl(this.activity,
				"Pro/GetManuOdrChart?time=") + "ThisYear");
		// Each credential is Uri.encode-d so that a character such as & or = cannot split the form
		// body; for example a&b is sent as a%26b. accountId is fixed at 1.
		String param = "userId="
				+ Uri.encode(UserSession.getInstance(this.activity).getUserId())
				+ "&password="
				+ Uri.encode(UserSession.getInstance(this.activity).getPassword())
				+ "&accountId=1";
		// postUrl sends the UTF-8 bytes of the form string as the POST body.
		this.webView.postUrl(ServerUrl.buildUrl(this.activity, "Login/Login"),
				EncodingUtils.getBytes(param, "UTF-8"));
	}

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_new:
			openPage(DoerAppProjectNew.class);
			break;
		case R.id.btn_send:
			openPage(DoerAppProjectSend.class);
			break;
		case R.id.btn_progress:
			openPage(DoerAppProjectProgress.class);
			break;
		case R.id.btn_order:
			openPage(DoerAppProjectOrder.class);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.doerapp_project);
		// activity must be set before initViews, because the adapters, UserSession and URL
		// building all use this.activity.
		this.activity = this;
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The page is cleared before the WebView is destroyed.
		this.webView.clearView();
		this.webView.destroy();
	}
}

package com.renratia.doerappsoft.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.renratia.doerappsoft.ErpServerTest;
import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.model.OrderInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BusinessTest extends ErpServerTest {

	private String url(String path) {
		return "http://127.0.0.1:" + server.port() + "/" + path;
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static Intent click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	private static void swipe(View view, float fromX, float toX) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, 100, 0));
	}

	/** The chart the WebView asks for once its login page has finished, and the server's page of it. */
	private String chartAfterLogin(WebView webView, String chart) throws Exception {
		shadowOf(webView).getWebViewClient().onPageFinished(webView, url("Login/Login"));
		assertEquals(url(chart), shadowOf(webView).getLastLoadedUrl());
		return fetch(chart);
	}

	@Test
	public void homeShowsTheChartsAndOpensTheFourScreens() throws Exception {
		login("admin", "1");
		DoerAppBusiness home = Robolectric.buildActivity(DoerAppBusiness.class).setup().get();
		String page = chartAfterLogin(home.webView, "Bm/GetBusinessChart?year=2015&type=GainCwCost");
		assertTrue(page.contains("订单利润与成本对比图 2015") && page.contains("<tr><td>5月</td><td>180000</td><td>70000</td></tr>"));

		// The first swipe steps from index 0 to the chart already shown; the next one moves on.
		swipe(home.webView, 500, 100);
		swipe(home.webView, 500, 100);
		assertEquals("月毛利走势图", home.titleView.getText().toString());
		assertEquals(url("Bm/GetBusinessChart?year=2015&type=Profit"), shadowOf(home.webView).getLastLoadedUrl());
		assertTrue(fetch("Bm/GetBusinessChart?year=2015&type=Profit").contains("<tr><td>5月</td><td>70000</td><td>28.0%</td></tr>"));

		assertEquals(DoerAppBusinessNew.class.getName(), click(home, R.id.btn_new).getComponent().getClassName());
		assertEquals(DoerAppBusinessProgress.class.getName(), click(home, R.id.btn_send).getComponent().getClassName());
		assertEquals(DoerAppBusinessProfit.class.getName(), click(home, R.id.btn_progress).getComponent().getClassName());
		assertEquals(DoerAppBusinessSend.class.getName(), click(home, R.id.btn_order).getComponent().getClassName());
	}
}

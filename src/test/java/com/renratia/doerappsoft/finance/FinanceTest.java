/*
 * Exercises the finance section against the test server after an admin login. It covers the home
 * screen's two swipeable charts and four buttons, the payables and receivables pagers with a total
 * tab and a detail tab, the shipment summary and the yearly gain screen. A pager page is reached
 * by moving the ViewPager and idling the main looper before its fragment is looked up. Lists are
 * read through their own adapters once waitFor sees one attached, and a row's texts are joined
 * with "|".
 */
package com.renratia.doerappsoft.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.renratia.doerappsoft.ErpServerTest;
import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.untils.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

public class FinanceTest extends ErpServerTest {

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The texts of a list row as the list's own adapter makes it. */
	private static String row(ListView list, int position, int... ids) {
		View row = list.getAdapter().getView(position, null, list);
		StringBuilder texts = new StringBuilder();
		for (int id : ids) {
			texts.append(texts.length() > 0 ? "|" : "").append(text(row, id));
		}
		return texts.toString();
	}

	private static String opened(Activity screen, int button) {
		screen.findViewById(button).performClick();
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	/** The pager's page at position, after the looper has built it. */
	private static Fragment page(Activity screen, int position) {
		ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
		// Selecting the page and idling the looper lets the pager create and attach that page's
		// fragment before it is looked up.
		pager.setCurrentItem(position);
		shadowOf(Looper.getMainLooper()).idle();
		return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
	}

	private static ListView list(Fragment page) throws InterruptedException {
		ListView list = (ListView) page.getView().findViewById(R.id.listView);
		// An adapter being set is taken as the sign that the page's rows have loaded.
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	@Test
	@Config(shadows = PostingWebView.class)
	public void homeLoadsTheChartsAndOpensTheFourScreens() throws Exception {
		login("admin", "1");
		// A password holding &, =, % and + checks that the posted form keeps those characters as
		// typed.
		UserSession.getInstance(RuntimeEnvironment.getApplication()).setPassword("1&a=b%+");
		DoerAppFinance screen = Robolectric.buildActivity(DoerAppFinance.class).setup().get();
		assertEquals("admin 1&a=b%+", PostingWebView.form.get("userId") + " " + PostingWebView.form.get("password"));
		String chart = "http://127.0.0.1:" + server.port() + "/Fin/GetFinanceChart?type=";
		// Firing the login page's finish makes the screen load its first chart, RtClientAmt.
		shadowOf(screen.webView).getWebViewClient().onPageFinished(screen.webView, "Login/Login");
		assertEquals(chart + "RtClientAmt", shadowOf(screen.webView).getLastLoadedUrl());
		String page = fetch("Fin/GetFinanceChart?type=RtClientAmt");
		assertTrue(page, page.contains("回款对比图表") && page.contains("<td>优衣服饰</td><td>38000</td><td>26500</td>"));

		// A swipe from x=300 to x=100 moves to the debt chart and the reverse swipe comes back,
		// with the title following the chart each time.
		swipe(screen.webView, 300, 100);
		assertEquals(chart + "ReceiveAmt", shadowOf(screen.webView).getLastLoadedUrl());
		assertEquals("客户欠款分析", screen.titleText.getText().toString());
		page = fetch("Fin/GetFinanceChart?type=ReceiveAmt");
		assertTrue(page, page.contains("<td>优衣服饰</td><td>11400</td>") && page.contains("<td>星辰童装</td><td>17500</td>"));
		swipe(screen.webView, 100, 300);
		assertEquals(chart + "RtClientAmt", shadowOf(screen.webView).getLastLoadedUrl());
		assertEquals("回款对比图表", screen.titleText.getText().toString());

		// The ids open the screens as asserted here, e.g. btn_send opens the shipment screen and
		// btn_order the gain screen.
		assertEquals(DoerAppFinancePay.class.getName(), opened(screen, R.id.btn_new));
		assertEquals(BusinessSendActivity.class.getName(), opened(screen, R.id.btn_send));
		assertEquals(DoerAppFinanceRecv.class.getName(), opened(screen, R.id.btn_progress));
		assertEquals(BusinessMoneyActivity.class.getName(), opened(screen, R.id.btn_order));
	}

	@Test
	public void payablesListTheWeeksTotalAndDetailRows() throws Exception {
		login("admin", "1");
		DoerAppFinancePay screen = Robolectric.buildActivity(DoerAppFinancePay.class).setup().get();
		// The title sits in the activity's own layout, so it is read from the decor view.
		assertEquals("应付", text(screen.getWindow().getDecorView(), R.id.title));
		ListView total = list(page(screen, 0));
		assertEquals(6, total.getAdapter().getCount());
		shadowOf(Looper.getMainLooper()).idle();
		// After idling, the list has laid out a child view for each of its six rows.
		assertEquals(6, total.getChildCount());
		assertEquals("面料|未付|7500", row(total, 1, R.id.amt1, R.id.amt2, R.id.amt3));
		assertEquals("加工费|已付|4000", row(total, 4, R.id.amt1, R.id.amt2, R.id.amt3));

		ListView detail = list(page(screen, 1));
		assertEquals(4, detail.getAdapter().getCount());
		int[] columns = { R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5 };
		// In each detail row the last column is the first less the next two: 18000 − 10000 − 500 =
		// 7500, and below 9000 − 4000 − 0 = 5000.
		assertEquals("宏达面料|18000|10000|500|7500", row(detail, 0, columns));
		// Only the week's rows: the supplier's older bill of 15000 is left out.
		assertEquals("锦绣加工厂|9000|4000|0|5000", row(detail, 2, columns));

		// Clearing the server's payables table checks the empty case: the total tab still gets an
		// adapter, with no rows.
		server.data.table("payables").clear();
		DoerAppFinancePay empty = Robolectric.buildActivity(DoerAppFinancePay.class).setup().get();
		assertEquals(0, list(page(empty, 0)).getAdapter().getCount());
	}

	@Test
	public void receivablesShowThePairSumsAndTheDetailRows() throws Exception {
		login("admin", "1");
		DoerAppFinanceRecv screen = Robolectric.buildActivity(DoerAppFinanceRecv.class).setup().get();
		ReceiveAmtTotalFragment total = (ReceiveAmtTotalFragment) page(screen, 0);
		waitFor(() -> total.scrollView != null && total.scrollView.getVisibility() == View.VISIBLE);
		View root = total.getView();
		// The first figure of each trio is the sum of the other two, shown with a decimal: 48000 +
		// 23000 = 71000.0 and 1700 + 1400 = 3100.0.
		assertEquals("71000.0元|48000元|23000元", text(root, R.id.amt1) + "|" + text(root, R.id.amt3) + "|" + text(root, R.id.amt2));
		assertEquals("3100.0元|1700元|1400元", text(root, R.id.amt4) + "|" + text(root, R.id.amt6) + "|" + text(root, R.id.amt5));
		assertEquals("13500.0元", text(root, R.id.amt7));
		assertEquals("", text(root, R.id.amt10));

		// The week's two kinds, received and owed: 大货 only from the last two days' 38000.
		screen.loadData("InOneWeek", 0);
		waitFor(() -> !screen.items.isEmpty());
		// The count is read only after settle, so that rows still arriving are included.
		settle();
		assertEquals(4, screen.items.size());
		assertEquals("大货|已收|38000", ((OrderInfo) screen.items.get(0)).getTitle() + "|" + ((OrderInfo) screen.items.get(0)).getCode()
				+ "|" + ((OrderInfo) screen.items.get(0)).getStatus());

		ListView detail = list(page(screen, 1));
		assertEquals(3, detail.getAdapter().getCount());
		// The same rule as payables holds here: 38000 − 26500 − 100 = 11400.
		assertEquals("优衣服饰|38000|26500|100|11400",
				row(detail, 0, R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5));
	}

	@Test
	public void shipmentsShowTheWeeksSummary() throws Exception {
		login("admin", "1");
		BusinessSendActivity screen = Robolectric.buildActivity(BusinessSendActivity.class).setup().get();
		waitFor(() -> screen.scrollView != null && screen.scrollView.getVisibility() == View.VISIBLE);
		View root = screen.scrollView;
		// These are the same figures as the business section's shipment screen.
		assertEquals("1张单|300件|3张单|1700件|2张单|750件|66.7%|1830件|1350件", String.join("|", text(root, R.id.tv_timeout1),
				text(root, R.id.tv_timeout2), text(root, R.id.tv_warn1), text(root, R.id.tv_warn2), text(root, R.id.tv_ontime1),
				text(root, R.id.tv_ontime2), text(root, R.id.tv_rate), text(root, R.id.tv_total), text(root, R.id.tv_total1)));
		assertEquals(3, screen.items.size());
	}

	@Test
	public void gainShowsTheYearAndAnotherYearWhenChosen() throws Exception {
		login("admin", "1");
		BusinessMoneyActivity screen = Robolectric.buildActivity(BusinessMoneyActivity.class).setup().get();
		settle();
		// The same figures as the business gain tab; the rate is 241000 / 900000 = 26.8%.
		assertEquals("250000元)|900000元)|820000元)|241000元)|26.8%)", String.join("|", screen.orderText.getText(),
				screen.sellText.getText(), screen.receiveText.getText(), screen.profitText.getText(), screen.profitRateText.getText()));

		select((Spinner) screen.findViewById(R.id.spinner1), 1);
		// Choosing the second year entry reloads the figures; the sell text changing marks the
		// reply.
		waitFor(() -> screen.sellText.getText().toString().equals("740000元)"));
		// For the second year the rate is 179000 / 740000 = 24.2%.
		assertEquals("180000元)|650000元)|179000元)|24.2%)", String.join("|", screen.orderText.getText(),
				screen.receiveText.getText(), screen.profitText.getText(), screen.profitRateText.getText()));
	}
}

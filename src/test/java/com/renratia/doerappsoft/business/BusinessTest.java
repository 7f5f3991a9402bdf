/*
 * Exercises the business section against the test ERP server after an admin login. It covers the
 * home screen's swipeable charts, the yearly gain tabs, the new-order summaries with their detail
 * lists, the progress search with paging and filters, and the shipment summary with its overdue
 * and warning lists. Chart screens first load a login page in a WebView. chartAfterLogin fires
 * that page's finish callback by hand, checks which chart URL was loaded next, and fetches the
 * same path from the server to check its table. Lists fill after server replies, so each check
 * waits for an adapter or a visible view before reading rows.
 */
package com.renratia.doerappsoft.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.renratia.doerappsoft.ErpServerTest;
import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.untils.UserSession;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

public class BusinessTest extends ErpServerTest {

	private String url(String path) {
		// Absolute URL on the loopback test server, in the same form the screens load.
		return "http://127.0.0.1:" + server.port() + "/" + path;
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The texts of a row's views, joined by spaces. */
	private static String row(View row, int... ids) {
		StringBuilder texts = new StringBuilder();
		for (int id : ids) {
			// A space goes only between values, so a single id gives its text alone.
			texts.append(texts.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
		}
		return texts.toString();
	}

	private static Intent click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	/** The chart the WebView asks for once its login page has finished, and the server's page of it. */
	private String chartAfterLogin(WebView webView, String chart) throws Exception {
		// Calling the login page's finish callback directly is what makes the screen load the
		// chart URL checked next.
		shadowOf(webView).getWebViewClient().onPageFinished(webView, url("Login/Login"));
		assertEquals(url(chart), shadowOf(webView).getLastLoadedUrl());
		return fetch(chart);
	}

	@Test
	@Config(shadows = PostingWebView.class)
	public void homeShowsTheChartsAndOpensTheFourScreens() throws Exception {
		login("admin", "1");
		// A password holding &, =, % and + checks that the posted form keeps those characters as
		// typed.
		UserSession.getInstance(RuntimeEnvironment.getApplication()).setPassword("1&a=b%+");
		DoerAppBusiness home = Robolectric.buildActivity(DoerAppBusiness.class).setup().get();
		assertEquals("admin 1&a=b%+", PostingWebView.form.get("userId") + " " + PostingWebView.form.get("password"));
		// The first chart after login is the 2015 cost and profit comparison.
		String page = chartAfterLogin(home.webView, "Bm/GetBusinessChart?year=2015&type=GainCwCost");
		assertTrue(page.contains("订单利润与成本对比图 2015") && page.contains("<tr><td>5月</td><td>180000</td><td>70000</td></tr>"));

		// A swipe from x=500 to x=100 moves on to the next chart, monthly gross profit; its title
		// and URL change together.
		swipe(home.webView, 500, 100);
		assertEquals("月毛利走势图", home.titleView.getText().toString());
		assertEquals(url("Bm/GetBusinessChart?year=2015&type=Profit"), shadowOf(home.webView).getLastLoadedUrl());
		assertTrue(fetch("Bm/GetBusinessChart?year=2015&type=Profit").contains("<tr><td>5月</td><td>70000</td><td>28.0%</td></tr>"));
		swipe(home.webView, 100, 500);
		assertEquals("订单利润与成本对比图", home.titleView.getText().toString());
		// A second swipe back from the first chart wraps round to the last one, the sales table,
		// and a forward swipe from there wraps to the first again, so the three charts form a
		// ring.
		swipe(home.webView, 100, 500);
		assertEquals("销售金额表", home.titleView.getText().toString());
		assertEquals(url("Bm/GetBusinessChart?year=2015&type=SellCmp"), shadowOf(home.webView).getLastLoadedUrl());
		swipe(home.webView, 500, 100);
		assertEquals(url("Bm/GetBusinessChart?year=2015&type=GainCwCost"), shadowOf(home.webView).getLastLoadedUrl());

		// The ids open the screens as asserted here: btn_send opens the progress screen and
		// btn_progress the profit search.
		assertEquals(DoerAppBusinessNew.class.getName(), click(home, R.id.btn_new).getComponent().getClassName());
		assertEquals(DoerAppBusinessProgress.class.getName(), click(home, R.id.btn_send).getComponent().getClassName());
		assertEquals(DoerAppBusinessProfit.class.getName(), click(home, R.id.btn_progress).getComponent().getClassName());
		assertEquals(DoerAppBusinessSend.class.getName(), click(home, R.id.btn_order).getComponent().getClassName());
	}
	@Test
	public void gainShowsTheYearAnotherYearTheCompareRowsAndTheChart() throws Exception {
		login("admin", "1");
		DoerAppBusinessProgress screen = Robolectric.buildActivity(DoerAppBusinessProgress.class).setup().get();
		// Idling the main looper lets the pager build its fragments before getItem is read.
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager pager = screen.findViewById(R.id.pager);
		BusinessPagerAdapter tabs = (BusinessPagerAdapter) pager.getAdapter();
		BusinessMoneyFragment gain = (BusinessMoneyFragment) tabs.getItem(0);
		settle();
		assertEquals("250000元)", gain.orderText.getText().toString());
		assertEquals("900000元)", gain.sellText.getText().toString());
		assertEquals("820000元)", gain.receiveText.getText().toString());
		assertEquals("241000元)", gain.profitText.getText().toString());
		// The rate equals profit over sales to one decimal: 241000 / 900000 = 0.2678, shown as
		// 26.8%; for the other year 179000 / 740000 gives 24.2%.
		assertEquals("26.8%)", gain.profitRateText.getText().toString());

		// The second entry of the year spinner reloads the figures; the sell text changing is the
		// sign that the reply has arrived.
		select((Spinner) gain.getView().findViewById(R.id.spinner1), 1);
		waitFor(() -> gain.sellText.getText().toString().equals("740000元)"));
		assertEquals("180000元)", gain.orderText.getText().toString());
		assertEquals("24.2%)", gain.profitRateText.getText().toString());

		pager.setCurrentItem(1);
		ListView compare = tabs.getItem(1).getView().findViewById(R.id.listView);
		waitFor(() -> compare.getAdapter() != null);
		// The compare list has six rows, and position 4 holds May's figures.
		assertEquals(6, compare.getAdapter().getCount());
		View may = compare.getAdapter().getView(4, null, compare);
		assertEquals("5月 45000 70000 55.6% 66.7%", row(may, R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5));

		pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		// The chart is the third tab; its WebView goes through the same login and then chart
		// sequence as the home screen.
		String page = chartAfterLogin(((WebMoneyFragment) tabs.getItem(2)).webView, "Bm/GainCompareChart?year=2015");
		assertTrue(page.contains("<tr><td>5月</td><td>45000</td><td>70000</td><td>55.6%</td><td>66.7%</td></tr>"));
	}

	@Test
	public void newOrdersShowTheSummariesAndEachTileItsList() throws Exception {
		login("admin", "1");
		DoerAppBusinessNew screen = Robolectric.buildActivity(DoerAppBusinessNew.class).setup().get();
		// The null check comes first because the field may still be unset when polling starts.
		waitFor(() -> screen.scrollView != null && screen.scrollView.getVisibility() == View.VISIBLE);
		assertEquals("有3个新订单，订单数：2300，接单金额：30.6万元。", text(screen, R.id.tv_seven1));
		assertEquals("有4订单产出，产出数量：1830，产出成本：15.6万元。", text(screen, R.id.tv_seven2));
		int[] tiles = {R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6};
		int[] summaries = {R.id.tv_seven1, R.id.tv_seven2, R.id.tv_mouth1, R.id.tv_mouth2, R.id.tv_year1, R.id.tv_year2};
		// The expected dates are computed from today, so the test holds on any day.
		LocalDate today = LocalDate.now();
		String[] dates = {"订单日期：" + today.minusDays(2) + " 客户货期：" + today.plusDays(20),
				"入库日期：" + today.minusDays(1) + " 客户货期：" + today.plusDays(25)};
		for (int i = 0; i < 6; i++) {
			Intent intent = click(screen, tiles[i]);
			// Each tile passes its index, 0 to 5, as typeID.
			assertEquals(i, intent.getIntExtra("typeID", -1));
			DoerAppBusinessNewDetail list = Robolectric.buildActivity(DoerAppBusinessNewDetail.class, intent).setup().get();
			ListView rows = list.findViewById(R.id.listView);
			waitFor(() -> rows.getAdapter() != null);
			// The expected row count is the leading number of the tile's summary text, e.g. 3 from
			// the first tile's "有3个新订单…".
			String count = text(screen, summaries[i]).replaceAll("^有(\\d+).*", "$1");
			assertEquals(Integer.parseInt(count), rows.getAdapter().getCount());
			// Only the first two tiles' first rows are checked for dates.
			if (i < 2) {
				assertEquals(dates[i], row(rows.getAdapter().getView(0, null, rows), R.id.ClientDate, R.id.PackQty));
			}
			for (OrderInfo item : list.items) {
				// Item types alternate by tile: even tiles give type 1 and odd tiles type 2, e.g.
				// tile 3 gives 3 % 2 + 1 = 2.
				assertEquals(i % 2 + 1, item.getType());
			}
		}
	}

	@Test
	public void progressSearchListsTheMatchingRowsPageByPage() throws Exception {
		login("admin", "1");
		DoerAppBusinessProfit form = Robolectric.buildActivity(DoerAppBusinessProfit.class).setup().get();
		((EditText) form.findViewById(R.id.ed_order)).setText("春夏");
		form.findViewById(R.id.img_all).performClick();
		Intent intent = click(form, R.id.btn_search);
		DoerAppBusinessProgressList list = Robolectric.buildActivity(DoerAppBusinessProgressList.class, intent).setup().get();
		waitFor(() -> list.listView.getAdapter() != null);
		// The first page holds ten rows; a footer refresh fetches page 2, which adds only the two
		// remaining rows, S011 and S012, making 12.
		assertEquals(10, list.listView.getAdapter().getCount());
		assertEquals("S001", ((OrderInfo) list.items.get(0)).getDate());

		list.onFooterRefresh(list.findViewById(R.id.main_pull_refresh_view));
		// currentPage reaching 2 marks the second page as appended.
		waitFor(() -> list.currentPage == 2);
		assertEquals(12, list.listView.getAdapter().getCount());
		assertEquals("S011", ((OrderInfo) list.items.get(10)).getDate());
		assertEquals("S012", ((OrderInfo) list.items.get(11)).getDate());
	}

	@Test
	public void shipmentsShowTheWeekAndOpenTheOverdueAndWarningLists() throws Exception {
		login("admin", "1");
		DoerAppBusinessSend screen = Robolectric.buildActivity(DoerAppBusinessSend.class).setup().get();
		waitFor(() -> screen.scrollView != null && screen.scrollView.getVisibility() == View.VISIBLE);
		assertEquals("1张单 300件 3张单 1700件 2张单 750件 66.7% 1830件 1350件", row(screen.scrollView, R.id.tv_timeout1,
				R.id.tv_timeout2, R.id.tv_warn1, R.id.tv_warn2, R.id.tv_ontime1, R.id.tv_ontime2, R.id.tv_rate, R.id.tv_total, R.id.tv_total1));

		String[][] lists = {{"超期未出库", "S005", "S008"}, {"出货预警", "S003", "S004", "S014"}};
		int[] buttons = {R.id.img_out, R.id.img_out1};
		for (int i = 0; i < 2; i++) {
			// img_out opens the overdue list and img_out1 the warning list; each list's title and
			// its order codes are checked in order.
			DoerAppBusinessSendDetail detail = Robolectric.buildActivity(DoerAppBusinessSendDetail.class, click(screen, buttons[i])).setup().get();
			ListView rows = detail.findViewById(R.id.listView);
			waitFor(() -> rows.getAdapter() != null);
			assertEquals(lists[i][0], text(detail, R.id.title));
			// Entry 0 of each case is the title, so the row count is the case's length less one.
			assertEquals(lists[i].length - 1, rows.getAdapter().getCount());
			for (int j = 1; j < lists[i].length; j++) {
				assertEquals(lists[i][j], ((OrderInfo) detail.items.get(j - 1)).getDate());
			}
		}
	}
	@Test
	public void outputRowsShowEachFigureUnderItsOwnLabel() throws Exception {
		login("admin", "1");
		// typeID 1 is the output tile's list.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoerAppBusinessNewDetail.class).putExtra("typeID", 1);
		DoerAppBusinessNewDetail list = Robolectric.buildActivity(DoerAppBusinessNewDetail.class, intent).setup().get();
		ListView rows = list.findViewById(R.id.listView);
		waitFor(() -> rows.getAdapter() != null);
		View first = rows.getAdapter().getView(0, null, rows);
		// Type 1 rows put the order number, order quantity, stored quantity and cost into the
		// ClientName, WoQty, CutQty and ProcessQty views.
		assertEquals("订单号：S002 订单数：800 入库数：300 成本金额：25200", row(first, R.id.ClientName, R.id.WoQty, R.id.CutQty, R.id.ProcessQty));
	}

	@Test
	public void progressFiltersKeepOnlyTheMatchingOrders() throws Exception {
		login("admin", "1");
		// Each case gives the order group, work order code and design code, then the All, Warning
		// and Postpone flags as "0" or "1" strings, and last the expected codes in list order.
		String[][] cases = {
				{"春夏", "", "", "0", "1", "0", "S003 S004"},
				{"", "", "", "0", "0", "1", "S005 S008"},
				{"", "W01", "", "1", "0", "0", "S010 S011 S012 S013 S014"},
				{"", "", "K2", "0", "0", "0", "S013 S014"}};
		for (String[] filter : cases) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoerAppBusinessProgressList.class)
					.putExtra("OrderGroup", filter[0]).putExtra("WoCode", filter[1]).putExtra("DesignCode", filter[2])
					.putExtra("All", filter[3]).putExtra("Warning", filter[4]).putExtra("Postpone", filter[5]);
			DoerAppBusinessProgressList list = Robolectric.buildActivity(DoerAppBusinessProgressList.class, intent).setup().get();
			waitFor(() -> list.listView.getAdapter() != null);
			StringBuilder codes = new StringBuilder();
			for (Object item : list.items) {
				codes.append(codes.length() > 0 ? " " : "").append(((OrderInfo) item).getDate());
			}
			assertEquals(filter[6], codes.toString());
		}
	}
}

/*
 * Robolectric tests of the project (版/订单) screens against the ErpServerTest server: the home
 * charts, new designs, hand-ins, sample progress, orders and an unreachable server. Most expected
 * numbers are read back from the server's JSON replies or its data tables, such as `totalRow` and
 * `result`, so the assertions follow the seeded data instead of fixed figures. `openList` builds
 * whatever activity a click started, passing along its intent and extras, and waits for the list
 * adapter. `row` and `rows` then read that list. Tests configured with the `PostingWebView` shadow
 * can read the form that the screen posted from `PostingWebView.form`.
 */
package com.renratia.doerappsoft.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.renratia.doerappsoft.ErpServerTest;
import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.app.ServerUrl;
import com.renratia.doerappsoft.stubs.ErpData;
import com.renratia.doerappsoft.untils.UserSession;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

public class ProjectTest extends ErpServerTest {

	/**
	 * Builds the chart address from the app's server URL with the period appended unencoded, for
	 * example `chart("LastWeek")` ends in "Pro/GetManuOdrChart?time=LastWeek".
	 */
	private static String chart(String time) {
		return ServerUrl.buildUrl(RuntimeEnvironment.getApplication(), "Pro/GetManuOdrChart?time=") + time;
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	/** Row index of the screen's list as its adapter draws it. */
	private static View row(Activity screen, int index) {
		// Passing a null convertView makes the adapter inflate a fresh row, so the row can be read
		// without the list being laid out.
		ListView list = screen.findViewById(R.id.listView);
		return list.getAdapter().getView(index, null, list);
	}

	private static int rows(Activity screen) {
		return ((ListView) screen.findViewById(R.id.listView)).getAdapter().getCount();
	}

	/** Opens the screen the intent names and waits for its list. */
	private static Activity openList(Intent intent) throws Exception {
		// The activity class is resolved from the intent's component name, so one helper opens any
		// screen that a click started. The intent is passed in so its extras reach the screen.
		Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		// Waits only for the adapter to exist, not for a row count; callers assert the count
		// themselves.
		waitFor(() -> ((ListView) screen.findViewById(R.id.listView)).getAdapter() != null);
		return screen;
	}

	private JSONObject result(String path) throws Exception {
		// The project endpoints wrap their payload in a "result" object, and only that part is
		// returned.
		return new JSONObject(fetch(path)).getJSONObject("result");
	}

	/** The chart page's total row for the orders of a period, as the data holds them. */
	private String totalRow(String period) {
		// Counts the seeded orders that `ErpData.inPeriod` places in the period and sums their
		// Qty. For example, two orders of 300 and 500 give "<td>合计</td><td>2</td><td>800</td>". A
		// Qty that is not an integer throws NumberFormatException.
		int count = 0;
		int qty = 0;
		for (Map<String, String> order : server.data.table("proOrders")) {
			if (ErpData.inPeriod(order.get("OrderDate"), period)) {
				count++;
				qty += Integer.parseInt(order.get("Qty"));
			}
		}
		return "<td>合计</td><td>" + count + "</td><td>" + qty + "</td>";
	}

	/** Selects a spinner's position as a user does and lets the screen react. */
	private static void choose(Activity screen, int spinnerId, int position) throws Exception {
		((Spinner) screen.findViewById(spinnerId)).setSelection(position);
		waitFor(() -> true);
	}

	@Test
	@Config(shadows = PostingWebView.class)
	public void homeLoadsTheChartsAndOpensTheScreens() throws Exception {
		login("admin", "1");
		// The password contains &, =, + and a space, so it survives only if the home screen
		// encodes it when it posts the login form. The posted field must read back unchanged.
		UserSession.getInstance(RuntimeEnvironment.getApplication()).setPassword("1&a=b+c d");
		DoerAppProject home = Robolectric.buildActivity(DoerAppProject.class).setup().get();
		assertEquals("1&a=b+c d", PostingWebView.form.get("password"));
		ShadowWebView web = shadowOf(home.webView);
		// Finishing the login page is what makes the home screen load the this-year chart.
		web.getWebViewClient().onPageFinished(home.webView, ServerUrl.buildUrl(home, "Login/Login"));
		assertEquals(chart("ThisYear"), web.getLastLoadedUrl());
		String page = fetch("Pro/GetManuOdrChart?time=ThisYear");
		assertTrue(page.contains("<td>华美贸易</td><td>1</td><td>500</td>"));
		assertTrue(page.contains(totalRow("ThisYear")));

		int[] spinners = { R.id.spinner1, R.id.spinner2, R.id.spinner3 };
		String[] periods = { "LastWeek", "LastMonth", "LastYear" };
		// Each of the three spinners controls its own chart. Choosing position 1 must load the
		// matching period, and the server's total row for that period must match the seeded
		// orders.
		for (int i = 0; i < 3; i++) {
			choose(home, spinners[i], 1);
			assertEquals(chart(periods[i]), web.getLastLoadedUrl());
			assertTrue(fetch("Pro/GetManuOdrChart?time=" + periods[i]).contains(totalRow(periods[i])));
		}
		assertTrue(fetch("Pro/GetManuOdrChart?time=LastWeek").contains("<td>东方服饰</td><td>1</td><td>300</td>"));

		int[] buttons = { R.id.btn_new, R.id.btn_send, R.id.btn_progress, R.id.btn_order };
		Class<?>[] screens = { DoerAppProjectNew.class, DoerAppProjectSend.class, DoerAppProjectProgress.class,
				DoerAppProjectOrder.class };
		// The four buttons each start a different screen, checked pairwise through the index into
		// the two arrays.
		for (int i = 0; i < 4; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void newDesignsShowTheSummariesAndOpenTheStyles() throws Exception {
		login("admin", "1");
		DoerAppProjectNew screen = Robolectric.buildActivity(DoerAppProjectNew.class).setup().get();
		// The scroll view becomes visible once the summaries are filled in, so it serves as the
		// sign that the screen has loaded.
		waitFor(() -> screen.scrollView != null && screen.scrollView.getVisibility() == View.VISIBLE);
		assertEquals("有4个新版，数量10。", text(screen, R.id.tv_seven1));
		assertEquals("有2个新版产出，产出新版数量5。", text(screen, R.id.tv_seven2));
		assertEquals("有3个版产出，产出版数量7。", text(screen, R.id.tv_seven3));
		JSONObject month = result("Pro/GetNewDesign?time=ThisMonth");
		// The month and year lines are built from the server's M1..M6 fields, so they are compared
		// with the live reply rather than literal numbers.
		assertEquals("有" + month.get("M1") + "个新版，数量" + month.get("M2") + "。", text(screen, R.id.tv_mouth1));
		JSONObject year = result("Pro/GetNewDesign?time=ThisYear");
		assertEquals("有" + year.get("M5") + "个版产出，产出版数量" + year.get("M6") + "。", text(screen, R.id.tv_year3));

		int[] tiles = { R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9 };
		Intent[] opened = new Intent[9];
		// The nine tiles must start the list screen with a "typeID" extra equal to their index, 0
		// to 8.
		for (int i = 0; i < 9; i++) {
			screen.findViewById(tiles[i]).performClick();
			opened[i] = shadowOf(screen).getNextStartedActivity();
			assertEquals(i, opened[i].getIntExtra("typeID", -1));
		}
		// Tile 0 opens the seven-day (七天) style list, and tile 1 opens the one with two outputs.
		Activity styles = openList(opened[0]);
		assertEquals("七天", text(styles, R.id.title));
		assertEquals(4, rows(styles));
		assertEquals("华美贸易", text(row(styles, 0), R.id.textView1));
		assertEquals("款号：ST101", text(row(styles, 0), R.id.textView3));
		assertEquals("制版数量：3", text(row(styles, 0), R.id.textView4));
		Activity outs = openList(opened[1]);
		assertEquals(2, rows(outs));
		assertEquals("款式名称：男式夹克", text(row(outs, 1), R.id.textView3));
		// Tile 7's list must hold as many rows as the year's M3 count.
		assertEquals(result("Pro/GetNewDesign?time=ThisYear").getInt("M3"), rows(openList(opened[7])));
	}

	@Test
	public void handInsShowTheSummariesAndOpenTheSamples() throws Exception {
		login("admin", "1");
		DoerAppProjectSend screen = Robolectric.buildActivity(DoerAppProjectSend.class).setup().get();
		waitFor(() -> screen.scrollView != null && screen.scrollView.getVisibility() == View.VISIBLE);
		assertEquals("有1个样版送出，数量：3，金额：360", text(screen, R.id.tv_seven1));
		assertEquals("有2个样版待送出，数量：4。", text(screen, R.id.tv_seven2));
		assertEquals("有2个样版超期未送出，数量：5。", text(screen, R.id.tv_seven3));
		JSONObject year = result("Pro/GetHandInDesign?time=ThisYear");
		assertEquals("有" + year.get("M1") + "个样版送出，数量：" + year.get("M2") + "，金额：" + year.get("M3"),
				text(screen, R.id.tv_year1));

		screen.findViewById(R.id.btn_1).performClick();
		Activity sent = openList(shadowOf(screen).getNextStartedActivity());
		assertEquals(1, rows(sent));
		// The send date is read from the seeded sample B001, so the assertion does not depend on
		// today's date.
		assertEquals(server.data.find("proSamples", "SampleCode", "B001").get("SendDate"), text(row(sent, 0), R.id.textView1));
		assertEquals("金额：360", text(row(sent, 0), R.id.textView5));
		assertEquals("客户：华美贸易", text(row(sent, 0), R.id.textView6));
		screen.findViewById(R.id.btn_2).performClick();
		Activity toSend = openList(shadowOf(screen).getNextStartedActivity());
		assertEquals(2, rows(toSend));
		assertEquals("款号：ST104", text(row(toSend, 1), R.id.textView2));
		// Tile 9 is the this-year (本年) to-send list, whose row count must equal the year's M4.
		screen.findViewById(R.id.btn_9).performClick();
		Activity yearToSend = openList(shadowOf(screen).getNextStartedActivity());
		assertEquals("本年", text(yearToSend, R.id.title));
		assertEquals(year.getInt("M4"), rows(yearToSend));
	}

	@Test
	public void progressTabsListTheSamplesAndOpenTheirLinks() throws Exception {
		login("admin", "1");
		DoerAppProjectProgress screen = Robolectric.buildActivity(DoerAppProjectProgress.class).setup().get();
		// `overText` is assigned once the tab counts arrive. The overdue tab is the default and
		// lists 2 samples.
		waitFor(() -> screen.overText != null);
		assertEquals("超期(2)", screen.overText.getText().toString());
		assertEquals("未排期(2)", screen.arrangeText.getText().toString());
		assertEquals("进行中(3)", screen.processingText.getText().toString());
		assertEquals(2, rows(screen));
		assertEquals("版单号：B004", text(row(screen, 0), R.id.SampleCode));
		// The arrange (未排期) and in-progress (进行中) buttons swap the rows of the same list view.
		screen.findViewById(R.id.btn_paiqi).performClick();
		assertEquals("版单号：B003", text(row(screen, 0), R.id.SampleCode));
		screen.findViewById(R.id.btn_ing).performClick();
		assertEquals(3, rows(screen));
		assertEquals("款名：休闲长裤", text(row(screen, 1), R.id.SamplehStyleName));

		// Returning to the overdue tab before clicking ensures that row 1 is sample B007.
		screen.findViewById(R.id.btn_over).performClick();
		ListView list = screen.findViewById(R.id.listView);
		list.performItemClick(row(screen, 1), 1, 1);
		Intent links = shadowOf(screen).getNextStartedActivity();
		assertEquals("B007", links.getStringExtra("samplehStyle"));
		// The detail screen takes the sample code from the "samplehStyle" extra and fills both its
		// header and its list.
		DoerAppProjectProgressDetail detail = (DoerAppProjectProgressDetail) openList(links);
		assertEquals(1, rows(detail));
		assertEquals("款号：B007", detail.firstInfoText.getText().toString());
		assertEquals("客户：华美贸易", detail.secondInfoText.getText().toString());
		assertEquals("交款日期：" + server.data.find("proSamples", "SampleCode", "B007").get("RecDate"), detail.thirdInfoText.getText().toString());
		assertEquals("华美贸易", text(row(detail, 0), R.id.RecDate));
	}

	@Test
	@Config(shadows = PostingWebView.class)
	public void ordersShowTheRateTheChosenChartAndTheClients() throws Exception {
		login("admin", "1");
		UserSession.getInstance(RuntimeEnvironment.getApplication()).setPassword("1&a=b+c d");
		DoerAppProjectOrder screen = Robolectric.buildActivity(DoerAppProjectOrder.class).setup().get();
		waitFor(() -> screen.scrollView != null && screen.scrollView.getVisibility() == View.VISIBLE);
		// The order screen must also post the special-character password intact.
		assertEquals("1&a=b+c d", PostingWebView.form.get("password"));
		JSONObject rate = result("Pro/GetPlaceOdr");
		// The three rate texts must equal the strings from Pro/GetPlaceOdr exactly, with no
		// reformatting.
		assertEquals(rate.getString("ManuStyleCount"), screen.newText.getText().toString());
		assertEquals(rate.getString("OrderStyleCount"), screen.orderText.getText().toString());
		assertEquals(rate.getString("Rate"), screen.orderRateText.getText().toString());

		ShadowWebView web = shadowOf(screen.webView);
		web.getWebViewClient().onPageFinished(screen.webView, ServerUrl.buildUrl(screen, "Login/Login"));
		assertEquals(chart("ThisYear"), web.getLastLoadedUrl());
		int[] spinners = { R.id.spinner1, R.id.spinner2, R.id.spinner3 };
		String[] labels = { "上周", "上月", "去年" };
		for (int i = 0; i < 3; i++) {
			choose(screen, spinners[i], 1);
			// On this screen the chart URL carries the Chinese label as its period. Each
			// page-finished callback is replayed so the last loaded URL can be compared.
			web.getWebViewClient().onPageFinished(screen.webView, chart(labels[i]));
			assertEquals(chart(labels[i]), web.getLastLoadedUrl());
		}
		// The server must treat the encoded 上周 like LastWeek, so its totals match
		// `totalRow("LastWeek")`.
		String page = fetch("Pro/GetManuOdrChart?time=" + URLEncoder.encode("上周", "UTF-8"));
		assertTrue(page.contains("<td>东方服饰</td><td>1</td><td>300</td>") && page.contains(totalRow("LastWeek")));

		screen.findViewById(R.id.img_01).performClick();
		// The client list comes from the this-year Pro/GetManuCwOdr reply, so its length and first
		// SingleRate set the expectations.
		Activity clients = openList(shadowOf(screen).getNextStartedActivity());
		JSONArray expected = new JSONObject(fetch("Pro/GetManuCwOdr?time=ThisYear")).getJSONArray("result");
		assertEquals(expected.length(), rows(clients));
		assertEquals("华美贸易", text(row(clients, 0), R.id.SampleCode));
		assertEquals(expected.getJSONObject(0).getString("SingleRate"), text(row(clients, 0), R.id.RecDate));
	}

	@Test
	public void anUnreachableServerEndsTheLoading() throws Exception {
		login("admin", "1");
		server.stop();
		// Even when every request fails, the new-design screen still makes its scroll view
		// visible.
		DoerAppProjectNew designs = Robolectric.buildActivity(DoerAppProjectNew.class).setup().get();
		waitFor(() -> designs.scrollView != null && designs.scrollView.getVisibility() == View.VISIBLE);
		// The order detail list still gets an adapter and leaves no dialog showing.
		openList(new Intent(designs, DoerAppProjectOrderDetail.class));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Building and then destroying the order screen while its request fails must not throw.
		Robolectric.buildActivity(DoerAppProjectOrder.class).setup().destroy();
	}
}

/*
 * Robolectric tests that drive the yield screens of the manage package against the local server
 * run by ErpServerTest, logging in before building each activity. Each test clicks through the
 * chart, search and list screens. The `next` helper from ManageTest picks up the activity the
 * previous screen started, and `waitFor` holds the test until the asynchronous replies have been
 * bound. Rows are compared as one space-joined string built by `columns`, and `waitForRows` stands
 * in for "the list has loaded". The last test stops the server and checks that each screen ends
 * its loading dialog with a failure toast.
 */
package com.renratia.doerappsoft.manage;

import static com.renratia.doerappsoft.manage.ManageTest.next;
import static com.renratia.doerappsoft.manage.ManageTest.pickDate;
import static com.renratia.doerappsoft.manage.ManageTest.row;
import static com.renratia.doerappsoft.manage.ManageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.renratia.doerappsoft.ErpServerTest;
import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.untils.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class YieldTest extends ErpServerTest {

	/**
	 * Joins the row's four text views with single spaces so that one equality checks a whole row,
	 * for example "车缝一组 100 100 100.0%".
	 */
	private static String columns(View row) {
		return text(row, R.id.textView1) + " " + text(row, R.id.textView2) + " " + text(row, R.id.textView3) + " " + text(row, R.id.textView4);
	}

	/**
	 * The adapter must be non-null before its count is read, because the list has no adapter until
	 * a reply is bound. Waiting for a count of 0 therefore still proves that an empty reply was
	 * bound, rather than that nothing has loaded yet.
	 */
	private static void waitForRows(android.app.Activity list, int count) throws InterruptedException {
		waitFor(() -> ((ListView) list.findViewById(R.id.listView)).getAdapter() != null
				&& ((ListView) list.findViewById(R.id.listView)).getAdapter().getCount() == count);
	}

	/** Opens the yield search from the yield chart screen's button, with its areas and shops loaded. */
	private DoerAppManageProductSearch yieldSearch(DoerAppManageProduct chart, int button) throws InterruptedException {
		// The clicked button decides which search the chart opens: `btn_send` leads to the yield
		// (产量) lists and `btn_progress` to the value (产值) lists, as the titles asserted below
		// show.
		chart.findViewById(button).performClick();
		DoerAppManageProductSearch search = next(chart, DoerAppManageProductSearch.class);
		// `orderGroup` and `woCode` are only set once the areas and shops have loaded, so callers
		// can change spinner selections safely after this returns.
		waitFor(() -> search.orderGroup != null && search.woCode != null);
		return search;
	}

	@Test
	public void yieldChartAndSearchReachTheCountList() throws Exception {
		login("admin", "1");
		DoerAppManageProduct chart = Robolectric.buildActivity(DoerAppManageProduct.class).setup().get();
		WebView web = chart.findViewById(R.id.webView);
		// Nothing is loaded until the login page reports that it has finished; that callback is
		// what sends the WebView to the yield chart.
		assertNull(shadowOf(web).getLastLoadedUrl());
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1:" + server.port() + "/Login/Login");
		assertEquals("http://127.0.0.1:" + server.port() + "/Pm/YieldChart", shadowOf(web).getLastLoadedUrl());
		// Robolectric's WebView renders nothing, so the chart table is checked by fetching the
		// same page from the server directly.
		String page = fetch("Pm/YieldChart");
		assertTrue(page.contains("<td>一厂</td><td>320</td><td>316</td><td>98.8%</td>") && page.contains("<td>三厂</td><td>150</td><td>150</td>"));

		DoerAppManageProductSearch search = yieldSearch(chart, R.id.btn_send);
		assertEquals(2, search.firstSpinner.getCount());
		// "Last week" sends the range from 8 days ago to 1 day ago, carried in the list intent's
		// "DesignCode" and "All" extras.
		search.findViewById(R.id.btn_lastweek).performClick();
		search.findViewById(R.id.btn_search).performClick();
		DoerAppManageProductCountList list = next(search, DoerAppManageProductCountList.class);
		assertEquals(DateUtils.getDaysAgo(8) + " " + DateUtils.getDaysAgo(1), list.getIntent().getStringExtra("DesignCode") + " " + list.getIntent().getStringExtra("All"));
		waitForRows(list, 1);
		assertEquals("产量 计划产量 实际产量", text(list, R.id.title) + " " + text(list, R.id.tv_plans) + " " + text(list, R.id.tv_shiji));
		assertEquals("车缝一组 100 100 100.0%", columns(row(list, 0)));

		// The same search screen is reused, and each search starts a fresh list activity.
		search.findViewById(R.id.btn_thisweek).performClick();
		search.findViewById(R.id.btn_search).performClick();
		DoerAppManageProductCountList week = next(search, DoerAppManageProductCountList.class);
		waitForRows(week, 2);
		assertEquals("车缝二组 120 126 105.0%", columns(row(week, 1)));

		DoerAppManageProductSearch value = yieldSearch(chart, R.id.btn_progress);
		// Position 1 in the area spinner and position 2 in the shop spinner must resolve to A02
		// and S3. The wait confirms that the selection listeners ran before the search is sent.
		value.firstSpinner.setSelection(1);
		value.secondSpinner.setSelection(2);
		waitFor(() -> "A02".equals(value.orderGroup) && "S3".equals(value.woCode));
		// Start and end are both set to 60 days ago, so the value list covers a single day.
		pickDate(value, R.id.startdata, DateUtils.getDaysAgo(60));
		pickDate(value, R.id.enddata, DateUtils.getDaysAgo(60));
		assertEquals(DateUtils.getDaysAgo(60), text(value, R.id.enddata));
		value.findViewById(R.id.btn_search).performClick();
		DoerAppManageProductCountList values = next(value, DoerAppManageProductCountList.class);
		waitForRows(values, 1);
		assertEquals("产值 计划产值 实际产值", text(values, R.id.title) + " " + text(values, R.id.tv_plans) + " " + text(values, R.id.tv_shiji));
		assertEquals("车缝四组 150 135 90.0%", columns(row(values, 0)));
	}

	@Test
	public void dailyYieldsFollowAreaShopAndDate() throws Exception {
		login("admin", "1");
		DoerAppManageProductDaySearch search = Robolectric.buildActivity(DoerAppManageProductDaySearch.class).setup().get();
		waitFor(() -> search.selectedOrderGroup != null && search.selectedWoCode != null);
		// Shop position 1 is S2; the area stays at its first entry.
		search.shopSpinner.setSelection(1);
		waitFor(() -> "S2".equals(search.selectedWoCode));
		pickDate(search, R.id.startdata, DateUtils.getDaysAgo(5));
		search.findViewById(R.id.btn_search).performClick();
		DoerAppManageProductDayList list = next(search, DoerAppManageProductDayList.class);
		waitForRows(list, 1);
		View row = row(list, 0);
		assertEquals("车缝三组 D1002 80 88", columns(row));
		// Day rows fill four columns, and the fifth text view is hidden.
		assertEquals(View.GONE, row.findViewById(R.id.textView5).getVisibility());
	}

	@Test
	public void sewingEfficiencyFollowsAreaShopTeamAndMonth() throws Exception {
		login("admin", "1");
		DoerAppManageProductCarSearch search = Robolectric.buildActivity(DoerAppManageProductCarSearch.class).setup().get();
		waitFor(() -> search.orderGroup != null && search.woCode != null && search.designCode != null);
		search.firstSpinner.setSelection(1);
		search.secondSpinner.setSelection(2);
		search.thirdSpinner.setSelection(3);
		// The three spinners must settle on area A02, shop S3 and team T31 before searching.
		waitFor(() -> "A02 S3 T31".equals(search.orderGroup + " " + search.woCode + " " + search.designCode));
		search.findViewById(R.id.btn_search).performClick();
		DoerAppManageProductCarList list = next(search, DoerAppManageProductCarList.class);
		waitForRows(list, 1);
		// The rate matches 75 over 70 rounded to one decimal: 1.0714 gives 107.1%.
		assertEquals("车缝四组 75 70 107.1%", columns(row(list, 0)));

		// Only the start date changes, so the second column drops to 80 and the rate becomes 75/80
		// = 93.75%, shown as 93.8%.
		pickDate(search, R.id.startdata, DateUtils.getDaysAgo(60));
		search.findViewById(R.id.btn_search).performClick();
		DoerAppManageProductCarList earlier = next(search, DoerAppManageProductCarList.class);
		waitForRows(earlier, 1);
		assertEquals("车缝四组 75 80 93.8%", columns(row(earlier, 0)));
	}

	@Test
	public void anAreaWithoutTheChosenShopYieldsNoRows() throws Exception {
		login("admin", "1");
		DoerAppManageProductDaySearch search = Robolectric.buildActivity(DoerAppManageProductDaySearch.class).setup().get();
		waitFor(() -> search.selectedOrderGroup != null && search.selectedWoCode != null);
		// Area A02 combined with the shop still selected from the first area returns a bound list
		// with zero rows rather than an error.
		search.areaSpinner.setSelection(1);
		waitFor(() -> "A02".equals(search.selectedOrderGroup));
		search.findViewById(R.id.btn_search).performClick();
		DoerAppManageProductDayList list = next(search, DoerAppManageProductDayList.class);
		waitForRows(list, 0);
	}

	@Test
	public void anUnreachableServerEndsTheLoading() throws Exception {
		login("admin", "1");
		// With the server stopped, every screen built after this point fails its request.
		server.stop();
		Robolectric.buildActivity(DoerAppManageProductDaySearch.class).setup();
		waitFor(() -> ShadowToast.showedToast("数据加载失败，请重试"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// A day list with no reachable server still gets an empty adapter, so the wait for 0 rows
		// ends.
		waitForRows(Robolectric.buildActivity(DoerAppManageProductDayList.class).setup().get(), 0);
		// The toast record is cleared so that the next wait cannot be satisfied by the toast from
		// the day search.
		ShadowToast.reset();
		Robolectric.buildActivity(DoerAppManageProgress.class).setup();
		waitFor(() -> ShadowToast.showedToast("数据加载失败，请重试"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}

/*
 * Exercises the production screens after an admin login. It covers the home screen's KPI chart,
 * production progress with its stage counts and its per-stage and per-state detail lists, and the
 * process progress search with its flags and paging. Several helpers are public or package-level
 * so that other tests can reuse them. next checks and starts the activity an intent asked for, and
 * checkKpiChart replays the chart's login and swipes; EmcTest calls it for its own home screen.
 * Lists are read through their adapters, and each load is awaited by polling for a visible result.
 */
package com.renratia.doerappsoft.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.renratia.doerappsoft.ErpServerTest;
import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.untils.DateUtils;
import com.renratia.doerappsoft.untils.PullToRefreshView;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

public class ManageTest extends ErpServerTest {

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	public static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static View row(Activity screen, int i) {
		ListView list = screen.findViewById(R.id.listView);
		// Builds a row through the list's own adapter, so the row does not need to be on screen.
		return list.getAdapter().getView(i, null, list);
	}

	/** The screen an activity started, checked by class; started again as the app would. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// The started intent is passed on, so the new screen sees the extras set by the screen
		// that started it.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void pickDate(Activity screen, int field, String date) {
		screen.findViewById(field).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		LocalDate day = LocalDate.parse(date);
		// DatePickerDialog months run from 0 to 11 while LocalDate's run from 1 to 12, so one is
		// taken off.
		dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
		dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}

	/**
	 * A home screen's chart: after the login page the KPI chart of finished garments loads and shows;
	 * a left swipe loads the sewing chart with its title, a right swipe the first one again.
	 */
	public static void checkKpiChart(Activity home, int port) {
		WebView web = home.findViewById(R.id.webView);
		ShadowWebView shadow = shadowOf(web);
		String base = "http://127.0.0.1:" + port + "/";
		shadow.getWebViewClient().onPageFinished(web, base + "Login/Login");
		assertEquals(base + "Pm/GetKpiDayChart?type=Finish", shadow.getLastLoadedUrl());
		// The chart stays hidden at alpha 0 after the login page alone, and only shows at alpha 1
		// once its own page has finished.
		assertEquals(0f, web.getAlpha(), 0);
		shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
		assertEquals(1f, web.getAlpha(), 0);
		// A move to x=150 after a down at x=300 swipes left to the sewing chart; a later move to
		// x=450, with no new down event, swipes right back to the first chart.
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150, 100, 0));
		assertEquals("车缝产量表", text(home, R.id.tv_title));
		assertEquals(base + "Pm/GetKpiDayChart?type=Prod", shadow.getLastLoadedUrl());
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 450, 100, 0));
		assertEquals("成衣产量表", text(home, R.id.tv_title));
		assertEquals(base + "Pm/GetKpiDayChart?type=Finish", shadow.getLastLoadedUrl());
	}

	@Test
	public void homeShowsTheKpiChartAndOpensItsScreens() throws Exception {
		login("admin", "1");
		DoerAppManage home = Robolectric.buildActivity(DoerAppManage.class).setup().get();
		checkKpiChart(home, server.port());
		// Chart rows are dated, and today's row and the one from five days ago are checked.
		String today = "<td>" + DateUtils.getToday() + "</td>";
		String finish = fetch("Pm/GetKpiDayChart?type=Finish");
		assertTrue(finish.contains("成衣产量表</h3>") && finish.contains(today + "<td>370</td>")
				&& finish.contains("<td>" + DateUtils.getDaysAgo(5) + "</td><td>165</td>"));
		assertTrue(fetch("Pm/GetKpiDayChart?type=Prod").contains(today + "<td>426</td>"));
		int[] buttons = {R.id.btn_progress, R.id.btn_new, R.id.btn_send, R.id.btn_order};
		Class<?>[] screens = {DoerAppManageProgress.class, DoerAppManageProductProgress.class, DoerAppManageProduct.class, DoerAppManageProductCarSearch.class};
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void productionProgressShowsCountsStagesAndStatesThatOpenTheirDetails() throws Exception {
		login("admin", "1");
		DoerAppManageProgress screen = Robolectric.buildActivity(DoerAppManageProgress.class).setup().get();
		waitFor(() -> screen.scrollView.getVisibility() == View.VISIBLE);
		// The texts shown here are the week, month and warning counts.
		assertEquals("3 3 2", text(screen, R.id.tv_week) + " " + text(screen, R.id.tv_mouth) + " " + text(screen, R.id.tv_warn));
		int[] stages = {R.id.tv_main, R.id.tv_salave, R.id.tv_open, R.id.tv_car};
		String[] figures = {"1101", "2111", "2213"};
		int[] buttons = {R.id.btn_five, R.id.btn_ten, R.id.btn_fifty};
		for (int b = 0; b < buttons.length; b++) {
			// The first button's figures load with the screen, so only the later buttons are
			// clicked; each figures string is the four stage texts put together, e.g. "1101".
			if (b > 0) {
				screen.findViewById(buttons[b]).performClick();
			}
			// Copied into an effectively final local so that the lambda can use it.
			String expected = figures[b];
			waitFor(() -> expected.equals(text(screen, stages[0]) + text(screen, stages[1]) + text(screen, stages[2]) + text(screen, stages[3])));
		}
		assertEquals(4, screen.progressAdapter.getCount());
		View warning = row(screen, 1);
		assertEquals("预警 1 1 1 0", text(warning, R.id.ItemType) + " " + text(warning, R.id.S03) + " " + text(warning, R.id.S04) + " "
				+ text(warning, R.id.S05) + " " + text(warning, R.id.S07));

		screen.findViewById(R.id.tv_main).performClick();
		DoerAppManageProgressDetail detail = next(screen, DoerAppManageProgressDetail.class);
		// The main stage opens its detail with pdFiCode S03 and days 15.
		assertEquals("S03 15", detail.getIntent().getStringExtra("pdFiCode") + " " + detail.getIntent().getStringExtra("days"));
		waitFor(() -> ((ListView) detail.findViewById(R.id.listView)).getAdapter().getCount() == 2);
		View first = row(detail, 0);
		assertEquals("生产单号：W01", text(first, R.id.textView1));
		// getDaysAgo(-3) gives a date three days ahead of today.
		assertEquals("主料回齐时间：" + DateUtils.getDaysAgo(-3), text(first, R.id.textView3));
		assertEquals("状态：预警", text(first, R.id.textView4));

		View notDue = row(screen, 0);
		notDue.findViewById(R.id.S05).performClick();
		DoerAppManageProgressDetail sewing = next(screen, DoerAppManageProgressDetail.class);
		assertEquals("S05", sewing.getIntent().getStringExtra("pdFiCode"));
		// The sewing detail must list as many rows as the S05 count shown in the first progress
		// row.
		waitFor(() -> ((ListView) sewing.findViewById(R.id.listView)).getAdapter().getCount() == Integer.parseInt(text(notDue, R.id.S05)));

		row(screen, 2).findViewById(R.id.S04).performClick();
		DoerAppManageProgressDetail overdue = next(screen, DoerAppManageProgressDetail.class);
		// A state row's cell passes a stateCode instead: row 2's S04 cell opens the overdue list.
		assertEquals("Overdue", overdue.getIntent().getStringExtra("stateCode"));
		waitFor(() -> ((ListView) overdue.findViewById(R.id.listView)).getAdapter().getCount() == 1);
		assertEquals("生产单号：W06 状态：超期 责任人：陈刚", text(row(overdue, 0), R.id.textView1) + " " + text(row(overdue, 0), R.id.textView4)
				+ " " + text(row(overdue, 0), R.id.textView6));
	}

	/** Opens the process progress list from the search form filled as given. */
	private DoerAppManageProductProgressList search(String order, String woCode, String design, int flag) throws Exception {
		DoerAppManageProductProgress form = Robolectric.buildActivity(DoerAppManageProductProgress.class).setup().get();
		((TextView) form.findViewById(R.id.ed_order)).setText(order);
		((TextView) form.findViewById(R.id.ed_factory)).setText(woCode);
		((TextView) form.findViewById(R.id.ed_id)).setText(design);
		form.findViewById(flag).performClick();
		form.findViewById(R.id.btn_search).performClick();
		DoerAppManageProductProgressList list = next(form, DoerAppManageProductProgressList.class);
		// The adapter being set marks that the first page has loaded.
		waitFor(() -> list.progressAdapter != null);
		return list;
	}

	private static String woCodes(DoerAppManageProductProgressList list) {
		StringBuilder codes = new StringBuilder();
		for (Object item : list.items) {
			// Each item's status field carries the work order code in these lists, as the expected
			// "W03" values show.
			codes.append(((OrderInfo) item).getStatus()).append(' ');
		}
		return codes.toString().trim();
	}

	@Test
	public void processProgressSearchReachesTheListAndPullUpLoadsTheNextPage() throws Exception {
		login("admin", "1");
		DoerAppManageProductProgressList list = search("秋冬", "W0", "", R.id.img_timeout);
		assertEquals("W03", woCodes(list));
		View row = row(list, 0);
		assertEquals("华美制衣 生产单号：W03 款号：D1003 未出货数：50", text(row, R.id.ClientName) + " " + text(row, R.id.WoCode) + " "
				+ text(row, R.id.WoGoods) + " " + text(row, R.id.UnFinishQty));

		DoerAppManageProductProgressList all = search("", "", "", R.id.img_all);
		// Pages hold ten items: the first footer refresh appends W11 and W12 to make 12.
		assertEquals(10, all.items.size());
		all.onFooterRefresh((PullToRefreshView) all.findViewById(R.id.main_pull_refresh_view));
		waitFor(() -> all.items.size() == 12);
		assertEquals("W01 W02 W03 W04 W05 W06 W07 W08 W09 W10 W11 W12", woCodes(all));
		assertEquals(12, all.listView.getAdapter().getCount());
		all.onFooterRefresh((PullToRefreshView) all.findViewById(R.id.main_pull_refresh_view));
		// A third refresh moves pageIndex on to 3 but adds nothing, so the list stays at 12 items.
		waitFor(() -> all.pageIndex == 3);
		assertEquals(12, all.items.size());
	}

	@Test
	public void processFlagsFilterWarningAndPostponedOrders() throws Exception {
		login("admin", "1");
		// Flags narrow the search on their own or together with the text fields, e.g. img_out
		// gives W01 and W12, and adding the order group leaves only W12.
		assertEquals("W01 W12", woCodes(search("", "", "", R.id.img_out)));
		assertEquals("W12", woCodes(search("秋冬", "", "", R.id.img_out)));
		assertEquals("W03 W09", woCodes(search("", "", "D1003", R.id.img_timeout)));
		assertEquals("W10 W11 W12", woCodes(search("", "W1", "", R.id.img_all)));
	}
}

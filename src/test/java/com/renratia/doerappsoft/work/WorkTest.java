/*
 * Robolectric tests of the work (工作) screen and the detail screens opened from it, run against the
 * ErpServerTest server. `openWork` logs in and waits until the first two tab fragments show their
 * counts. Each test then clicks a count, builds the activity that click started with its intent,
 * and reads the list rows as "|"-joined visible texts. List roots are held in one-element View
 * arrays so the `waitFor` lambdas see each reassignment, and `day` rebuilds the dates seeded
 * relative to today. Several tests check what is left in the server's data tables after an action,
 * or what happens after the server stops.
 */
package com.renratia.doerappsoft.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.renratia.doerappsoft.ErpServerTest;
import com.renratia.doerappsoft.R;

import java.time.LocalDate;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WorkTest extends ErpServerTest {

	/** Logs in and opens 工作 once its first two tabs show their counts. */
	private DoerAppWork openWork(String user, String password) throws Exception {
		login(user, password);
		DoerAppWork work = Robolectric.buildActivity(DoerAppWork.class).setup().get();
		// Both fragments are loaded asynchronously, so the wait requires a non-empty count in each
		// before any test reads them.
		waitFor(() -> shown(work.workMessageFragment, R.id.money_3) && shown(work.agencyMattersFragment, R.id.factory_3));
		return work;
	}

	private static boolean shown(Fragment fragment, int id) {
		// Each of fragment, view and text must be present, because a fragment that was never
		// created or was destroyed has no view.
		return fragment != null && fragment.getView() != null && text(fragment.getView(), id).length() > 0;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static ListView list(View view) {
		return (ListView) view.findViewById(R.id.listView);
	}

	/** Whether a tab's list shows its rows. */
	private static boolean bound(Fragment tab) {
		return tab != null && tab.getView() != null && list(tab.getView()).getAdapter() != null;
	}

	/** Waits for a list to show its rows, and gives their count. */
	private static int rows(View[] screen) throws InterruptedException {
		// The array lets callers swap in a new screen between calls while the lambda still reads
		// the current one. The adapter only exists once a reply has been bound, even an empty one.
		waitFor(() -> screen[0] != null && list(screen[0]) != null && list(screen[0]).getAdapter() != null);
		return list(screen[0]).getAdapter().getCount();
	}

	/** The visible texts of a list row, each followed by "|". */
	private static String row(ListView list, int position) {
		StringBuilder texts = new StringBuilder();
		collect(list.getAdapter().getView(position, null, list), texts);
		return texts.toString();
	}

	private static void collect(View view, StringBuilder texts) {
		// The visibility check applies only to TextViews: a hidden TextView is skipped, but the
		// children of a hidden layout are still visited. A row therefore reads like
		// "刘芳|主料未下达：0|辅料未下达：2|".
		if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
			texts.append(((TextView) view).getText()).append('|');
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	private static String day(int ahead) {
		// `LocalDate.toString` gives ISO dates, so `day(-2)` is the date two days before today in
		// yyyy-MM-dd form.
		return LocalDate.now().plusDays(ahead).toString();
	}

	private static Intent click(Fragment fragment, int id) {
		// Returns the intent the click started, or null if it started nothing.
		fragment.getView().findViewById(id).performClick();
		return shadowOf(fragment.getActivity()).getNextStartedActivity();
	}

	@Test
	public void theThreeTabsShowTheirCounts() throws Exception {
		DoerAppWork work = openWork("admin", "1");
		View tips = work.workMessageFragment.getView();
		assertEquals("交版预警(2)", text(tips, R.id.project_1));
		assertEquals("已出货(3)", text(tips, R.id.business_3));
		assertEquals("需求未下达(3)", text(tips, R.id.give_1));
		assertEquals("未完工(4)", text(tips, R.id.factory_2));
		assertEquals("安全库存预警(6)", text(tips, R.id.storage_1));
		assertEquals("应付超期(2)", text(tips, R.id.money_3));
		View todos = work.agencyMattersFragment.getView();
		assertEquals("2", text(todos, R.id.project_1));
		assertEquals("1", text(todos, R.id.business_3));
		assertEquals("1", text(todos, R.id.factory_2));

		((ViewPager) work.findViewById(R.id.pager)).setCurrentItem(2);
		waitFor(() -> shown(work.workCheckFragment, R.id.money_1));
		View audits = work.workCheckFragment.getView();
		assertEquals("待审核(2)", text(audits, R.id.project_1));
		assertEquals("待审核(2)", text(audits, R.id.give_1));
		assertEquals("待审核(3)", text(audits, R.id.storage_1));

		server.stop();
		// A second work screen built after the server stopped must close its dialog and show the
		// load-failure toast.
		Robolectric.buildActivity(DoerAppWork.class).setup();
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertTrue(ShadowToast.showedToast("数据加载失败，请重试"));
	}

	@Test
	public void aTipOpensItsRowsAndPayablesOpenTheWarningDetail() throws Exception {
		DoerAppWork work = openWork("admin", "1");
		// The purchase tip passes its row type through the "ItemName" extra, here 采购未审核.
		Intent purchases = click(work.workMessageFragment, R.id.give_4);
		assertEquals("采购未审核", purchases.getStringExtra("ItemName"));
		View[] screen = {Robolectric.buildActivity(DoerAppWorkDetail.class, purchases).setup().get().getWindow().getDecorView()};
		assertEquals(2, rows(screen));
		assertEquals("华丰面料|采购日期：" + day(-2) + "|交货日期：" + day(15) + "|状态：未审核|采购员：王强|订单数：800|入库数：0|",
				row(list(screen[0]), 0));

		Intent payables = click(work.workMessageFragment, R.id.money_2);
		DoerAppWorkDetail detail = Robolectric.buildActivity(DoerAppWorkDetail.class, payables).setup().get();
		screen[0] = detail.getWindow().getDecorView();
		assertEquals(3, rows(screen));
		assertEquals("华丰面料|AP2026001|应付金额：60000.00|未付金额：40000.00|应付日期：" + day(-45) + "|来源单号：PO2026001|",
				row(list(screen[0]), 0));
		// A null view is enough for the item click handler. Row 1 of the payables opens the
		// warning detail.
		list(screen[0]).performItemClick(null, 1, 1);
		assertEquals(DoerAppWorkWarningDetail.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		assertEquals("未裁剪", click(work.workMessageFragment, R.id.factory_1).getStringExtra("ItemName"));
		// The unfinished-production (未完工) tip lists the 4 rows its count showed.
		screen[0] = Robolectric.buildActivity(DoerAppWorkDetail.class, click(work.workMessageFragment, R.id.factory_2)).setup().get()
				.getWindow().getDecorView();
		assertEquals(4, rows(screen));

		screen[0] = Robolectric.buildActivity(DoerAppWorkDetail.class, click(work.workMessageFragment, R.id.business_3)).setup().get()
				.getWindow().getDecorView();
		assertEquals(3, rows(screen));
		assertEquals("美邦贸易|订单号：SO2026002|货期：" + day(-5) + "|生产单：WO2026002|款号：K1002|订单数：300|未出货：120|",
				row(list(screen[0]), 0));
	}

	@Test
	public void demandNotReleasedListsOrdersAndBuyers() throws Exception {
		DoerAppWork work = openWork("admin", "1");
		Intent intent = click(work.workMessageFragment, R.id.give_1);
		DoerAppWorkNotice notice = Robolectric.buildActivity(DoerAppWorkNotice.class, intent).setup().get();
		View[] orders = new View[1];
		View[] buyers = new View[1];
		// The assignments inside the condition capture both tab views as soon as the notice screen
		// has created them.
		waitFor(() -> (orders[0] = notice.firstTab == null ? null : notice.firstTab.getView()) != null
				&& (buyers[0] = notice.secondTab == null ? null : notice.secondTab.getView()) != null);
		assertEquals(3, rows(orders));
		assertEquals("生产单：WO2026001|款号：K1001|主料未下达：2|辅料未下达：3|", row(list(orders[0]), 0));
		assertEquals(2, rows(buyers));
		// The second tab lists buyers, and a buyer with nothing outstanding still shows 主料未下达：0.
		assertEquals("刘芳|主料未下达：0|辅料未下达：2|", row(list(buyers[0]), 1));
	}

	@Test
	public void safetyStockListsEachMaterialTypeAndTheProducts() throws Exception {
		login("admin", "1");
		DoerAppWorkNoticeSafty safety = Robolectric.buildActivity(DoerAppWorkNoticeSafty.class).setup().get();
		ViewPager pager = safety.findViewById(R.id.pager);
		waitFor(() -> bound(safety.allFragment) && bound(safety.mainFragment));
		// Jumping straight to page 3 without animation makes the pager create the packaging and
		// auxiliary fragments. The counts 1, 2 and 1 add up to the 4 rows of the all-materials
		// tab.
		pager.setCurrentItem(3, false);
		waitFor(() -> bound(safety.packagingFragment) && bound(safety.auxFragment) && safety.packagingFragment.items.size() == 1
				&& safety.auxFragment.items.size() == 2 && safety.mainFragment.items.size() == 1 && safety.allFragment.items.size() == 4);
		View[] packaging = {safety.packagingFragment.getView()};
		assertEquals(1, rows(packaging));
		assertEquals("BZ001|名称：包装纸箱|规格：60x40x40|颜色：原色|安全库存量：200|尺码：-|当前库存：50|", row(list(packaging[0]), 0));
		assertTrue(row(list(safety.auxFragment.getView()), 1).startsWith("FL002|名称：金属拉链"));
		// A reply that comes after its tab was left binds nothing.
		safety.allFragment.handler.sendEmptyMessage(1);
		safety.mainFragment.handler.sendEmptyMessage(1);
		// After each stray reply is handled, the all-materials tab must still show exactly 4 rows.
		settle();
		pager.setCurrentItem(0, false);
		safety.packagingFragment.handler.sendEmptyMessage(1);
		settle();
		View[] all = new View[1];
		waitFor(() -> (all[0] = safety.allFragment.getView()) != null);
		assertEquals(4, rows(all));

		// The second tab button shows the product list, with 2 rows.
		safety.findViewById(R.id.btn_tab2).performClick();
		waitFor(() -> safety.listView.getAdapter() != null);
		assertEquals(View.VISIBLE, safety.listView.getVisibility());
		assertEquals(2, safety.listView.getAdapter().getCount());
		assertEquals("CP003|颜色：红色|尺码：120|安全库存量：30|当前库存：10|", row(safety.listView, 1));
		// Clicking the same tab again must leave 2 rows, not 4.
		safety.findViewById(R.id.btn_tab2).performClick();
		settle();
		assertEquals(2, safety.listView.getAdapter().getCount());
	}

	@Test
	public void aToDoOpensItsDetailAndItsActionsChangeIt() throws Exception {
		DoerAppWork work = openWork("admin", "1");
		ActivityController<DoerAppWorkSoonDetail> todos = Robolectric.buildActivity(DoerAppWorkSoonDetail.class,
				click(work.agencyMattersFragment, R.id.project_2)).setup();
		View[] screen = {todos.get().getWindow().getDecorView()};
		assertEquals(1, rows(screen));
		assertEquals("待办环节：裁样|要求完成时间：" + day(1) + "|状态：未开始|责任人：系统管理员|版单号：YB2026002|款号：GY02|",
				row(list(screen[0]), 0));
		list(screen[0]).performItemClick(null, 0, 0);
		DoerAppWorkSoonDetailID detail = Robolectric.buildActivity(DoerAppWorkSoonDetailID.class,
				shadowOf(todos.get()).getNextStartedActivity()).setup().get();
		// `sample` is set once the to-do has loaded, and the texts below are only filled in after
		// that.
		waitFor(() -> detail.sample != null);
		assertEquals("裁样", detail.titleView.getText().toString());
		assertEquals("款式名称:男式夹克", detail.soonText9.getText().toString());
		assertEquals("客户：美邦贸易", detail.soonText10.getText().toString());

		// The map is the server's own row, so each action's effect can be read from it directly.
		Map<String, String> todo = server.data.find("todos", "ID", "2");
		// Completing a to-do that has not started is refused, so start must come first for the
		// later completion to succeed.
		act(detail, R.id.btn_complete, "该待办尚未开始");
		act(detail, R.id.btn_start, "操作成功");
		assertEquals("进行中", todo.get("Status"));
		detail.descriptionInput.setText("面料已到");
		act(detail, R.id.btn_save, "操作成功");
		assertEquals("面料已到", todo.get("Description"));
		act(detail, R.id.btn_exception, "操作成功");
		assertEquals("异常", todo.get("Status"));
		act(detail, R.id.btn_complete, "操作成功");
		// Completion stamps today's date as the end date, and the screen reloads to show 已完成 and
		// today as the actual start.
		assertEquals(day(0), todo.get("EndDate"));
		waitFor(() -> detail.soonText2.getText().toString().equals("状态:已完成"));
		assertEquals("实际开始时间:" + day(0), detail.soonText5.getText().toString());

		// Pausing and resuming reloads the list, which no longer holds the completed to-do.
		todos.pause().resume();
		waitFor(() -> todos.get().items.isEmpty());

		server.stop();
		// With the server stopped, an action shows the operation-failure toast, and a freshly
		// built detail shows the load-failure toast.
		act(detail, R.id.btn_start, "操作失败，请重试");
		Robolectric.buildActivity(DoerAppWorkSoonDetailID.class, detail.getIntent()).setup();
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertTrue(ShadowToast.showedToast("数据加载失败，请重试"));
	}

	private static void act(DoerAppWorkSoonDetailID detail, int button, String toast) throws InterruptedException {
		// The toast record is cleared first because several actions show the same 操作成功 toast, and
		// an earlier one would satisfy the wait at once.
		ShadowToast.reset();
		detail.findViewById(button).performClick();
		waitFor(() -> ShadowToast.showedToast(toast));
	}

	@Test
	public void reloadsRefillTheirListsInsteadOfAppending() throws Exception {
		DoerAppWork work = openWork("admin", "1");
		ViewPager pager = work.findViewById(R.id.pager);
		for (int page : new int[] {2, 0, 2, 0}) {
			pager.setCurrentItem(page, false);
			// Each page change must end with only the current page's fragment showing its counts,
			// so every return to a page reloads that page.
			waitFor(() -> shown(work.workCheckFragment, R.id.money_1) == (page == 2) && shown(work.workMessageFragment, R.id.money_3) == (page == 0));
		}
		// After two reloads of each tab, 16 items and 6 modules mean the lists were refilled
		// rather than appended to.
		assertEquals(16, work.workMessageFragment.items.size());
		assertEquals(6, work.workCheckFragment.modules.size());
		assertEquals("交版超期(1)", text(work.workMessageFragment.getView(), R.id.project_2));

		ActivityController<DoerAppWorkSoonDetail> todos = Robolectric.buildActivity(DoerAppWorkSoonDetail.class,
				click(work.agencyMattersFragment, R.id.factory_3)).setup();
		View[] screen = {todos.get().getWindow().getDecorView()};
		assertEquals(1, rows(screen));
		assertEquals("待办环节：后整|要求完成时间：" + day(-3) + "|状态：进行中|责任人：系统管理员|生产单：WO2026002|款号：K1002|",
				row(list(screen[0]), 0));
		// A new adapter instance after resuming proves the list was rebuilt, while the row count
		// stays at 1.
		Object before = list(screen[0]).getAdapter();
		todos.pause().resume();
		waitFor(() -> list(screen[0]).getAdapter() != before);
		assertEquals(1, todos.get().items.size());
	}

	/** The rows of a to-do count's list. */
	private static int todoRows(DoerAppWork work, int count) throws InterruptedException {
		// `count` is the id of the to-do count view to click, and the result is the row count of
		// the list it opens.
		View[] screen = {Robolectric.buildActivity(DoerAppWorkSoonDetail.class, click(work.agencyMattersFragment, count)).setup().get()
				.getWindow().getDecorView()};
		return rows(screen);
	}

	@Test
	public void countsAreTheUsersAndTheBusinessRowsPairTheirFields() throws Exception {
		DoerAppWork work = openWork("zhangli", "123456");
		// Counts follow the logged-in user: zhangli has 1 sample to-do and no business ones, and
		// the list rows agree with the counts.
		assertEquals("1", text(work.agencyMattersFragment.getView(), R.id.project_1));
		assertEquals("0", text(work.agencyMattersFragment.getView(), R.id.business_3));
		assertEquals(1, todoRows(work, R.id.project_1));
		assertEquals(0, todoRows(work, R.id.business_3));

		work = openWork("admin", "1");
		// The admin sees 2 sample to-dos where zhangli sees 1.
		assertEquals(2, todoRows(work, R.id.project_1));
		DoerAppWorkSoonDetail todos = Robolectric.buildActivity(DoerAppWorkSoonDetail.class,
				click(work.agencyMattersFragment, R.id.business_2)).setup().get();
		View[] screen = {todos.getWindow().getDecorView()};
		assertEquals(1, rows(screen));
		// A business to-do row pairs each label with its own field, from customer through
		// production order.
		assertEquals("待办事项：确认面料|客户：优衣服饰|订单号：SO2026001|货期：" + day(3) + "|订单数：500|款号：K1001|生产单：WO2026001|款名：女式风衣|",
				row(list(screen[0]), 0));
		// A business to-do row opens nothing when clicked.
		list(screen[0]).performItemClick(null, 0, 0);
		assertNull(shadowOf(todos).getNextStartedActivity());
	}
}

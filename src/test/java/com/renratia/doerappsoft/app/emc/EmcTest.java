/*
 * Checks the EMC home screen after an admin login. It posts the user's credentials to its web
 * view's login form, and it shows the same KPI chart as the manage home, checked through
 * ManageTest.checkKpiChart. Each of its four buttons opens a search screen, and the test checks
 * the type extra that screen receives.
 */
package com.renratia.doerappsoft.app.emc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renratia.doerappsoft.ErpServerTest;
import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.manage.DoerAppManageProductCarSearch;
import com.renratia.doerappsoft.manage.DoerAppManageProductDaySearch;
import com.renratia.doerappsoft.manage.DoerAppManageProductSearch;
import com.renratia.doerappsoft.manage.ManageTest;
import com.renratia.doerappsoft.untils.UserSession;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

public class EmcTest extends ErpServerTest {

	@Test
	@Config(shadows = PostingWebView.class)
	public void emcShowsTheKpiChartAndOpensItsScreensWithTheirType() throws Exception {
		login("admin", "1");
		// A password holding &, =, + and a space checks that the form values arrive as typed, not
		// split or decoded as URL syntax.
		UserSession.getInstance(RuntimeEnvironment.getApplication()).setPassword("1&a=b+c d");
		DoerAppManageEmc emc = Robolectric.buildActivity(DoerAppManageEmc.class).setup().get();
		// PostingWebView keeps the form fields that were posted, read back here.
		assertEquals("admin 1&a=b+c d", PostingWebView.form.get("userId") + " " + PostingWebView.form.get("password"));
		ManageTest.checkKpiChart(emc, server.port());
		int[] buttons = {R.id.btn_progress, R.id.btn_new, R.id.btn_send, R.id.btn_order};
		Class<?>[] screens = {DoerAppManageProductSearch.class, DoerAppManageProductSearch.class, DoerAppManageProductDaySearch.class,
				DoerAppManageProductCarSearch.class};
		// The first two buttons open the same search screen and differ only by type; the other two
		// intents carry no type extra, so getStringExtra gives null.
		String[] types = {"产量", "产值", null, null};
		for (int i = 0; i < buttons.length; i++) {
			emc.findViewById(buttons[i]).performClick();
			Intent intent = shadowOf(emc).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			assertEquals(types[i], intent.getStringExtra("type"));
		}
	}
}

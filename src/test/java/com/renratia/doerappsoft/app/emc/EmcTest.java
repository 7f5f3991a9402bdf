package com.renratia.doerappsoft.app.emc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.renratia.doerappsoft.ErpServerTest;
import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.manage.DoerAppManageProductCarSearch;
import com.renratia.doerappsoft.manage.DoerAppManageProductDaySearch;
import com.renratia.doerappsoft.manage.DoerAppManageProductSearch;
import com.renratia.doerappsoft.manage.ManageTest;
import com.renratia.doerappsoft.untils.UserSession;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

public class EmcTest extends ErpServerTest {

	/** A WebView that keeps the form it posts, as Robolectric's posts nothing. */
	@Implements(WebView.class)
	public static class PostingWebView extends ShadowWebView {
		public static Map<String, String> form = new HashMap<>();

		@Implementation
		protected void postUrl(String url, byte[] postData) throws Exception {
			for (String field : new String(postData, StandardCharsets.UTF_8).split("&")) {
				form.put(field.split("=")[0], URLDecoder.decode(field.split("=", 2)[1], "UTF-8"));
			}
		}
	}

	@Test
	@Config(shadows = PostingWebView.class)
	public void emcShowsTheKpiChartAndOpensItsScreensWithTheirType() throws Exception {
		login("admin", "1");
		UserSession.getInstance(RuntimeEnvironment.getApplication()).setPassword("1&a=b+c d");
		PostingWebView.form.clear();
		DoerAppManageEmc emc = Robolectric.buildActivity(DoerAppManageEmc.class).setup().get();
		assertEquals("admin 1&a=b+c d", PostingWebView.form.get("userId") + " " + PostingWebView.form.get("password"));
		ManageTest.checkKpiChart(emc, server.port());
		int[] buttons = {R.id.btn_progress, R.id.btn_new, R.id.btn_send, R.id.btn_order};
		Class<?>[] screens = {DoerAppManageProductSearch.class, DoerAppManageProductSearch.class, DoerAppManageProductDaySearch.class,
				DoerAppManageProductCarSearch.class};
		String[] types = {"产量", "产值", null, null};
		for (int i = 0; i < buttons.length; i++) {
			emc.findViewById(buttons[i]).performClick();
			Intent intent = shadowOf(emc).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			assertEquals(types[i], intent.getStringExtra("type"));
		}
	}
}

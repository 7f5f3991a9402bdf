/*
 * Checks Home and its Mine tab against the ErpServer that ErpServerTest starts and sets as the
 * app's server. Each test logs in through the login screen first, then builds each next screen
 * itself from the intent a click records, since Robolectric starts none on its own. The tests
 * cover the home tabs and adverts, the user's name with the about and server-setting links, and a
 * password change. That change is checked by logging in again, both with the server running and
 * with it stopped.
 */
package com.renratia.doerappsoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.renratia.doerappsoft.untils.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeMineTest extends ErpServerTest {

	@Test
	public void homeShowsItsTabsAndTheServersAdverts() throws Exception {
		login("admin", "1");
		DoerAppHome home = Robolectric.buildActivity(DoerAppHome.class).setup().get();
		// The strip's first child holds one TextView per tab; compound drawable index 1 is the top
		// one, the icon drawn above the title.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(0);
		assertEquals("主页", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals("我的", ((TextView) tabs.getChildAt(1)).getText().toString());
		assertNotNull(((TextView) tabs.getChildAt(1)).getCompoundDrawables()[1]);

		Gallery gallery = home.findViewById(R.id.gallery);
		waitFor(() -> gallery.getAdapter() != null);
		assertEquals(2, gallery.getAdapter().getCount());
		// getView with no old view makes a new ImageView that loads its own image, so the test
		// waits for its drawable before checking the 64-pixel width.
		ImageView first = (ImageView) gallery.getAdapter().getView(0, null, gallery);
		waitFor(() -> first.getDrawable() != null);
		assertEquals(64, first.getDrawable().getIntrinsicWidth());
	}

	@Test
	public void mineShowsTheUserAndOpensAboutAndServerSetting() throws Exception {
		login("zhangli", "123456");
		DoerAppHome home = Robolectric.buildActivity(DoerAppHome.class).setup().get();
		TextView name = home.findViewById(R.id.tv_name);
		assertEquals("zhangli", name.getText().toString());

		home.findViewById(R.id.btn_about).performClick();
		Intent about = shadowOf(home).getNextStartedActivity();
		assertEquals(DoerAppAbout.class.getName(), about.getComponent().getClassName());
		DoerAppAbout aboutScreen = Robolectric.buildActivity(DoerAppAbout.class, about).setup().get();
		assertTrue(((TextView) aboutScreen.findViewById(R.id.tv_version)).getText().toString().contains("1.0"));
		aboutScreen.findViewById(R.id.btn_back).performClick();
		assertTrue(aboutScreen.isFinishing());

		home.findViewById(R.id.btn_setserver).performClick();
		assertEquals(DoerAppSetServer.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// Opening server setting clears the configured flag, and with the flag cleared the
		// set-server screen stays open instead of finishing.
		assertFalse(UserSession.getInstance(home).isConfigured());
		DoerAppSetServer setServer = Robolectric.buildActivity(DoerAppSetServer.class).setup().get();
		assertFalse(setServer.isFinishing());
	}

	@Test
	public void changedPasswordIsTheOnlyOneThatLogsIn() throws Exception {
		login("zhangli", "123456");
		DoerAppHome home = Robolectric.buildActivity(DoerAppHome.class).setup().get();
		home.findViewById(R.id.btn_editpwd).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(DoerAppEditPwd.class.getName(), next.getComponent().getClassName());
		DoerAppEditPwd screen = Robolectric.buildActivity(DoerAppEditPwd.class, next).setup().get();
		((EditText) screen.findViewById(R.id.email)).setText("123456");
		((EditText) screen.findViewById(R.id.password)).setText("abc");
		((EditText) screen.findViewById(R.id.repassword)).setText("abd");
		screen.findViewById(R.id.btn_sign_in).performClick();
		// A new password that differs from its repeat is refused with a toast; the field with the
		// id email holds the old password here.
		assertTrue(ShadowToast.showedToast("两次输入不同"));

		((EditText) screen.findViewById(R.id.repassword)).setText("abc");
		screen.findViewById(R.id.btn_sign_in).performClick();
		waitFor(screen::isFinishing);
		assertEquals(DoerAppLogin.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// After the change, the login helper returns null for the old password, having seen the
		// wrong-password toast, and returns an intent for the new one.
		assertNull(login("zhangli", "123456"));
		assertNotNull(login("zhangli", "abc"));

		// With the server stopped, the same change waits until the latest dialog has closed and
		// then expects the failed-request toast.
		server.stop();
		DoerAppEditPwd offline = Robolectric.buildActivity(DoerAppEditPwd.class, next).setup().get();
		((EditText) offline.findViewById(R.id.email)).setText("abc");
		((EditText) offline.findViewById(R.id.password)).setText("abd");
		((EditText) offline.findViewById(R.id.repassword)).setText("abd");
		offline.findViewById(R.id.btn_sign_in).performClick();
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertTrue(ShadowToast.showedToast("登录失败，请重试"));
	}
}

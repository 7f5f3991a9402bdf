/*
 * Drives the app's start screens against the local ERP test server from ErpServerTest: server
 * setup, contact registration, login and the splash screen. Each test builds an activity with
 * Robolectric, fills its fields and clicks its button. It then checks the intent the screen
 * started, the flags kept in the shared UserSession singleton, or the toasts it showed. A saved
 * configured or registered flag makes its screen finish and forward at once, so tests that need
 * the form set the flag false first. Results that depend on a server reply are polled with waitFor
 * instead of being asserted straight after the click.
 */
package com.renratia.doerappsoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.renratia.doerappsoft.untils.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StartChainTest extends ErpServerTest {

	@Test
	public void configureSavesTheServerAndOpensRegister() {
		UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
		// The session singleton outlives a single screen, so the flag is cleared first; left true,
		// the screen would forward without showing the form (see the second screen below).
		session.setConfigured(false);
		DoerAppSetServer screen = Robolectric.buildActivity(DoerAppSetServer.class).setup().get();
		EditText address = screen.findViewById(R.id.ed_order);
		EditText port = screen.findViewById(R.id.ed_factory);
		// An empty address is rejected: nothing is saved and no screen is started.
		address.setText("");
		screen.findViewById(R.id.btn_search).performClick();
		assertFalse(session.isConfigured());
		assertNull(shadowOf(screen).getNextStartedActivity());

		address.setText("http://127.0.0.1");
		// The port of the running test server, so the saved address points at it.
		port.setText(String.valueOf(server.port()));
		screen.findViewById(R.id.btn_search).performClick();
		assertEquals(DoerAppLRegister.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertEquals("http://127.0.0.1", session.getServerAddress());
		assertEquals(String.valueOf(server.port()), session.getServerPort());

		// Now that the session is configured, a fresh setup screen finishes at once and forwards
		// to registration.
		DoerAppSetServer again = Robolectric.buildActivity(DoerAppSetServer.class).setup().get();
		assertTrue(again.isFinishing());
		assertEquals(DoerAppLRegister.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void registerPostsTheContactAndOpensLogin() throws Exception {
		UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
		session.setRegistered(false);
		DoerAppLRegister screen = Robolectric.buildActivity(DoerAppLRegister.class).setup().get();
		screen.findViewById(R.id.btn_submit).performClick();
		// All fields empty gives the empty-content toast.
		assertTrue(ShadowToast.showedToast("内容不能为空"));

		((EditText) screen.findViewById(R.id.ed_number)).setText("13800000000");
		((EditText) screen.findViewById(R.id.ed_name)).setText("李明");
		((EditText) screen.findViewById(R.id.ed_company)).setText("华盛服装");
		screen.findViewById(R.id.btn_submit).performClick();
		// The registered flag is only set once the server's reply has arrived, so it marks the end
		// of the request.
		waitFor(session::isRegistered);
		assertEquals(DoerAppLogin.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// The server stored the contact keyed by the phone number, with the name in the Contacts
		// column.
		assertEquals("李明", server.data.find("contacts", "CellPhone", "13800000000").get("Contacts"));
		// With the flag set, a new register screen finishes on start.
		assertTrue(Robolectric.buildActivity(DoerAppLRegister.class).setup().get().isFinishing());

		session.setRegistered(false);
		DoerAppLRegister again = Robolectric.buildActivity(DoerAppLRegister.class).setup().get();
		((EditText) again.findViewById(R.id.ed_number)).setText("13800000000");
		((EditText) again.findViewById(R.id.ed_name)).setText("王强");
		((EditText) again.findViewById(R.id.ed_company)).setText("华盛服装");
		// The same phone number with a different name is refused: the screen shows the
		// incorrect-information toast and leaves the flag unset.
		again.findViewById(R.id.btn_submit).performClick();
		waitFor(() -> ShadowToast.showedToast("信息不正确，上传失败，请重试"));
		assertFalse(session.isRegistered());

		// With the server stopped the request fails outright, giving the shorter failure toast,
		// and the progress dialog must be closed rather than left showing.
		server.stop();
		again.findViewById(R.id.btn_submit).performClick();
		waitFor(() -> ShadowToast.showedToast("上传失败，请重试") && !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void loginLoadsTheAccountsAndOpensHome() throws Exception {
		DoerAppLogin screen = Robolectric.buildActivity(DoerAppLogin.class).setup().get();
		// accountId is set once the account list has loaded, which marks the end of the startup
		// request.
		waitFor(() -> screen.accountId != null);
		assertEquals("华盛服装有限公司", ((TextView) screen.findViewById(R.id.editText)).getText().toString());
		assertEquals(2, screen.spinner.getCount());

		// A wrong password starts no screen, so login returns null.
		assertNull(login("admin", "9"));
		Intent home = login("admin", "1");
		assertEquals(DoerAppHome.class.getName(), home.getComponent().getClassName());
		assertEquals("admin", UserSession.getInstance(screen).getUserId());
		// The cookie saved in the session is the server's ERPSESSION cookie.
		assertTrue(UserSession.getInstance(screen).getCookie().startsWith("ERPSESSION="));

		server.stop();
		screen.userIdField.setText("admin");
		screen.passwordField.setText("1");
		screen.findViewById(R.id.btn_sign_in).performClick();
		waitFor(() -> ShadowToast.showedToast("登录失败，请重试"));
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

		// Toasts are reset so the next check can only pass on a new toast: a fresh login screen
		// that cannot reach the server shows the same failure toast.
		ShadowToast.reset();
		Robolectric.buildActivity(DoerAppLogin.class).setup();
		waitFor(() -> ShadowToast.showedToast("登录失败，请重试"));
	}

	@Test
	public void emptyFieldsAndTheRememberTick() throws Exception {
		DoerAppLogin screen = Robolectric.buildActivity(DoerAppLogin.class).setup().get();
		waitFor(() -> screen.accountId != null);
		// A fresh screen starts with both fields empty.
		assertEquals("", screen.userIdField.getText().toString() + screen.passwordField.getText());
		UserSession session = UserSession.getInstance(screen);
		screen.userIdField.setText("zhangli");
		screen.passwordField.setText("123456");
		// Ticking the box sets the remember flag; the next screen is then prefilled with the typed
		// user and password.
		screen.findViewById(R.id.btn_check).performClick();
		assertTrue(session.isRememberPassword());

		DoerAppLogin again = Robolectric.buildActivity(DoerAppLogin.class).setup().get();
		waitFor(() -> again.accountId != null);
		assertEquals("zhangli 123456", again.userIdField.getText() + " " + again.passwordField.getText());
		// Unticking clears the flag and also removes the stored user id and password.
		again.findViewById(R.id.btn_check).performClick();
		assertFalse(session.isRememberPassword());
		assertNull(session.getUserId());
		assertNull(session.getPassword());

		// An empty password is caught before any request, with the user_or_psw_isnone toast.
		again.passwordField.setText("");
		again.findViewById(R.id.btn_sign_in).performClick();
		assertTrue(ShadowToast.showedToast(screen.getString(R.string.user_or_psw_isnone)));
	}

	@Test
	public void splashLoadsTheAccountsAndOpensLogin() throws Exception {
		DoerAppStart screen = Robolectric.buildActivity(DoerAppStart.class).setup().get();
		// The splash finishes itself once it has loaded, so isFinishing marks when the next intent
		// is ready.
		waitFor(screen::isFinishing);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(DoerAppLogin.class.getName(), next.getComponent().getClassName());
		// The company name the splash loaded travels to login as an intent extra.
		assertEquals("华盛服装有限公司", next.getStringExtra("doer.app.company.name"));
	}
}

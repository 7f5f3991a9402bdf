package com.renratia.doerappsoft;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import com.renratia.doerappsoft.stubs.ErpServer;
import com.renratia.doerappsoft.untils.UserSession;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Base of the tests: the stand-in ERP server on a free port, set as the app's server. */
@RunWith(RobolectricTestRunner.class)
public abstract class ErpServerTest {

	protected ErpServer server;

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

	@Before
	public void startServer() throws Exception {
		server = ErpServer.start(0);
		PostingWebView.form.clear();
		UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
		session.setServerAddress("http://127.0.0.1");
		session.setServerPort(String.valueOf(server.port()));
		session.setConfigured(true);
		session.setRegistered(true);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds, as the app's handlers get the replies. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/**
	 * Waits until no request of the app is under way and its replies are handled, for screens that
	 * load twice as they start (a spinner's first selection loads again).
	 */
	protected static void settle() throws InterruptedException {
		waitFor(() -> !running("HttpPostTask"));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Whether a thread is running a task of the app's class of that name. */
	static boolean running(String task) {
		return Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> Arrays.stream(thread.getStackTrace())
				.anyMatch(frame -> frame.getClassName().endsWith(task)));
	}

	/** Chooses a spinner's item as a user does: the listener hears it once, as the spinner lays out. */
	protected static void select(Spinner spinner, int position) {
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		try {
			spinner.setSelection(position);
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			System.clearProperty("robolectric.useRealSpinnerSelection");
		}
	}

	/** A finger's swipe: down, a move every quarter of the way, up. */
	protected static void swipe(View view, float fromX, float toX) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		for (int step = 1; step <= 4; step++) {
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 4, 100, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	/** Logs in through the login screen, as a user does: the screen it opens, or null with a toast. */
	protected Intent login(String user, String password) throws InterruptedException {
		DoerAppLogin login = Robolectric.buildActivity(DoerAppLogin.class).setup().get();
		waitFor(() -> login.accountId != null);
		login.userIdField.setText(user);
		login.passwordField.setText(password);
		ShadowToast.reset();
		login.findViewById(R.id.btn_sign_in).performClick();
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null || ShadowToast.showedToast("错误的用户名或密码，请重试"));
		return next[0];
	}

	/** Fetches a page from the stand-in server with a session of its own, as a WebView does. */
	protected String fetch(String path) throws Exception {
		HttpURLConnection login = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/Login/Login").openConnection();
		login.setDoOutput(true);
		try (OutputStream out = login.getOutputStream()) {
			out.write("userId=admin&password=1&accountId=1".getBytes(StandardCharsets.UTF_8));
		}
		String cookie = login.getHeaderField("Set-Cookie").split(";")[0];
		HttpURLConnection page = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
		page.setRequestProperty("Cookie", cookie);
		try (InputStream in = page.getInputStream()) {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			in.transferTo(body);
			return body.toString("UTF-8");
		}
	}
}

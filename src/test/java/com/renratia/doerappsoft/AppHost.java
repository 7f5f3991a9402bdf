/*
 * Runs the whole app once in Robolectric from a main method and prints what each screen shows.
 * main runs the nested Run class through JUnit and exits with 0 on success, 1 otherwise. Run
 * starts an ErpServer on a free port and opens the manifest's launcher activity. It types the
 * server's address and port, then registration details, then a login, following each click to the
 * activity it starts. Finally it waits on Home until its adverts and gallery images have loaded.
 */
package com.renratia.doerappsoft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.renratia.doerappsoft.stubs.ErpServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's host for the README's start command (not a test): starts the stand-in ERP server, then
 * runs the app in Robolectric from the manifest's launcher, entering the server's address as a user
 * would, and prints what each screen shows through configure, register and login to Home.
 */
public class AppHost {

	public static void main(String[] args) {
		// Set before JUnit runs Run, so the Robolectric runner sees it as it starts.
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		System.exit(JUnitCore.runClasses(Run.class).wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Run {

		@Test
		public void run() throws Exception {
			// Port 0 lets the system pick a free port; the port it picked is the one typed into
			// the app below.
			ErpServer server = ErpServer.start(0);
			System.out.println("Stand-in ERP server on http://127.0.0.1:" + server.port());
			Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());

			Activity screen = open(intent);
			type(screen, R.id.ed_order, "http://127.0.0.1");
			type(screen, R.id.ed_factory, String.valueOf(server.port()));
			screen = next(screen, R.id.btn_search);
			type(screen, R.id.ed_number, "13800000000");
			type(screen, R.id.ed_name, "李明");
			type(screen, R.id.ed_company, "华盛服装");
			screen = next(screen, R.id.btn_submit);
			DoerAppLogin login = (DoerAppLogin) screen;
			// Waits, as ErpServerTest.login does, until the login screen has its accountId before
			// the user and password are typed.
			ErpServerTest.waitFor(() -> login.accountId != null);
			type(login, R.id.email, "admin");
			type(login, R.id.password, "1");
			screen = next(login, R.id.btn_sign_in);
			HomeFragment home = ((DoerAppHome) screen).homeFragment;
			ErpServerTest.waitFor(() -> !home.adverts.isEmpty());
			show(screen);
			System.out.println("  gallery: " + home.adGallery.getAdapter().getCount() + " adverts");
			// A one-slot array lets the lambda below hand back the sizes it read, since a lambda
			// cannot assign a local variable; the wait needs both gallery children showing images
			// and no ImageLoadTask thread left.
			String[] images = new String[1];
			// The gallery may make an advert's view again, with a load of its own: no load may be left running.
			ErpServerTest.waitFor(() -> home.adGallery.getChildCount() == 2 && (images[0] = images(home.adGallery)) != null
					&& !ErpServerTest.running("ImageLoadTask"));
			System.out.println("  advert images: " + images[0]);
			server.stop();
		}

		/** The sizes of the gallery's advert images, or null while one is still loading. */
		private static String images(ViewGroup gallery) {
			// Each child adds width x height, comma-separated after the first, so two 64-pixel
			// squares give 64x64, 64x64; any child with no drawable yet makes the whole result
			// null, so the caller keeps waiting.
			StringBuilder sizes = new StringBuilder();
			for (int i = 0; i < gallery.getChildCount(); i++) {
				Drawable image = ((ImageView) gallery.getChildAt(i)).getDrawable();
				if (image == null) {
					return null;
				}
				sizes.append(i > 0 ? ", " : "").append(image.getIntrinsicWidth()).append('x').append(image.getIntrinsicHeight());
			}
			return sizes.toString();
		}

		private static Activity open(Intent intent) throws Exception {
			// Builds the activity named in the intent's component and takes it through setup with
			// that intent, so it gets the same extras it would have had if the app had started it.
			Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			show(screen);
			return screen;
		}

		private static void type(Activity screen, int id, String text) {
			((EditText) screen.findViewById(id)).setText(text);
			System.out.println("  typed into " + screen.getResources().getResourceEntryName(id) + ": " + text);
		}

		/**
		 * Clicks the button, then runs the looper until the screen has started another activity,
		 * which may first need a server reply; that activity is then built from the captured
		 * intent, because Robolectric does not start it by itself.
		 */
		private static Activity next(Activity screen, int button) throws Exception {
			screen.findViewById(button).performClick();
			System.out.println("  clicked " + screen.getResources().getResourceEntryName(button));
			Intent[] next = new Intent[1];
			ErpServerTest.waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
			return open(next[0]);
		}

		private static void show(Activity screen) {
			System.out.println("== " + screen.getClass().getSimpleName());
			show(screen.getWindow().getDecorView());
		}

		/**
		 * Walks the view tree depth first: a hidden view skips its whole subtree, and a TextView
		 * with text (buttons and edit fields included) prints it and stops there. A Spinner prints
		 * its selected item in brackets, and one with nothing selected is walked as a ViewGroup.
		 */
		private static void show(View view) {
			if (view.getVisibility() != View.VISIBLE) {
				return;
			}
			if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
				System.out.println("  " + ((TextView) view).getText());
			} else if (view instanceof Spinner && ((Spinner) view).getSelectedItem() != null) {
				System.out.println("  [" + ((Spinner) view).getSelectedItem() + "]");
			} else if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					show(((ViewGroup) view).getChildAt(i));
				}
			}
		}
	}
}

package com.renratia.doerappsoft.untils;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The one loading dialog a screen shows while its request is in flight, closed by the screen's
 * handler once the reply is in; and the network check made before a request.
 */
public class LoadingDialog {

	private static ProgressDialog dialog;

	public static void show(Context context, String message) {
		dismiss();
		dialog = ProgressDialog.show(context, null, message);
	}

	public static void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}

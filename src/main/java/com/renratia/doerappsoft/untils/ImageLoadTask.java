package com.renratia.doerappsoft.untils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads the image at a URL on its own thread and hands the Bitmap to the callback on the UI
 * thread. The task is run twice: first by the loading thread, then, once the image is in, by the
 * UI thread to deliver it. An image that cannot be loaded is not delivered.
 */
public class ImageLoadTask implements Runnable {

	private final FragmentActivity activity;
	private final ImageLoadCallback callback;
	private String url;
	private Bitmap bitmap;

	public ImageLoadTask(FragmentActivity activity, ImageLoadCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	public void execute(String url) {
		this.url = url;
		new Thread(this).start();
	}

	@Override
	public void run() {
		if (bitmap != null) {
			callback.onImageLoaded(bitmap);
			return;
		}
		try {
			InputStream in = new URL(url).openStream();
			try {
				bitmap = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (bitmap != null) {
			activity.runOnUiThread(this);
		}
	}
}

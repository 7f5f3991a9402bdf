package com.renratia.doerappsoft.untils;

import android.graphics.Bitmap;

/**
 * Receives the image an ImageLoadTask has loaded, on the UI thread.
 */
public interface ImageLoadCallback {

	void onImageLoaded(Bitmap bitmap);

}

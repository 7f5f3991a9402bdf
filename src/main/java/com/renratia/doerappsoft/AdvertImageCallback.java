/*
 * Receives a loaded bitmap and places it in the single ImageView this instance was created with.
 */
package com.renratia.doerappsoft;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.renratia.doerappsoft.untils.ImageLoadCallback;

class AdvertImageCallback implements ImageLoadCallback {
    AdvertImageCallback(AdvertAdapter advertAdapter, ImageView iv) {
        adapter = advertAdapter;
        imageView = iv;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        // One callback per view, so each bitmap lands only in the view that requested it.
        imageView.setImageBitmap(bitmap);
    }

    private final ImageView imageView;

    final AdvertAdapter adapter;
}

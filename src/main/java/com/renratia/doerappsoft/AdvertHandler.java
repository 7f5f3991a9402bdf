/*
 * Handler for the home fragment. Message 1 builds a new AdvertAdapter over home.adverts and sets
 * it on the gallery; any other message code is ignored.
 */
package com.renratia.doerappsoft;

import android.os.Handler;
import android.os.Message;

class AdvertHandler extends Handler {
    AdvertHandler(HomeFragment homeFragment) {
        home = homeFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // Needs home.adGallery to be set, which onCreateView does before the advert
                // request starts.
                AdvertAdapter adapter = new AdvertAdapter(home, home.getActivity(), home.adverts);
                home.adGallery.setAdapter(adapter);
                break;

            default:
                break;
        }
    }

    final HomeFragment home;
}

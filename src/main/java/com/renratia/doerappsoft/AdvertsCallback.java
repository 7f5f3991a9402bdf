/*
 * Parses the advert list reply for the home fragment. Each result element's Image string becomes
 * the title of a new OrderInfo appended to home.adverts. Message 1 then asks the handler to
 * rebuild the gallery adapter.
 */
package com.renratia.doerappsoft;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 广告
class AdvertsCallback implements ResponseCallback {
    AdvertsCallback(HomeFragment homeFragment) {
        home = homeFragment;
    }

    /**
     * Transport errors do nothing, so the gallery stays as it was.
     */
    @Override
    public void onError(int code, String cookie, Object extra) {
    }

    @Override
    public void onResponse(int i, String cookie, String response, Object extra) {
        System.out.println(response);
        try {
            JSONObject json = new JSONObject(response);
            String success = json.getString("success");
            if (success.equals("true")) {
                JSONArray result = json.getJSONArray("result");
                for (int n = 0; n < result.length(); n++) {
                    JSONObject advert = result.getJSONObject(n);
                    OrderInfo ad = new OrderInfo();
                    ad.setTitle(advert.getString("Image"));
                    // Appended to the existing list; nothing here clears it first.
                    home.adverts.add(ad);
                }
                home.handler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            // A malformed reply sends no message, so adverts added before the failure stay in the
            // list without a gallery refresh.
            e.printStackTrace();
        }
    }

    final HomeFragment home;
}

/*
 * Loads the shop options for the product search screen. Each row becomes an OrderInfo, with
 * ShopCODE as title and ShopNAME as code, appended to secondItemList. The name is also placed in
 * secondItems at the same index. On success messageHandler gets the request code passed in. A
 * network error or malformed JSON sends 4.
 */
package com.renratia.doerappsoft.manage;

import android.util.Log;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProductSearchShopCallback implements ResponseCallback {
    final DoerAppManageProductSearch search;
    private final int requestCode;

    ProductSearchShopCallback(DoerAppManageProductSearch search, int requestCode) {
        this.search = search;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(int code, String msg, String body, Object extra) {
        System.out.println(body);
        try {
            JSONObject jsonObject = new JSONObject(body);
            // getString turns a JSON boolean true into "true", so a string or a boolean both pass.
            // Any other value sends no message; a parse error sends the failure message 4.
            if (jsonObject.getString("success").equals("true")) {
                JSONArray resultJsons = jsonObject.getJSONArray("result");
                Log.d("DoerAppProject", Integer.toString(resultJsons.length()));
                // secondItems is rebuilt at the reply's length on each response, but
                // secondItemList only grows. The two share indexes only while the list starts
                // empty.
                search.secondItems = new String[resultJsons.length()];
                for (int i = 0; i < resultJsons.length(); i++) {
                    JSONObject areaJson = resultJsons.getJSONObject(i);
                    OrderInfo info = new OrderInfo();
                    info.setTitle(areaJson.getString("ShopCODE"));
                    info.setCode(areaJson.getString("ShopNAME"));
                    // Names fill the array shown to the user, and codes stay reachable through
                    // secondItemList by position.
                    search.secondItems[i] = info.getCode();
                    search.secondItemList.add(info);
                }
                search.messageHandler.sendEmptyMessage(requestCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            search.messageHandler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onError(int code, String msg, Object extra) {
        // Failure is reported as 4, not as requestCode, so the handler's failure branch runs.
        search.messageHandler.sendEmptyMessage(4);
    }
}

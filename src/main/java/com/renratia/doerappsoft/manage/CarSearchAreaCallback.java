package com.renratia.doerappsoft.manage;

import android.util.Log;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads areas. areaOptions gets the area names and items gets matching OrderInfo entries, with
 * the area code as title. The handler is then signalled with the request code.
 */
class CarSearchAreaCallback implements ResponseCallback {
    final DoerAppManageProductCarSearch search;
    private final int requestCode;

    CarSearchAreaCallback(DoerAppManageProductCarSearch doerAppManageProductCarSearch, int i) {
        this.search = doerAppManageProductCarSearch;
        this.requestCode = i;
    }

    @Override
    public void onError(int code, String msg, Object extra) {
        search.handler.sendEmptyMessage(4);
    }

    @Override
    public void onResponse(int code, String msg, String body, Object extra) {
        System.out.println(body);
        try {
            JSONObject jsonObject = new JSONObject(body);
            // getString turns a JSON boolean true into "true". Any other value sends no message;
            // a parse error sends the failure message 4.
            if (jsonObject.getString("success").equals("true")) {
                JSONArray resultJsons = jsonObject.getJSONArray("result");
                Log.d("DoerAppProject", Integer.toString(resultJsons.length()));
                // The array is rebuilt on every response, but items is only appended to. Index i
                // matches in both only while items starts empty.
                search.areaOptions = new String[resultJsons.length()];
                for (int i = 0; i < resultJsons.length(); i++) {
                    JSONObject areaJson = resultJsons.getJSONObject(i);
                    OrderInfo info = new OrderInfo();
                    info.setTitle(areaJson.getString("AreaCode"));
                    info.setCode(areaJson.getString("AreaName"));
                    search.areaOptions[i] = info.getCode();
                    search.items.add(info);
                }
                search.handler.sendEmptyMessage(this.requestCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            search.handler.sendEmptyMessage(4);
        }
    }
}

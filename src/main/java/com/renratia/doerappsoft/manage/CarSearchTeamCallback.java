package com.renratia.doerappsoft.manage;

import android.util.Log;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads teams. teamOptions gets the team names and teamItems gets matching OrderInfo entries,
 * with the team code as title. The handler is then signalled with the request code.
 */
class CarSearchTeamCallback implements ResponseCallback {
    final DoerAppManageProductCarSearch search;
    private final int requestCode;

    CarSearchTeamCallback(DoerAppManageProductCarSearch doerAppManageProductCarSearch, int i) {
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
                // The array is rebuilt on every response, but teamItems is only appended to. Index
                // i matches in both only while teamItems starts empty.
                search.teamOptions = new String[resultJsons.length()];
                for (int i = 0; i < resultJsons.length(); i++) {
                    JSONObject areaJson = resultJsons.getJSONObject(i);
                    OrderInfo info = new OrderInfo();
                    info.setTitle(areaJson.getString("TeamCODE"));
                    info.setCode(areaJson.getString("TeamNAME"));
                    search.teamOptions[i] = info.getCode();
                    search.teamItems.add(info);
                }
                search.handler.sendEmptyMessage(this.requestCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            search.handler.sendEmptyMessage(4);
        }
    }
}

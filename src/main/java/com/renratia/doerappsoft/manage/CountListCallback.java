/*
 * Parses a JSON reply of team rows into OrderInfo entries of type 1 and appends them to
 * list.items. It then signals list.handler with the request code it was built with. The error
 * path, a parsed reply and a JSON error all send that same code, so CountListHandler cannot tell a
 * failed load from a good one. A reply whose success field is not "true" sends nothing.
 */
package com.renratia.doerappsoft.manage;

import android.util.Log;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CountListCallback implements ResponseCallback {
    final DoerAppManageProductCountList list;
    private final int requestCode;

    CountListCallback(DoerAppManageProductCountList doerAppManageProductCountList, int i) {
        this.list = doerAppManageProductCountList;
        this.requestCode = i;
    }

    @Override
    public void onError(int code, String msg, Object extra) {
        // On a network error, sending the request code still makes the handler redraw whatever
        // items already holds.
        list.handler.sendEmptyMessage(this.requestCode);
    }

    @Override
    public void onResponse(int code, String msg, String body, Object extra) {
        System.out.println(body);
        try {
            JSONObject jsonObject = new JSONObject(body);
            // getString returns "true" for a JSON boolean true as well as for the string, and
            // throws if the key is missing.
            if (jsonObject.getString("success").equals("true")) {
                JSONArray resultJsons = jsonObject.getJSONArray("result");
                Log.d("DoerAppProject", Integer.toString(resultJsons.length()));
                for (int i = 0; i < resultJsons.length(); i++) {
                    JSONObject areaJson = resultJsons.getJSONObject(i);
                    OrderInfo info = new OrderInfo();
                    // The columns map by slot: TeamName goes to title, PlanTime to code, FactTime
                    // to status and Rate to date.
                    info.setTitle(areaJson.getString("TeamName"));
                    info.setCode(areaJson.getString("PlanTime"));
                    info.setStatus(areaJson.getString("FactTime"));
                    info.setDate(areaJson.getString("Rate"));
                    info.setType(1);
                    // Rows are appended and never cleared here, so repeated replies stack up in
                    // items.
                    list.items.add(info);
                }
                // Only code 1 makes CountListHandler show the rows. The message is sent even for
                // an empty array. A parse error partway through leaves earlier rows in the list and
                // sends the same code.
                list.handler.sendEmptyMessage(this.requestCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            list.handler.sendEmptyMessage(this.requestCode);
        }
    }
}

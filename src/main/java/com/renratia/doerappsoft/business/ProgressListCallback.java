/*
 * Fills DoerAppBusinessProgressList from a paged JSON reply: each result element becomes an
 * OrderInfo holding ten string fields, appended to the list's shared items. Which message follows
 * depends on loadType. A first load sends the code given at construction, a refresh sends 2 and a
 * load-more sends 3, and ProgressListHandler acts on each.
 */
package com.renratia.doerappsoft.business;

import android.util.Log;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProgressListCallback implements ResponseCallback {
    final DoerAppBusinessProgressList outer;
    private final String loadType;
    private final int msgWhat;

    ProgressListCallback(DoerAppBusinessProgressList doerAppBusinessProgressList, String loadType, int msgWhat) {
        this.outer = doerAppBusinessProgressList;
        this.loadType = loadType;
        this.msgWhat = msgWhat;
    }

    @Override
    public void onResponse(int statusCode, String cookie, String response, Object tag) {
        System.out.println(response);
        try {
            JSONObject jsonResp = new JSONObject(response);
            // Any other value sends no message and leaves the list loading state as it is; a
            // JSONException on a missing field sends 4, which ends the loading.
            if (jsonResp.getString("success").equals("true")) {
                JSONArray jsonRslt = jsonResp.getJSONArray("result");
                Log.d("DoerAppProject", Integer.toString(jsonRslt.length()));
                // An empty result array adds no rows but still sends the message below, so the
                // handler still finishes the refresh.
                for (int i = 0; i < jsonRslt.length(); i++) {
                    JSONObject info = jsonRslt.getJSONObject(i);
                    OrderInfo item = new OrderInfo();
                    // The setters are reused as slots: title holds ClientName, code ClientDate,
                    // status DesignCode, date SoCode, customer SoQty and so on, so whatever reads
                    // items must read each value back from the same slot.
                    item.setTitle(info.getString("ClientName"));
                    item.setCode(info.getString("ClientDate"));
                    item.setStatus(info.getString("DesignCode"));
                    item.setDate(info.getString("SoCode"));
                    item.setCustomer(info.getString("SoQty"));
                    item.setFactory(info.getString("CutQty"));
                    item.setOrderNo(info.getString("ProcessQty"));
                    item.setWoCode(info.getString("InQty"));
                    item.setDesignCode(info.getString("OutQty"));
                    item.setRemark(info.getString("NotOutQty"));
                    item.setType(0);
                    this.outer.items.add(item);
                }
                // A loadType other than these three still adds the rows but sends no message.
                if (this.loadType == "FRIST_GET_DATE") {
                    this.outer.handler.sendEmptyMessage(this.msgWhat);
                } else if (this.loadType == "REFRESH_GET_DATE") {
                    this.outer.handler.sendEmptyMessage(2);
                } else if (this.loadType == "LOADMORE_GET_DATE") {
                    this.outer.handler.sendEmptyMessage(3);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.outer.handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onError(int statusCode, String cookie, Object tag) {
    }
}

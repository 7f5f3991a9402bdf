/*
 * Parses the shipment summary reply for DoerAppBusinessSend. The single result object becomes one
 * OrderInfo holding three order counts with their piece quantities, the on-time rate, and the in
 * and out quantities, each as text with a unit appended. The entry is appended to the screen's
 * items, and the constructor's message code goes to its handler, which chains the next request or
 * fills the text views from the first entry.
 */
package com.renratia.doerappsoft.business;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SendCallback implements ResponseCallback {
    final DoerAppBusinessSend outer;
    private final int msgWhat;

    SendCallback(DoerAppBusinessSend outer, int msgWhat) {
        this.outer = outer;
        this.msgWhat = msgWhat;
    }

    @Override
    public void onResponse(int statusCode, String cookie, String response, Object tag) {
        System.out.println(response);
        try {
            JSONObject jsonResp = new JSONObject(response);
            if (jsonResp.getString("success").equals("true")) {
                JSONObject jsonRslt = jsonResp.getJSONObject("result");
                OrderInfo info = new OrderInfo();
                // Counts get "张单", quantities "件" and the rate "%"; an M1Count of 5 becomes "5张单".
                info.setTitle(jsonRslt.getString("M1Count") + "张单");
                info.setCode(jsonRslt.getString("M1Qty") + "件");
                info.setStatus(jsonRslt.getString("M2Count") + "张单");
                info.setDate(jsonRslt.getString("M2Qty") + "件");
                info.setCustomer(jsonRslt.getString("M3Count") + "张单");
                info.setFactory(jsonRslt.getString("M3Qty") + "件");
                info.setOrderNo(jsonRslt.getString("OnTimeRate") + "%");
                info.setWoCode(jsonRslt.getString("InQty") + "件");
                info.setDesignCode(jsonRslt.getString("OutQty") + "件");
                this.outer.items.add(info);
                this.outer.handler.sendEmptyMessage(this.msgWhat);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int statusCode, String cookie, Object tag) {
    }
}

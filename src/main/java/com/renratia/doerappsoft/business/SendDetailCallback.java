/*
 * Fills DoerAppBusinessSendDetail's items from a JSON array reply, one OrderInfo per element, then
 * sends the constructor's message code to the screen's handler, which builds the views on code 1.
 * The screen's typeIndex picks the mapping and is read when the reply arrives, not when the
 * request was made. A reply whose success is not "true" adds nothing and sends nothing.
 */
package com.renratia.doerappsoft.business;

import android.util.Log;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SendDetailCallback implements ResponseCallback {
    final DoerAppBusinessSendDetail outer;
    private final int msgWhat;

    SendDetailCallback(DoerAppBusinessSendDetail outer, int msgWhat) {
        this.outer = outer;
        this.msgWhat = msgWhat;
    }

    @Override
    public void onResponse(int statusCode, String cookie, String response, Object tag) {
        System.out.println(response);
        try {
            JSONObject jsonResp = new JSONObject(response);
            if (jsonResp.getString("success").equals("true")) {
                JSONArray jsonRslt = jsonResp.getJSONArray("result");
                Log.d("DoerAppProject", Integer.toString(jsonRslt.length()));
                int i;
                JSONObject info;
                OrderInfo item;
                // typeIndex 0 and 1 map the fields identically; any other value adds no rows, but
                // the message is still sent, so the views are built from whatever items already
                // holds.
                switch (outer.typeIndex) {
                    case 0:
                        for (i = 0; i < jsonRslt.length(); i++) {
                            info = jsonRslt.getJSONObject(i);
                            item = new OrderInfo();
                            // Each value goes into a reused slot: ClientName in title, OutAmt in
                            // status, SohCode in date, SodWoCode in customer, SodDesign in
                            // factory, NotOutQty in orderNo, SoQty in woCode, InQty in designCode
                            // and OutQty in remark.
                            item.setTitle(info.getString("ClientName"));
                            item.setCode(info.getString("ClientDate"));
                            item.setStatus(info.getString("OutAmt"));
                            item.setDate(info.getString("SohCode"));
                            item.setCustomer(info.getString("SodWoCode"));
                            item.setFactory(info.getString("SodDesign"));
                            item.setOrderNo(info.getString("NotOutQty"));
                            item.setWoCode(info.getString("SoQty"));
                            item.setDesignCode(info.getString("InQty"));
                            item.setRemark(info.getString("OutQty"));
                            // Type 1 sets these rows apart from the type 0 rows that the progress
                            // and compare callbacks add.
                            item.setType(1);
                            outer.items.add(item);
                        }
                        break;
                    case 1:
                        for (i = 0; i < jsonRslt.length(); i++) {
                            info = jsonRslt.getJSONObject(i);
                            item = new OrderInfo();
                            item.setTitle(info.getString("ClientName"));
                            item.setCode(info.getString("ClientDate"));
                            item.setStatus(info.getString("OutAmt"));
                            item.setDate(info.getString("SohCode"));
                            item.setCustomer(info.getString("SodWoCode"));
                            item.setFactory(info.getString("SodDesign"));
                            item.setOrderNo(info.getString("NotOutQty"));
                            item.setWoCode(info.getString("SoQty"));
                            item.setDesignCode(info.getString("InQty"));
                            item.setRemark(info.getString("OutQty"));
                            item.setType(1);
                            outer.items.add(item);
                        }
                        break;
                    default:
                        break;
                }
                outer.handler.sendEmptyMessage(msgWhat);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int statusCode, String cookie, Object tag) {
    }
}

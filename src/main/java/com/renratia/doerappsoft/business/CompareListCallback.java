/*
 * Turns a JSON reply into OrderInfo rows for CompareListFragment: each element of the result array
 * becomes one row appended to the fragment's items list. The message code given at construction
 * then goes to the fragment's handler, which picks the next step from it. A reply whose success
 * field is not "true" adds nothing and sends nothing.
 */
package com.renratia.doerappsoft.business;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CompareListCallback implements ResponseCallback {
    final CompareListFragment outer;
    private final int msgWhat;

    CompareListCallback(CompareListFragment fragment, int msgWhat) {
        this.outer = fragment;
        this.msgWhat = msgWhat;
    }

    @Override
    public void onResponse(int statusCode, String cookie, String response, Object tag) {
        System.out.println(response);
        try {
            JSONObject jsonResp = new JSONObject(response);
            // A missing success field or a reply that is not a JSON object throws JSONException,
            // caught below, so no message is sent.
            if (jsonResp.getString("success").equals("true")) {
                JSONArray jsonArray = jsonResp.getJSONArray("result");
                // If an element lacks one of the five fields, the rows before it stay in items but
                // the message below is never sent.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonRslt = jsonArray.getJSONObject(i);
                    OrderInfo info = new OrderInfo();
                    info.setTitle(jsonRslt.getString("MName"));
                    info.setCode(jsonRslt.getString("PriorYyyy"));
                    info.setStatus(jsonRslt.getString("Yyyy"));
                    info.setDate(jsonRslt.getString("AsRate"));
                    info.setCustomer(jsonRslt.getString("LinkRate"));
                    info.setType(0);
                    outer.items.add(info);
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

/*
 * Parses a Bm/GetGain reply for WebMoneyFragment: the single result object becomes one OrderInfo
 * whose five text fields carry the order, sell, receive and gross-profit amounts and the
 * gross-profit rate. The entry is appended to the fragment's summaryList. The message code then
 * goes to the fragment's handler, which either chains the next request or, on code 3, shows the
 * first entry. A reply that is not successful, or lacks a field, adds nothing and sends nothing.
 */
package com.renratia.doerappsoft.business;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class MoneySummaryCallback implements ResponseCallback {
    final WebMoneyFragment outer;
    private final int msgWhat;

    MoneySummaryCallback(WebMoneyFragment fragment, int msgWhat) {
        this.outer = fragment;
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
                // The four amounts get the "元)" suffix and the rate "%)"; a SellAmt of "80"
                // becomes "80元)".
                info.setTitle(jsonRslt.getString("OrderAmt") + "元)");
                info.setCode(jsonRslt.getString("SellAmt") + "元)");
                info.setStatus(jsonRslt.getString("ReceiveAmt") + "元)");
                info.setDate(jsonRslt.getString("GrossprofitAmt") + "元)");
                info.setCustomer(jsonRslt.getString("GrossprofitRate") + "%)");
                outer.summaryList.add(info);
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

package com.renratia.doerappsoft.business;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses one summary object into a single OrderInfo added to summaries, then posts msgWhat as
 * the message code to outer.handler.
 */
class SummaryResponseCallback implements ResponseCallback {
    final BusinessMoneyFragment outer;
    private final int msgWhat;

    SummaryResponseCallback(BusinessMoneyFragment fragment, int msgWhat) {
        this.outer = fragment;
        this.msgWhat = msgWhat;
    }

    @Override
    public void onResponse(int statusCode, String cookie, String response, Object tag) {
        System.out.println(response);
        try {
            JSONObject jsonResp = new JSONObject(response);
            // Any other value, or a missing key or non-object result (JSONException), adds nothing
            // and sends no message.
            if (jsonResp.getString("success").equals("true")) {
                JSONObject jsonRslt = jsonResp.getJSONObject("result");
                OrderInfo info = new OrderInfo();
                // Every amount gets the "元)" suffix and GrossprofitRate "%)"; an OrderAmt of
                // "120" is shown as "120元)".
                info.setTitle(jsonRslt.getString("OrderAmt") + "元)");
                info.setCode(jsonRslt.getString("SellAmt") + "元)");
                info.setStatus(jsonRslt.getString("ReceiveAmt") + "元)");
                info.setDate(jsonRslt.getString("GrossprofitAmt") + "元)");
                info.setCustomer(jsonRslt.getString("GrossprofitRate") + "%)");
                outer.summaries.add(info);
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

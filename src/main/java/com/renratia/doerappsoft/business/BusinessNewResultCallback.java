/*
 * The reply's "result" is a single object, not an array. Each reply becomes one item with two
 * readable sentences: new orders in the title and output in the code. Item order therefore follows
 * the order in which replies arrive.
 */
package com.renratia.doerappsoft.business;

import org.json.JSONException;
import org.json.JSONObject;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

/**
 * Turns one count summary into an OrderInfo and sends message msgWhat to the handler, which drives
 * the next request.
 */
class BusinessNewResultCallback implements ResponseCallback {

    final DoerAppBusinessNew business;
    private final int msgWhat;

    BusinessNewResultCallback(DoerAppBusinessNew business, int msgWhat) {
        this.business = business;
        this.msgWhat = msgWhat;
    }

    @Override
    public void onResponse(int statusCode, String cookie, String result, Object tag) {
        System.out.println(result);
        try {
            JSONObject json = new JSONObject(result);
            String data = json.getString("success");
            if (data.equals("true")) {
                JSONObject jsonSendCount = json.getJSONObject("result");
                
                OrderInfo item = new OrderInfo();
                // With SoCount 3, SoQty 120 and SoAmt 4.5, the title reads
                // "有3个新订单，订单数：120，接单金额：4.5万元。". Amounts are shown in units of ten thousand yuan.
                item.setTitle("有" + jsonSendCount.getString("SoCount") + "个新订单，"
                              + "订单数：" + jsonSendCount.getString("SoQty") + "，"
                              + "接单金额：" + jsonSendCount.getString("SoAmt") + "万元。");
                // Any of the six keys missing throws before the add below, so nothing is stored
                // and no message is sent.
                item.setCode("有" + jsonSendCount.getString("InCount") + "订单产出，"
                		+ "产出数量：" + jsonSendCount.getString("InQty") + "，"
                        + "产出成本：" + jsonSendCount.getString("InAmt") + "万元。");

                // Appended, not replaced, so the first reply sits at index 0 and
                // BusinessNewHandler writes it to views 0 and 1.
                business.items.add(item);
                business.handler.sendEmptyMessage(msgWhat);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int statusCode, String cookie, Object tag) {

    }

}

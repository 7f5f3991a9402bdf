/*
 * Parses a reply of the form {success, result: [...]} into OrderInfo rows appended to
 * detail.items, then sends msgWhat to detail.handler. detail.typeId picks the key mapping: 0, 2
 * and 4 use one layout and tag rows type 1, while 1, 3 and 5 use another and tag them type 2. If a
 * JSONException occurs, it is printed, no message is sent, and any rows already added stay in the
 * list.
 */
package com.renratia.doerappsoft.business;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

class BusinessNewDetailResultCallback implements ResponseCallback {

    final DoerAppBusinessNewDetail detail;
    private final int msgWhat;

    BusinessNewDetailResultCallback(DoerAppBusinessNewDetail detail, int msgWhat) {
        this.detail = detail;
        this.msgWhat = msgWhat;
    }

    @Override
    public void onResponse(int statusCode, String cookie, String result, Object tag) {
        System.out.println(result);
        try {
            JSONObject json = new JSONObject(result);
            // Compared as the text "true"; any other value skips both the rows and the message.
            String data = json.getString("success");
            if (data.equals("true")) {
                JSONArray jsonArray = json.getJSONArray("result");
                // A typeId outside 0 to 5 matches no case, so nothing is added, yet the message
                // below is still sent.
                switch (detail.typeId) {
                case 0:
                case 2:
                case 4:
                {
                    // Every key is required; a missing one throws at that row, so earlier rows
                    // remain added and no message follows.
                    for (int i = 0; i < jsonArray.length(); i ++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        OrderInfo info = new OrderInfo();
                        info.setTitle(item.getString("ClientName"));
                        info.setCode(item.getString("Saler"));
                        info.setStatus(item.getString("SodDesign"));
                        info.setDate(item.getString("SohCode"));
                        info.setCustomer(item.getString("SohDate"));
                        info.setFactory(item.getString("ClientDate"));
                        info.setOrderNo(item.getString("SoQty"));
                        info.setWoCode(item.getString("SoAmt"));
                        // Type 1 tags rows built with the client-first mapping above.
                        info.setType(1);
                        detail.items.add(info);
                    }
                }
                break;
                case 1:
                case 3:
                case 5:
                {
                    for (int i = 0; i < jsonArray.length(); i ++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        OrderInfo info = new OrderInfo();
                        // Here the title holds SohCode and the sums are the In quantities, not the
                        // So amount used by the other case.
                        info.setTitle(item.getString("SohCode"));
                        info.setCode(item.getString("ClientDate"));
                        info.setStatus(item.getString("ClientName"));
                        info.setDate(item.getString("WoGoods"));
                        info.setCustomer(item.getString("WephDate"));
                        info.setFactory(item.getString("SoQty"));
                        info.setOrderNo(item.getString("InQty"));
                        info.setWoCode(item.getString("InAmt"));
                        info.setType(2);
                        detail.items.add(info);
                    }
                }
                break;

                }
                // Sent once, after all rows are appended. Rows are added, never cleared, so a
                // repeated reply doubles the list.
                detail.handler.sendEmptyMessage(msgWhat);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int statusCode, String cookie, Object tag) {

    }

}

/*
 * Turns the reply to the main-material stock warning request into OrderInfo rows in
 * StockWarningMainFragment.items, then tells the fragment's handler the result: 1 once the rows
 * are stored, 2 on a request error or a JSON failure. The reply must be a JSON object whose result
 * holds a Table1 array. Each row becomes one OrderInfo tagged type 8.
 */
package com.renratia.doerappsoft.work;

import android.util.Log;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class StockWarningMainCallback implements ResponseCallback {
    @Override
    public void onError(int errorCode, String errorMessage, Object thisData) {
        // Message 2 makes the handler show a load-failure toast, but only while the fragment still
        // has a view.
        fragment.handler.sendEmptyMessage(2);
    }

    @Override
    public void onResponse(int statusCode, String mimeType, String responseText, Object thisData) {
        System.out.println(responseText);
        try {
            final JSONObject response = new JSONObject(responseText);
            // getString turns a boolean true into "true", so both forms pass. Any other value
            // sends no message at all and leaves items untouched.
            if (response.getString("success").equals("true")) {
                final JSONObject result = response.getJSONObject("result");
                final JSONArray json = result.getJSONArray("Table1");
                Log.d("WorkMsgFragment", Integer.toString(json.length()));
                // Each reply refills the list from empty.
                fragment.items.clear();
                // Every row must carry all seven keys. One missing key stops the loop, keeping the
                // earlier rows but sending message 2 (load failed) instead of 1.
                for (int i = 0; i < json.length(); i++) {
                    final JSONObject item = json.getJSONObject(i);
                    final OrderInfo info = new OrderInfo();
                    // The keys go into setters with other names, for example Goodsname as the code
                    // and Qty as the order number; readers of OrderInfo must follow this mapping.
                    info.setTitle(item.getString("BthtGoods"));
                    info.setCode(item.getString("Goodsname"));
                    info.setStatus(item.getString("GoodsSpec"));
                    info.setDate(item.getString("mColor"));
                    info.setCustomer(item.getString("mSize"));
                    info.setFactory(item.getString("GoodsSAFEQTY"));
                    info.setOrderNo(item.getString("Qty"));
                    info.setType(8);
                    fragment.items.add(info);
                }
                fragment.handler.sendEmptyMessage(1);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            fragment.handler.sendEmptyMessage(2);
        }
    }
    private final StockWarningMainFragment fragment;

    StockWarningMainCallback(final StockWarningMainFragment owner) {
        this.fragment = owner;
    }

}

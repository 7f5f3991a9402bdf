/*
 * Parses the warning-list reply into OrderInfo entries of type 5 in the owning WorkMsgFragment's
 * orders, then sends message 1 to its handler; a request error or a JSON failure sends 2 instead.
 * Here result is itself the array, with no Table1 level as in the stock callbacks.
 */
package com.renratia.doerappsoft.work;

import android.util.Log;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WarningListCallback implements ResponseCallback {
    @Override
    public void onError(int errorCode, String errorMessage, Object thisData) {
        fragment.handler.sendEmptyMessage(2);
    }

    @Override
    public void onResponse(int statusCode, String mimeType, String responseText, Object thisData) {
        System.out.println(responseText);
        try {
            final JSONObject response = new JSONObject(responseText);
            // A success value other than "true" sends no message and leaves orders as it was.
            if (response.getString("success").equals("true")) {
                final JSONArray json = response.getJSONArray("result");
                Log.d("WorkMsgFragment", Integer.toString(json.length()));
                // Each reply refills the list from empty.
                fragment.orders.clear();
                // Each row needs all four keys. A missing one throws partway through the loop,
                // which keeps the rows already added and sends 2 instead of 1.
                for (int i=0; i<json.length(); i++){
                    final JSONObject item = json.getJSONObject(i);
                    final OrderInfo info = new OrderInfo();
                    info.setTitle(item.getString("WrgWoCode"));
                    info.setCode(item.getString("WrgDesign"));
                    info.setStatus(item.getString("Master"));
                    info.setDate(item.getString("Sub"));
                    info.setType(5);
                    fragment.orders.add(info);
                }
                fragment.handler.sendEmptyMessage(1);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            fragment.handler.sendEmptyMessage(2);
        }
    }
    private final WorkMsgFragment fragment;

    WarningListCallback(final WorkMsgFragment owner) {
        this.fragment = owner;
    }

}

/*
 * Loads the progress list rows into progress.progressItems. It then sends message 3, so
 * ProgressHandler shows the scroll view, closes the dialog and passes the rows to progressAdapter.
 * Network errors and bad JSON send 4 instead, which closes the dialog with a toast.
 */
package com.renratia.doerappsoft.manage;

import android.util.Log;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProgressItemCallback implements ResponseCallback {
    final DoerAppManageProgress progress;

    ProgressItemCallback(DoerAppManageProgress progress) {
        this.progress = progress;
    }

    @Override
    public void onResponse(int code, String msg, String body, Object extra) {
        System.out.println(body);
        try {
            JSONObject jsonObject = new JSONObject(body);
            // A missing field in any row throws. Rows added before it stay in progressItems, and
            // the failure message 4 is sent instead of 3.
            if (jsonObject.getString("success").equals("true")) {
                JSONArray resultJsons = jsonObject.getJSONArray("result");
                Log.d("DoerAppProject", Integer.toString(resultJsons.length()));
                for (int i = 0; i < resultJsons.length(); i++) {
                    JSONObject areaJson = resultJsons.getJSONObject(i);
                    OrderInfo info = new OrderInfo();
                    // Columns map by slot: ItemType to title, S03 to code, S04 to status, S05 to
                    // date and S07 to customer.
                    info.setTitle(areaJson.getString("ItemType"));
                    info.setCode(areaJson.getString("S03"));
                    info.setStatus(areaJson.getString("S04"));
                    info.setDate(areaJson.getString("S05"));
                    info.setCustomer(areaJson.getString("S07"));
                    // progressItems is only appended to, so a reload adds its rows after those
                    // already there.
                    progress.progressItems.add(info);
                }
                // A reply whose success is not "true" sends no message, so the loading dialog
                // stays open.
                progress.messageHandler.sendEmptyMessage(3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            progress.messageHandler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onError(int code, String msg, Object extra) {
        progress.messageHandler.sendEmptyMessage(4);
    }
}

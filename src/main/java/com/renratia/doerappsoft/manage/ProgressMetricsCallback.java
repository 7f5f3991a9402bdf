/*
 * Reads one metrics object from the reply into a single OrderInfo, with M1 to M4 as title, code,
 * status and date. It appends the entry to progress.listItems and sends 2. ProgressHandler then
 * fills text views 3 to 6 from the last list entry. Network errors and bad JSON send 4.
 */
package com.renratia.doerappsoft.manage;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ProgressMetricsCallback implements ResponseCallback {
    final DoerAppManageProgress progress;

    ProgressMetricsCallback(DoerAppManageProgress progress) {
        this.progress = progress;
    }

    @Override
    public void onResponse(int code, String msg, String body, Object extra) {
        System.out.println(body);
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.getString("success").equals("true")) {
                // result must be a JSON object here. An array or a missing key makes getJSONObject
                // throw, which sends 4.
                JSONObject resultJson = jsonObject.getJSONObject("result");
                OrderInfo info = new OrderInfo();
                info.setTitle(resultJson.getString("M1"));
                info.setCode(resultJson.getString("M2"));
                info.setStatus(resultJson.getString("M3"));
                info.setDate(resultJson.getString("M4"));
                // ProgressHandler reads the last entry, so the summary entry has to be added before
                // it.
                progress.listItems.add(info);
                // ProgressHandler calls loadOverallProgress after this message only while
                // daysChanged is false.
                progress.messageHandler.sendEmptyMessage(2);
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

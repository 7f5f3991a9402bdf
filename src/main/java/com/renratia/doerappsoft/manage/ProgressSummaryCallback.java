/*
 * Reads this week's, this month's and the overdue counts from one result object into a single
 * OrderInfo as title, code and status. It appends the entry to progress.listItems and sends 1.
 * ProgressHandler then fills text views 0 to 2 from index 0 and calls loadLinkProgress("5").
 */
package com.renratia.doerappsoft.manage;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ProgressSummaryCallback implements ResponseCallback {
    final DoerAppManageProgress progress;

    ProgressSummaryCallback(DoerAppManageProgress progress) {
        this.progress = progress;
    }

    @Override
    public void onResponse(int code, String msg, String body, Object extra) {
        System.out.println(body);
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.getString("success").equals("true")) {
                JSONObject resultJson = jsonObject.getJSONObject("result");
                OrderInfo info = new OrderInfo();
                info.setTitle(resultJson.getString("ThisWeekCount"));
                info.setCode(resultJson.getString("ThisMonthCount"));
                // The counts are read with getString, so a JSON number arrives as its text, for
                // example 12 becomes "12".
                info.setStatus(resultJson.getString("OverdueCount"));
                // This entry must be in the list first, because ProgressHandler reads it at index
                // 0 and the latest metrics entry last.
                progress.listItems.add(info);
                progress.messageHandler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Bad JSON or a missing count sends 4, and no entry is added because the add comes
            // after all three reads.
            progress.messageHandler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onError(int code, String msg, Object extra) {
        progress.messageHandler.sendEmptyMessage(4);
    }
}

package com.renratia.doerappsoft.manage;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns each work-order row into an OrderInfo with type 4 and appends it to detail.listItems.
 * Message 3 then builds the views.
 */
class ProgressDetailCallback implements ResponseCallback {
    final DoerAppManageProgressDetail detail;

    ProgressDetailCallback(DoerAppManageProgressDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onResponse(int code, String msg, String body, Object extra) {
        System.out.println(body);
        try {
            JSONObject jsonObject = new JSONObject(body);
            // A missing field in any row throws. Rows added before it stay in listItems, and
            // message 3 is sent all the same.
            if (jsonObject.getString("success").equals("true")) {
                JSONArray resultJsons = jsonObject.getJSONArray("result");
                // An empty array still sends message 3.
                for (int i = 0; i < resultJsons.length(); i++) {
                    JSONObject areaJson = resultJsons.getJSONObject(i);
                    OrderInfo info = new OrderInfo();
                    info.setTitle(areaJson.getString("PdWoCode"));
                    info.setCode(areaJson.getString("DesignCode"));
                    // Type 4 rows show status under 主料回齐时间 and date under 状态, so the due
                    // date goes to status and the state to date.
                    info.setStatus(areaJson.getString("ReqFinisDt"));
                    info.setDate(areaJson.getString("States"));
                    info.setCustomer(areaJson.getString("Employee"));
                    info.setType(4);
                    detail.listItems.add(info);
                }
                detail.messageHandler.sendEmptyMessage(3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            detail.messageHandler.sendEmptyMessage(3);
        }
    }

    @Override
    public void onError(int code, String msg, Object extra) {
        detail.messageHandler.sendEmptyMessage(3);
    }
}

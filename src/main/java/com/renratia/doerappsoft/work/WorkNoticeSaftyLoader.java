package com.renratia.doerappsoft.work;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WorkNoticeSaftyLoader implements ResponseCallback
{

    final DoerAppWorkNoticeSafty activity;

    WorkNoticeSaftyLoader(DoerAppWorkNoticeSafty activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(int what, String method, Object tag)
    {
        activity.handler.sendEmptyMessage(2);
    }

    /**
     * Only when "success" is "true" does this refill the list with one type-9 OrderInfo per "result"
     * element and send message 1. A missing key or bad JSON is printed and sends message 2 (load
     * failed); rows already added stay, and the list is not refreshed.
     */
    @Override
    public void onResponse(int what, String url, String response, Object tag)
    {
        System.out.println(response);
        JSONObject jsonObject;
        JSONArray array;

        try
        {
            jsonObject = new JSONObject(response);
            if (jsonObject.getString("success").equals("true"))
            {
                array = jsonObject.getJSONArray("result");
                activity.items.clear();
                for (int i = 0; i < array.length(); i++)
                {
                    JSONObject tempJson = array.getJSONObject(i);
                    OrderInfo orderInfo = new OrderInfo();
                    // By slot: goods, colour and size, then the safety quantity (GoodsSAFEQTY) and
                    // the current quantity (Qty).
                    orderInfo.setTitle(tempJson.getString("BthtGoods"));
                    orderInfo.setCode(tempJson.getString("GoodsColor"));
                    orderInfo.setStatus(tempJson.getString("GoodsSize"));
                    orderInfo.setDate(tempJson.getString("GoodsSAFEQTY"));
                    orderInfo.setCustomer(tempJson.getString("Qty"));
                    orderInfo.setType(9);
                    activity.items.add(orderInfo);
                }
                // 通知handler刷新界面
                activity.handler.sendEmptyMessage(1);
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(2);
        }
    }
}

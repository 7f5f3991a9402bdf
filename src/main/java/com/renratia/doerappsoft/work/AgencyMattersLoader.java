package com.renratia.doerappsoft.work;

import android.util.Log;

import com.renratia.doerappsoft.model.ProductInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本类用于处理列表数据，当onResponse被调用，会把返回的结果进行解析，添加到items里面去
 */
class AgencyMattersLoader implements ResponseCallback
{
    final AgencyMattersFragment fragment;

    AgencyMattersLoader(AgencyMattersFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onError(int what, String method, Object tag)
    {
        fragment.handler.sendEmptyMessage(2);
    }

    /**
     * Only when "success" is "true" does this append one ProductInfo per "result" element and then
     * send message 1. A missing key or bad JSON is printed and sends message 2 (load failed), and
     * rows already added stay.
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

                // 解析获得的字符串,将其存入类中

                Log.d("WorkMsgFragment", Integer.toString(array.length()));
                // Each reply refills the list from empty.
                fragment.items.clear();
                // 向items里添加内容
                for (int i = 0; i < array.length(); i++)
                {
                    JSONObject tempJson = array.getJSONObject(i);
                    ProductInfo productInfo = new ProductInfo();
                    productInfo.setName(tempJson.getString("ModuleName"));
                    // Counts go in by position: WaitCount, WarnCount and OverCount fill code,
                    // price and color, the three columns the handler shows.
                    productInfo.setCode(tempJson.getString("WaitCount"));
                    productInfo.setPrice(tempJson.getString("WarnCount"));
                    productInfo.setColor(tempJson.getString("OverCount"));
                    fragment.items.add(productInfo);
                }
                // 通知handler刷新界面
                fragment.handler.sendEmptyMessage(1);
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
            fragment.handler.sendEmptyMessage(2);
        }
    }

}

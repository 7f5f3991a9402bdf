package com.renratia.doerappsoft.work;

import android.os.Message;

import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns an action response into message 2 (obj = "result") or 5 (obj = "error", shown as a toast);
 * no reply, or one that cannot be read, gives 5 with a failure text.
 */
class ActionCallback implements ResponseCallback {
    final  DoerAppWorkSoonDetailID detail;
    ActionCallback(DoerAppWorkSoonDetailID detail )
    {
       this.detail=detail;
    }


    @Override
    public void onError(int code, String data, Object extra) {
        Message m=new Message();
        m.what=5;
        m.obj="操作失败，请重试";
        detail.handler.sendMessage(m);
    }


    @Override
    public void onResponse(int code, String url, String response, Object extra) {
        System.out.println(response);
        try {
            JSONObject object = new JSONObject(response);
            if (object.getString("success").equals("true")) {
                String str = object.getString("result");
                Message m=new Message();
                m.what=2;
                m.obj=str;
                detail.handler.sendMessage(m);

            }else{
                // A failure body without "error" throws here, and the catch sends 5 instead.
                String str = object.getString("error");
                Message m=new Message();
                m.what=5;
                m.obj=str;
                detail.handler.sendMessage(m);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onError(code, response, e);
        }
    }
}

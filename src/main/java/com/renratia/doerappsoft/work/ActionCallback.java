package com.renratia.doerappsoft.work;

import android.os.Message;

import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns an action response into message 2 (obj = "result") or 5 (obj = "error", shown as a toast).
 */
class ActionCallback implements ResponseCallback {
    final  DoerAppWorkSoonDetailID detail;
    ActionCallback(DoerAppWorkSoonDetailID detail )
    {
       this.detail=detail;
    }


    @Override
    public void onError(int code, String data, Object extra) {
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
                // A failure body without "error" throws here, and no message reaches the handler.
                String str = object.getString("error");
                Message m=new Message();
                m.what=5;
                m.obj=str;
                detail.handler.sendMessage(m);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Parses one order summary response on the request's worker thread into an OrderInfo whose title
 * describes new orders (SoCount, SoQty, SoAmt) and whose code describes output (InCount, InQty,
 * InAmt), appends it to items and signals the handler with the code given at construction.
 */
package com.renratia.doerappsoft.finance;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PayResponseCallback implements ResponseCallback{
	
	final DoerAppFinancePay activity;
	private final int messageWhat;
	
	PayResponseCallback(DoerAppFinancePay activity, int messageWhat){
		
		this.activity = activity;
		
		this.messageWhat = messageWhat;
	}

    /**
     * Empty, so a failed request sends no message to the handler.
     */
    public void onError(int statusCode, String msg, Object obj) {


    }

    public void onResponse(int statusCode, String cookie, String msg, Object obj) {


        System.out.println(msg);

        try {

            JSONObject jsonObject = new JSONObject(msg);
            // Only a success field whose text is "true" continues; otherwise, or on a JSON error,
            // nothing is added and no message is sent.
            if (jsonObject.getString("success").equals("true")) {

                JSONObject item = jsonObject.getJSONObject("result");
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setTitle("有" + item.getString("SoCount") + "个新订单，订单数：" + item.getString("SoQty") + "，接单金额：" + item.getString("SoAmt") + "万元。");
                orderInfo.setCode("有" + item.getString("InCount") + "订单产出，产出数量：" + item.getString("InQty") + "，产出成本：" + item.getString("InAmt") + "万元。");
                activity.items.add(orderInfo);

                activity.handler.sendEmptyMessage(messageWhat);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

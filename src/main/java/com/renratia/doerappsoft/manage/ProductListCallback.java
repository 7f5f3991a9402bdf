/*
 * Response handler for DoerAppManageProductList. It parses the JSON body and appends one OrderInfo
 * per element of "result" to list.items. It then posts one fixed message number to list.handler,
 * which it also posts on a network error or a parse error.
 */
package com.renratia.doerappsoft.manage;

import android.util.Log;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProductListCallback
  implements ResponseCallback
{
  final DoerAppManageProductList list;
  /**
   * The same number is sent on success, on network error and on parse error, so the handler sees
   * no difference between them.
   */
  private final int what;

  ProductListCallback(DoerAppManageProductList productList, int successWhat)
  {
    list = productList;
    what = successWhat;
  }

  @Override
  public void onError(int statusCode, String url, Object cookie)
  {
    // The screen goes on with whatever items it already holds.
    list.handler.sendEmptyMessage(what);
  }

  @Override
  public void onResponse(int statusCode, String url, String responseBody, Object cookie)
  {
    System.out.println(responseBody);
    try
    {
      JSONObject jsonObject = new JSONObject(responseBody);
      // A missing "success" or "result" key throws JSONException, which is caught below and sends
      // `what` all the same. When success is not "true", no message is sent.
      if (jsonObject.getString("success").equals("true"))
      {
        JSONArray result = jsonObject.getJSONArray("result");
        Log.d("DoerAppProject", Integer.toString(result.length()));
        // If element i lacks a key, the items before it stay in list.items. The exception then
        // sends `what` with a partial list: for example, 3 of 5 items if the fourth element fails.
        for (int i = 0; i < result.length(); i++)
        {
          JSONObject jsonObjectIndex = result.getJSONObject(i);
          OrderInfo orderInfo = new OrderInfo();
          // Mapping: TeamName goes to title, PlanTime to code, FactTime to status and Rate to
          // date, and type is set to 1; whatever displays these must read the same fields.
          orderInfo.setTitle(jsonObjectIndex.getString("TeamName"));
          orderInfo.setCode(jsonObjectIndex.getString("PlanTime"));
          orderInfo.setStatus(jsonObjectIndex.getString("FactTime"));
          orderInfo.setDate(jsonObjectIndex.getString("Rate"));
          orderInfo.setType(1);
          list.items.add(orderInfo);
        }
        list.handler.sendEmptyMessage(what);
      }
      return;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      list.handler.sendEmptyMessage(what);
    }
  }
}

/*
 * Parses one page of product progress for DoerAppManageProductProgressList and appends an
 * OrderInfo per result element to list.items. It sends a message chosen by dateType.
 * "FRIST_GET_DATE" sends successWhat, "REFRESH_GET_DATE" sends 2 and "LOADMORE_GET_DATE" sends 3.
 * On a network or parse error, the first load sends successWhat and every other type sends 2.
 */
package com.renratia.doerappsoft.manage;

import android.util.Log;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProductProgressListCallback
  implements ResponseCallback
{
  final DoerAppManageProductProgressList list;
  /**
   * Compared with ==, so it matches only when the caller passes the same interned string, such as
   * the literal itself; text built at runtime with equal contents matches no branch.
   */
  private final String dateType;
  private final int successWhat;

  ProductProgressListCallback(DoerAppManageProductProgressList progressList, String type, int what)
  {
    list = progressList;
    dateType = type;
    successWhat = what;
  }

  @Override
  public void onError(int statusCode, String url, Object cookie)
  {
    // Example: a failed load-more sends 2, which ProductProgressListHandler handles as an ended
    // refresh, so pageIndex is not advanced.
    list.handler.sendEmptyMessage(dateType == "FRIST_GET_DATE" ? successWhat : 2);
  }

  @Override
  public void onResponse(int statusCode, String url, String responseBody, Object cookie)
  {
    System.out.println(responseBody);
    try
    {
      JSONObject jsonObject = new JSONObject(responseBody);
      if (jsonObject.getString("success").equals("true"))
      {
        JSONArray result = jsonObject.getJSONArray("result");
        Log.d("DoerAppProject", Integer.toString(result.length()));
        for (int i = 0; i < result.length(); i++)
        {
          JSONObject jsonObjectIndex = result.getJSONObject(i);
          OrderInfo orderInfo = new OrderInfo();
          orderInfo.setTitle(jsonObjectIndex.getString("ClientName"));
          orderInfo.setCode(jsonObjectIndex.getString("ClientDate"));
          orderInfo.setStatus(jsonObjectIndex.getString("WoCode"));
          orderInfo.setDate(jsonObjectIndex.getString("WoGoods"));
          // The quantities go into OrderInfo fields by position: WoQty to customer, CutQty to
          // factory, ProcessQty to orderNo, PackQty to woCode, FinishQty to designCode and
          // UnFinishQty to remark. The adapter must read the same fields.
          orderInfo.setCustomer(jsonObjectIndex.getString("WoQty"));
          orderInfo.setFactory(jsonObjectIndex.getString("CutQty"));
          orderInfo.setOrderNo(jsonObjectIndex.getString("ProcessQty"));
          orderInfo.setWoCode(jsonObjectIndex.getString("PackQty"));
          orderInfo.setDesignCode(jsonObjectIndex.getString("FinishQty"));
          orderInfo.setRemark(jsonObjectIndex.getString("UnFinishQty"));
          orderInfo.setType(0);
          list.items.add(orderInfo);
        }
        if (dateType == "FRIST_GET_DATE")
          list.handler.sendEmptyMessage(successWhat);
      }
      else
      {
        return;
      }
      // Refresh responses are appended just like load-more ones; this callback never clears
      // list.items.
      if (dateType == "REFRESH_GET_DATE")
      {
        list.handler.sendEmptyMessage(2);
        return;
      }
      if (dateType == "LOADMORE_GET_DATE")
        list.handler.sendEmptyMessage(3);
      return;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      list.handler.sendEmptyMessage(dateType == "FRIST_GET_DATE" ? successWhat : 2);
    }
  }
}

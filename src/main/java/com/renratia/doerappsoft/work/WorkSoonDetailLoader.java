/*
 * Turns the JSON list reply for DoerAppWorkSoonDetail into OrderInfo rows and reports back through
 * detail.handler. It sends 3 after a successful reply, and 4 on a network error or a
 * JSONException; WorkSoonDetailHandler turns these into initViews or a failure toast, and both
 * close the loading dialog. detail.typeId chooses the keys and the type code for each row.
 * WorkSoonDetailItemClickListener later reads a tapped row's title slot as its detailId.
 */
package com.renratia.doerappsoft.work;

import android.util.Log;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WorkSoonDetailLoader implements ResponseCallback
{
    final DoerAppWorkSoonDetail detail;

    WorkSoonDetailLoader(DoerAppWorkSoonDetail detail)
    {
        this.detail = detail;
    }

    @Override
    public void onError(int what, String method, Object tag)
    {
        // A network error takes the same route as a parse failure: message 4, which closes the
        // dialog and shows the toast.
        detail.handler.sendEmptyMessage(4);
    }

    /**
     * One OrderInfo per "result" element, laid out by detail.typeId in groups of three. If
     * "success" is not "true", nothing is sent. A missing key stops partway with earlier rows kept
     * and message 4 instead of 3, which closes the dialog with a toast.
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
            // Unlike a missing key, a "success" value other than "true" sends nothing, so the
            // loading dialog is not dismissed by this reply.
            if (jsonObject.getString("success").equals("true"))
            {
                // A missing or non-array "result" throws here, before the clear below, so items
                // keeps the previous reply's rows and message 4 is sent.
                array = jsonObject.getJSONArray("result");
                Log.d("DoerAppProjectProgress",
                        Integer.toString(array.length()));
                // Each reply refills the list from empty, as the screen reloads on every resume.
                detail.items.clear();
                // 向items里添加内容，字段随类型不同
                switch (detail.typeId)
                {
                    // typeIds 0 to 2 give type-1 rows with seven slots. title holds "ID", which
                    // the click listener sends on as detailId when a row is tapped.
                    case 0:
                    case 1:
                    case 2:
                        for (int i = 0; i < array.length(); i++)
                        {
                            JSONObject tempJson = array.getJSONObject(i);
                            OrderInfo orderInfo = new OrderInfo();
                            orderInfo.setTitle(tempJson.getString("ID"));
                            orderInfo.setCode(tempJson.getString("SampleHCode"));
                            orderInfo.setStatus(tempJson.getString("ResponsibilityUser"));
                            orderInfo.setDate(tempJson.getString("ItemCode"));
                            orderInfo.setCustomer(tempJson.getString("Status"));
                            orderInfo.setFactory(tempJson.getString("RequireFinishDate"));
                            orderInfo.setOrderNo(tempJson.getString("ItemName"));
                            orderInfo.setType(1);
                            detail.items.add(orderInfo);
                        }
                        break;
                    // typeIds 3 to 5 give type-2 rows with eight slots, through woCode from
                    // "GoodsName". title holds "ClientName" here, so a tap that opens the ID
                    // screen passes a client name as detailId.
                    case 3:
                    case 4:
                    case 5:
                        for (int i = 0; i < array.length(); i++)
                        {
                            JSONObject tempJson = array.getJSONObject(i);
                            OrderInfo orderInfo = new OrderInfo();
                            orderInfo.setTitle(tempJson.getString("ClientName"));
                            orderInfo.setCode(tempJson.getString("SohCode"));
                            orderInfo.setStatus(tempJson.getString("SohDefaultRecDate"));
                            orderInfo.setDate(tempJson.getString("Qty"));
                            orderInfo.setCustomer(tempJson.getString("SodDesign"));
                            orderInfo.setFactory(tempJson.getString("SodWoCode"));
                            orderInfo.setOrderNo(tempJson.getString("MarkTask"));
                            orderInfo.setWoCode(tempJson.getString("GoodsName"));
                            orderInfo.setType(2);
                            detail.items.add(orderInfo);
                        }
                        break;
                    // typeIds 6 to 8 give type-3 rows with seven slots, with title again from
                    // "ID". "Status" goes to factory here but to customer in cases 0 to 2.
                    case 6:
                    case 7:
                    case 8:
                        for (int i = 0; i < array.length(); i++)
                        {
                            JSONObject tempJson = array.getJSONObject(i);
                            OrderInfo orderInfo = new OrderInfo();
                            orderInfo.setTitle(tempJson.getString("ID"));
                            orderInfo.setCode(tempJson.getString("FiName"));
                            orderInfo.setStatus(tempJson.getString("PdReqfinisDt"));
                            orderInfo.setDate(tempJson.getString("ProducterName"));
                            orderInfo.setCustomer(tempJson.getString("PdWoCode"));
                            orderInfo.setFactory(tempJson.getString("Status"));
                            orderInfo.setOrderNo(tempJson.getString("DesignCode"));
                            orderInfo.setType(3);
                            detail.items.add(orderInfo);
                        }
                        break;
                    // Any other typeId leaves items empty after the clear and still sends 3, so
                    // initViews runs with an empty list and the dialog closes.
                    default:
                        break;
                }
                // 通知handler刷新界面
                detail.handler.sendEmptyMessage(3);
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
            detail.handler.sendEmptyMessage(4);
        }
    }
}

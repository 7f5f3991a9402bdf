/*
 * Turns a JSON list reply for DoerAppWorkDetail into OrderInfo rows and reports back through
 * detail.handler. The network layer calls either onError or onResponse. A network error or a
 * JSONException sends message 4. A reply whose "success" reads "true" adds rows to detail.items
 * and then sends 3, which WorkDetailHandler turns into initViews and a closed loading dialog. The
 * screen's typeId must be set before the reply arrives, because the switch reads only typeId to
 * choose which keys are read and which type code each row gets.
 */
package com.renratia.doerappsoft.work;

import android.util.Log;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本类用于处理列表数据，当onResponse被调用，会把返回的结果进行解析，添加到items里面去
 */
class WorkDetailLoader implements ResponseCallback
{
    /**
     * The screen whose items, typeId and handler this callback uses; items is written here from
     * the network callback and read once message 3 arrives.
     */
    final DoerAppWorkDetail detail;

    WorkDetailLoader(DoerAppWorkDetail detail)
    {
        this.detail = detail;
    }

    /**
     * A network failure takes the same route as a parse failure, so the loading dialog is closed
     * in both cases and the failure toast shows.
     */
    @Override
    public void onError(int what, String method, Object tag)
    {
        detail.handler.sendEmptyMessage(4);
    }

    /**
     * Builds one OrderInfo per "result" element, with a field set chosen by detail.typeId. The
     * setters are positional slots whose names do not match their content, and the type code tells
     * the list which layout reads them. If "success" is not "true", nothing is added and no
     * message is sent. A missing key stops the loop partway: earlier rows stay and message 4 is
     * sent instead of 3.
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
            // A reply with no "success" key throws and sends 4. One where "success" reads anything
            // other than "true", such as "false", sends no message at all, so the handler never
            // runs and the loading dialog is not dismissed by this reply.
            if (jsonObject.getString("success").equals("true"))
            {
                // A missing "result", or one that is not an array, throws before any row is added.
                // An empty array skips every loop below and still sends 3, so initViews runs with
                // whatever items already held.
                array = jsonObject.getJSONArray("result");
                Log.d("DoerAppProjectProgress",
                        Integer.toString(array.length()));
                // 向items里添加内容，字段随类型不同
                switch (detail.typeId)
                {
                    // typeIds 0 and 1 read the same keys and give type-1 rows with six slots,
                    // title through factory; orderNo and the later slots keep whatever a new
                    // OrderInfo holds.
                    case 0:
                    case 1:
                        for (int i = 0; i < array.length(); i++)
                        {
                            JSONObject tempJson = array.getJSONObject(i);
                            OrderInfo orderInfo = new OrderInfo();
                            orderInfo.setTitle(tempJson.getString("ClientName"));
                            orderInfo.setCode(tempJson.getString("SamplehCode"));
                            orderInfo.setStatus(tempJson.getString("SendDate"));
                            orderInfo.setDate(tempJson.getString("SamplehStyle"));
                            orderInfo.setCustomer(tempJson.getString("SamplehQuty"));
                            orderInfo.setFactory(tempJson.getString("InQty"));
                            orderInfo.setType(1);
                            detail.items.add(orderInfo);
                        }
                        break;
                    // typeIds 2 and 3 give type-2 rows with seven slots, adding orderNo from
                    // "NotOutQty"; case 4 reads the same keys except that last one, so the two
                    // cases share one type code.
                    case 2:
                    case 3:
                        for (int i = 0; i < array.length(); i++)
                        {
                            JSONObject tempJson = array.getJSONObject(i);
                            OrderInfo orderInfo = new OrderInfo();
                            orderInfo.setTitle(tempJson.getString("ClientName"));
                            orderInfo.setCode(tempJson.getString("SohCode"));
                            orderInfo.setStatus(tempJson.getString("ClientDate"));
                            orderInfo.setDate(tempJson.getString("SodWoCode"));
                            orderInfo.setCustomer(tempJson.getString("SodDesign"));
                            orderInfo.setFactory(tempJson.getString("SoQty"));
                            orderInfo.setOrderNo(tempJson.getString("NotOutQty"));
                            orderInfo.setType(2);
                            detail.items.add(orderInfo);
                        }
                        break;
                    // Same keys and type as 2 and 3, except OutQty replaces NotOutQty.
                    case 4:
                        for (int i = 0; i < array.length(); i++)
                        {
                            JSONObject tempJson = array.getJSONObject(i);
                            OrderInfo orderInfo = new OrderInfo();
                            orderInfo.setTitle(tempJson.getString("ClientName"));
                            orderInfo.setCode(tempJson.getString("SohCode"));
                            orderInfo.setStatus(tempJson.getString("ClientDate"));
                            orderInfo.setDate(tempJson.getString("SodWoCode"));
                            orderInfo.setCustomer(tempJson.getString("SodDesign"));
                            orderInfo.setFactory(tempJson.getString("SoQty"));
                            orderInfo.setOrderNo(tempJson.getString("OutQty"));
                            orderInfo.setType(2);
                            detail.items.add(orderInfo);
                        }
                        break;
                    // typeIds 6 and 7 give type-3 supplier rows with six slots. JSON keys are
                    // matched case-sensitively, so "pohsugdate" must arrive in exactly that lower
                    // case; a reply spelling it any other way throws on the first row and sends 4.
                    case 6:
                    case 7:
                        for (int i = 0; i < array.length(); i++)
                        {
                            JSONObject tempJson = array.getJSONObject(i);
                            OrderInfo orderInfo = new OrderInfo();
                            orderInfo.setTitle(tempJson.getString("SupplyName"));
                            orderInfo.setCode(tempJson.getString("PohCode"));
                            orderInfo.setStatus(tempJson.getString("pohsugdate"));
                            orderInfo.setDate(tempJson.getString("Buyer"));
                            orderInfo.setCustomer(tempJson.getString("PoQty"));
                            orderInfo.setFactory(tempJson.getString("NotQty"));
                            orderInfo.setType(3);
                            detail.items.add(orderInfo);
                        }
                        break;
                    // typeId 8 gives type-4 rows with eight slots, built from the same supplier
                    // keys plus "PohDate", "State" and "InQty". The shared keys land in different
                    // slots than in cases 6 and 7: "pohsugdate" goes to date here but to status
                    // there, and "Buyer" goes to customer here but to date there.
                    case 8:
                        for (int i = 0; i < array.length(); i++)
                        {
                            JSONObject tempJson = array.getJSONObject(i);
                            OrderInfo orderInfo = new OrderInfo();
                            orderInfo.setTitle(tempJson.getString("SupplyName"));
                            orderInfo.setCode(tempJson.getString("PohCode"));
                            orderInfo.setStatus(tempJson.getString("PohDate"));
                            orderInfo.setDate(tempJson.getString("pohsugdate"));
                            orderInfo.setCustomer(tempJson.getString("Buyer"));
                            orderInfo.setFactory(tempJson.getString("State"));
                            orderInfo.setOrderNo(tempJson.getString("PoQty"));
                            orderInfo.setWoCode(tempJson.getString("InQty"));
                            orderInfo.setType(4);
                            detail.items.add(orderInfo);
                        }
                        break;
                    // typeId 9 to 11 (the production orders) give type 7, the only case filling eleven
                    // slots, through designCode, remark and startTime.
                    case 9:
                    case 10:
                    case 11:
                        for (int i = 0; i < array.length(); i++)
                        {
                            JSONObject tempJson = array.getJSONObject(i);
                            OrderInfo orderInfo = new OrderInfo();
                            // Here title holds "WoCode" and status holds "ClientName", whereas
                            // cases 0 to 4 put "ClientName" in title.
                            orderInfo.setTitle(tempJson.getString("WoCode"));
                            orderInfo.setCode(tempJson.getString("WoGoods"));
                            orderInfo.setStatus(tempJson.getString("ClientName"));
                            orderInfo.setDate(tempJson.getString("Saler"));
                            orderInfo.setCustomer(tempJson.getString("ClientDate"));
                            orderInfo.setFactory(tempJson.getString("MakeDate"));
                            orderInfo.setOrderNo(tempJson.getString("WoQty"));
                            orderInfo.setWoCode(tempJson.getString("CutQty"));
                            orderInfo.setDesignCode(tempJson.getString("WoCQty"));
                            orderInfo.setRemark(tempJson.getString("SendDate"));
                            orderInfo.setStartTime(tempJson.getString("SendQty"));
                            orderInfo.setType(7);
                            detail.items.add(orderInfo);
                        }
                        break;
                    // typeId 13 fills only four slots of type 10.
                    case 13:
                        for (int i = 0; i < array.length(); i++)
                        {
                            JSONObject tempJson = array.getJSONObject(i);
                            OrderInfo orderInfo = new OrderInfo();
                            orderInfo.setTitle(tempJson.getString("VMClient"));
                            // The key here is "Clientname" with a lower-case n, unlike
                            // "ClientName" in the other cases; keys are matched exactly, so the
                            // two spellings are not interchangeable.
                            orderInfo.setCode(tempJson.getString("Clientname"));
                            orderInfo.setStatus(tempJson.getString("ClientFREQ"));
                            orderInfo.setDate(tempJson.getString("TotalAmt"));
                            orderInfo.setType(10);
                            detail.items.add(orderInfo);
                        }
                        break;
                    // typeIds 14 and 15 give type-11 rows with seven slots. They are also the only
                    // typeIds for which WorkDetailItemClickListener opens the warning detail
                    // screen when a row is tapped.
                    case 14:
                    case 15:
                        for (int i = 0; i < array.length(); i++)
                        {
                            JSONObject tempJson = array.getJSONObject(i);
                            OrderInfo orderInfo = new OrderInfo();
                            // title holds the row's "ID" here, though the click listener for these
                            // types passes no row value on.
                            orderInfo.setTitle(tempJson.getString("ID"));
                            orderInfo.setCode(tempJson.getString("VMCode"));
                            orderInfo.setStatus(tempJson.getString("SupplySName"));
                            orderInfo.setDate(tempJson.getString("VMAmt"));
                            orderInfo.setCustomer(tempJson.getString("NotPayAmt"));
                            orderInfo.setFactory(tempJson.getString("VMDate"));
                            orderInfo.setOrderNo(tempJson.getString("VMRefCode"));
                            orderInfo.setType(11);
                            detail.items.add(orderInfo);
                        }
                        break;
                    // Unlisted ids such as 5 and 12 add nothing but still send message 3,
                    // so the screen shows empty and the dialog closes.
                    default:
                        break;
                }
                // 通知handler刷新界面
                detail.handler.sendEmptyMessage(3);
            }
        } catch (JSONException e)
        {
            // If a key is missing from, say, the third element, the first two rows stay in items.
            // Message 4 then closes the dialog without calling initViews for them.
            e.printStackTrace();
            detail.handler.sendEmptyMessage(4);
        }
    }
}

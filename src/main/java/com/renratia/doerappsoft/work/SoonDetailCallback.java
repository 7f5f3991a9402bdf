package com.renratia.doerappsoft.work;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses one detail response into detail.sample and signals detail.handler. Only moduleName "工程"
 * or "生管" is handled; any other name leaves sample untouched and sends nothing.
 */
class SoonDetailCallback implements ResponseCallback {
final DoerAppWorkSoonDetailID detail;
	private final int type;

	SoonDetailCallback(DoerAppWorkSoonDetailID id, int type) {
		this.detail=id;
		this.type = type;
	}

	@Override
	public void onError(int code, String data, Object extra) {
		detail.handler.sendEmptyMessage(6);
	}

	@Override
	public void onResponse(int code, String url, String response, Object extra) {
		System.out.println(response);
		try {
			JSONObject jsonObject = new JSONObject(response);
			// A missing "success" throws and is caught below. Any value other than the text "true"
			// drops the response.
			if (jsonObject.getString("success").equals("true")) {
				JSONObject array = jsonObject.getJSONObject("result");
				// the detail fields differ per module
				if(detail.moduleName.equals("工程")){
					// A fresh OrderInfo per load, so no field survives from an earlier response.
					detail.sample=new OrderInfo();
					// Every key is required; one missing key throws, and message 6 is sent instead.
					// The setter names do not match the keys, and SoonDetailHandler reads them
					// back by this same pairing.
					detail.sample.setTitle(array.getString("SampleHCode"));
					detail.sample.setCode(array.getString("SamplehStyleName"));
					detail.sample.setStatus(array.getString("SampleHRsDate"));
					detail.sample.setDate(array.getString("ClientName"));
					detail.sample.setCustomer(array.getString("SampleHStyle"));
					detail.sample.setFactory(array.getString("SamplehQuty"));
					detail.sample.setOrderNo(array.getString("ResponsibilityUser"));
					detail.sample.setWoCode(array.getString("ItemCode"));
					detail.sample.setDesignCode(array.getString("Status"));
					detail.sample.setRemark(array.getString("RequireFinishDate"));
					detail.sample.setStartTime(array.getString("planstartdate"));
					detail.sample.setEndTime(array.getString("PlanEndDate"));
					detail.sample.setOwner(array.getString("description"));
					detail.sample.setNote(array.getString("ItemName"));


					// Sends the constructor's type; SoonDetailHandler draws this layout only for
					// 3.
					detail.handler.sendEmptyMessage(type);
				}else if(detail.moduleName.equals("生管")){
					detail.sample=new OrderInfo();
					detail.sample.setTitle(array.getString("SampleCode"));
					detail.sample.setCode(array.getString("PdFactFinisDt"));
					detail.sample.setStatus(array.getString("FiName"));
					detail.sample.setDate(array.getString("Status"));
					detail.sample.setCustomer(array.getString("PdReqfinisDt"));
					detail.sample.setFactory(array.getString("ProducterName"));
					detail.sample.setOrderNo(array.getString("PdFactStartDt"));
					detail.sample.setWoCode(array.getString("ItemCode"));
					detail.sample.setDesignCode(array.getString("PdDetailDesc"));
					detail.sample.setRemark(array.getString("PdWoCode"));
					detail.sample.setStartTime(array.getString("DesignCode"));
					detail.sample.setEndTime(array.getString("GoodsName"));
					detail.sample.setOwner(array.getString("ClientCode"));
					detail.sample.setNote(array.getString("WoRDate"));


					// Always 4 here, whatever type was given, which selects the 生管 layout.
					detail.handler.sendEmptyMessage(4);
				}
			}
		}catch(JSONException e1){
			// Message 6 closes the loading dialog and says the load failed.
			e1.printStackTrace();
			detail.handler.sendEmptyMessage(6);
		}
	}

}

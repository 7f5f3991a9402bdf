/*
 * Fills DoerAppWorkSoonDetailID.sample from a detail reply and tells its handler which layout to
 * render. A "true" success reads the result object and picks a key set by detail.moduleName. The
 * keys are written into a fresh OrderInfo through crossed setters, then type is sent for "工程" or 4
 * for "生管". SoonDetailHandler reads the fields back through the matching getters. No reply, or a
 * reply that cannot be parsed, sends 6.
 */
package com.renratia.doerappsoft.work;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SoonDetailCallback implements ResponseCallback {
final DoerAppWorkSoonDetailID detail;
	/**
	 * Message number sent after an engineering detail is filled; SoonDetailHandler renders that
	 * layout on 3.
	 */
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
			if (jsonObject.getString("success").equals("true")) {
				JSONObject result = jsonObject.getJSONObject("result");
				// the detail fields differ per module
				if(detail.moduleName.equals("工程")){
					// A new OrderInfo each time, so no field of an earlier load survives; the
					// handler reads sample only after the message below is sent.
					detail.sample=new OrderInfo();
					// Every key is required; one missing key throws, and message 6 is sent instead.
					// The setter names do not match the keys, and SoonDetailHandler reads them
					// back by this same pairing.
					detail.sample.setTitle(result.getString("SampleHCode"));
					detail.sample.setCode(result.getString("SamplehStyleName"));
					detail.sample.setStatus(result.getString("SampleHRsDate"));
					// Example: ClientName goes through setDate and shows as 客户 when the handler
					// calls getDate for message 3.
					detail.sample.setDate(result.getString("ClientName"));
					detail.sample.setCustomer(result.getString("SampleHStyle"));
					detail.sample.setFactory(result.getString("SamplehQuty"));
					detail.sample.setOrderNo(result.getString("ResponsibilityUser"));
					detail.sample.setWoCode(result.getString("ItemCode"));
					detail.sample.setDesignCode(result.getString("Status"));
					detail.sample.setRemark(result.getString("RequireFinishDate"));
					detail.sample.setStartTime(result.getString("planstartdate"));
					detail.sample.setEndTime(result.getString("PlanEndDate"));
					detail.sample.setOwner(result.getString("description"));
					detail.sample.setNote(result.getString("ItemName"));


					detail.handler.sendEmptyMessage(type);
				}else if(detail.moduleName.equals("生管")){
					detail.sample=new OrderInfo();
					// Production keys use the same setters with a different pairing; for example
					// FiName goes to setStatus, which message 4 shows as the title and 待办环节.
					detail.sample.setTitle(result.getString("SampleCode"));
					detail.sample.setCode(result.getString("PdFactFinisDt"));
					detail.sample.setStatus(result.getString("FiName"));
					detail.sample.setDate(result.getString("Status"));
					detail.sample.setCustomer(result.getString("PdReqfinisDt"));
					detail.sample.setFactory(result.getString("ProducterName"));
					detail.sample.setOrderNo(result.getString("PdFactStartDt"));
					detail.sample.setWoCode(result.getString("ItemCode"));
					detail.sample.setDesignCode(result.getString("PdDetailDesc"));
					detail.sample.setRemark(result.getString("PdWoCode"));
					detail.sample.setStartTime(result.getString("DesignCode"));
					detail.sample.setEndTime(result.getString("GoodsName"));
					detail.sample.setOwner(result.getString("ClientCode"));
					detail.sample.setNote(result.getString("WoRDate"));


					// A success value other than "true", or any other module name, sends no
					// message here.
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

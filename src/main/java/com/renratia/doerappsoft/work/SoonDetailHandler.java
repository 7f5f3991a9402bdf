/*
 * Renders the detail screen on the main thread from messages posted by SoonDetailCallback and
 * ActionCallback. Messages 3 and 4 copy the OrderInfo in detail.sample into the title, twelve
 * labelled rows and the description. Each value is wrapped in a dark font tag and parsed by
 * Html.fromHtml, and then the loading dialog closes. Messages 2 and 5 toast the action outcome and
 * ask for a fresh detail with loadDetail(3); message 6 closes the dialog and toasts a failure.
 * sample must be set before 3 or 4 arrives, and SoonDetailCallback sets it before sending.
 */
package com.renratia.doerappsoft.work;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.Toast;

import com.renratia.doerappsoft.untils.LoadingDialog;

class SoonDetailHandler extends Handler {
	final DoerAppWorkSoonDetailID detail;
	SoonDetailHandler(DoerAppWorkSoonDetailID id)
	{
		detail=id;
	}
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		// 3: engineering detail loaded, 4: production detail loaded, 2/5: result of an action, 6:
		// the detail failed to load
		if(msg.what==3){
			// Getters undo the crossed setters of SoonDetailCallback: getNote holds ItemName, so
			// the engineering title and 待办环节 both show the item name.
			detail.titleView.setText(detail.sample.getNote());
			detail.soonText1.setText(Html.fromHtml("待办环节:"+ "<font color=\"#3e3e3e\">"+detail.sample.getNote()+"</font>"));
			detail.soonText2.setText(Html.fromHtml("状态:"+ "<font color=\"#3e3e3e\">"+detail.sample.getDesignCode()+"</font>"));
			detail.soonText3.setText(Html.fromHtml("要求完成时间:"+ "<font color=\"#3e3e3e\">"+detail.sample.getRemark()+"</font>"));
			detail.soonText4.setText(Html.fromHtml("责任人:"+ "<font color=\"#3e3e3e\">"+detail.sample.getOrderNo()+"</font>"));
			detail.soonText5.setText(Html.fromHtml("实际开始时间:"+ "<font color=\"#3e3e3e\">"+detail.sample.getStartTime()+"</font>"));
			detail.soonText6.setText(Html.fromHtml("实际结束时间:"+ "<font color=\"#3e3e3e\">"+detail.sample.getEndTime()+"</font>"));
			detail.soonText7.setText(Html.fromHtml("版单号:"+ "<font color=\"#3e3e3e\">"+detail.sample.getTitle()+"</font>"));
			detail.soonText8.setText(Html.fromHtml("款号:"+ "<font color=\"#3e3e3e\">"+detail.sample.getCustomer()+"</font>"));
			detail.soonText9.setText(Html.fromHtml("款式名称:"+ "<font color=\"#3e3e3e\">"+detail.sample.getCode()+"</font>"));
			detail.soonText10.setText(Html.fromHtml("客户："+ "<font color=\"#3e3e3e\">"+detail.sample.getDate()+"</font>"));
			detail.soonText11.setText(Html.fromHtml("订单数量:"+ "<font color=\"#3e3e3e\">"+detail.sample.getFactory()+"</font>"));
			detail.soonText12.setText(Html.fromHtml("交货日期:"+ "<font color=\"#3e3e3e\">"+detail.sample.getStatus()+"</font>"));
			// getOwner holds the description key here.
			detail.descriptionInput.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+detail.sample.getOwner()+"</font>"));
			LoadingDialog.dismiss();
		}else if(msg.what==2){
			Toast.makeText(detail.activity, "操作成功", Toast.LENGTH_SHORT).show();
			// After a successful action the detail is reloaded with argument 3, so the rows are
			// rebuilt from a new reply.
			detail.loadDetail(3);
		}else if(msg.what==4){
			// getStatus holds FiName for production, used for both the title and 待办环节.
			detail.titleView.setText(detail.sample.getStatus());
			detail.soonText1.setText(Html.fromHtml("待办环节:"+ "<font color=\"#3e3e3e\">"+detail.sample.getStatus()+"</font>"));
			detail.soonText2.setText(Html.fromHtml("状态:"+ "<font color=\"#3e3e3e\">"+detail.sample.getDate()+"</font>"));
			detail.soonText3.setText(Html.fromHtml("要求完成时间:"+ "<font color=\"#3e3e3e\">"+detail.sample.getCustomer()+"</font>"));
			detail.soonText4.setText(Html.fromHtml("责任人:"+ "<font color=\"#3e3e3e\">"+detail.sample.getFactory()+"</font>"));
			detail.soonText5.setText(Html.fromHtml("实际开始时间:"+ "<font color=\"#3e3e3e\">"+detail.sample.getOrderNo()+"</font>"));
			detail.soonText6.setText(Html.fromHtml("实际结束时间:"+ "<font color=\"#3e3e3e\">"+detail.sample.getCode()+"</font>"));
			detail.soonText7.setText(Html.fromHtml("生产单号:"+ "<font color=\"#3e3e3e\">"+detail.sample.getRemark()+"</font>"));
			detail.soonText8.setText(Html.fromHtml("款号:"+ "<font color=\"#3e3e3e\">"+detail.sample.getStartTime()+"</font>"));
			detail.soonText9.setText(Html.fromHtml("款式名称:"+ "<font color=\"#3e3e3e\">"+detail.sample.getEndTime()+"</font>"));
			detail.soonText10.setText(Html.fromHtml("客户："+ "<font color=\"#3e3e3e\">"+detail.sample.getOwner()+"</font>"));
			detail.soonText11.setText(Html.fromHtml("订单数量:"+ "<font color=\"#3e3e3e\">"+detail.sample.getNote()+"</font>"));
			detail.soonText12.setText(Html.fromHtml("交货日期:"+ "<font color=\"#3e3e3e\">"+detail.sample.getNote()+"</font>"));
			// getDesignCode holds PdDetailDesc in the production layout.
			detail.descriptionInput.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+detail.sample.getDesignCode()+"</font>"));
			LoadingDialog.dismiss();
		}else if(msg.what==5){
			// obj is a String from ActionCallback, either the server's error text or its own
			// fallback text, and the cast to CharSequence relies on that.
			Toast.makeText(detail.activity, (CharSequence) msg.obj, Toast.LENGTH_SHORT).show();
			// The detail reloads after a failed action too, not only after a successful one.
			detail.loadDetail(3);
		}else if(msg.what==6){
			// The detail failed to load (no reply, or a reply that could not be read).
			LoadingDialog.dismiss();
			Toast.makeText(detail.activity, "数据加载失败，请重试", Toast.LENGTH_SHORT).show();
		}

	}
	
	
}

/*
 * Shows OrderInfo records as ten-line cards, where types 0 and 1 read the same getters in the same
 * order and differ only in four labels. getView inflates a row only when no view is recycled,
 * caches its views in a ProcessProgressHolder tagged on the view, and reuses them on later binds.
 * The first line shows the title as plain text in color 0xffeb7b12, and each other line is an HTML
 * label followed by a value in a dark grey font tag. setItems swaps the list and notifies the
 * view.
 */
package com.renratia.doerappsoft.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.model.OrderInfo;

import java.util.List;

public class ProcessProgressAdapter extends BaseAdapter{
	private Context context;
	/**
	 * getView casts each element to OrderInfo; getCount returns its size.
	 */
	private List items;
	public ProcessProgressAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}
	public void setItems(List items){
		this.items=items;
		// Triggers a redraw, so getCount and getView run against the new list.
		this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Null for every position; the records are read from the list directly.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		// The position doubles as the id.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Discarded when a recycled view supplies its own holder through the tag.
		ProcessProgressHolder holder = new ProcessProgressHolder(this);
		OrderInfo orderInfo = (OrderInfo) items.get(position);
		if (convertView == null) {
			// Inflated without a parent; the list view attaches the returned row.
			convertView = LayoutInflater.from(context).inflate(R.layout.doerapp_manage_process_progress_item,
					null);
			holder.clientName = (TextView) convertView.findViewById(R.id.ClientName);
			holder.clientDate = (TextView) convertView.findViewById(R.id.ClientDate);
			holder.woCode = (TextView) convertView.findViewById(R.id.WoCode);
			holder.woGoods = (TextView) convertView.findViewById(R.id.WoGoods);
			holder.woQty = (TextView) convertView.findViewById(R.id.WoQty);
			holder.cutQty = (TextView) convertView.findViewById(R.id.CutQty);
			holder.processQty = (TextView) convertView.findViewById(R.id.ProcessQty);
			holder.packQty = (TextView) convertView.findViewById(R.id.PackQty);
			holder.finishQty = (TextView) convertView.findViewById(R.id.FinishQty);
			holder.unFinishQty = (TextView) convertView.findViewById(R.id.UnFinishQty);
			holder.imgNext = (ImageView) convertView.findViewById(R.id.img_next);
			convertView.setTag(holder);
		} else {
			holder = (ProcessProgressHolder) convertView.getTag();
		}
        
		// Hidden on every bind, whatever the type.
		holder.imgNext.setVisibility(View.GONE);
		
		// Types other than 0 and 1 set nothing, so a recycled view keeps the texts of the row it
		// last showed.
		switch (orderInfo.getType()) {
		case 0:
			// Plain text, so the whole line takes the color set next; on the other lines only the
			// value is grey and the label keeps the view's color.
			holder.clientName.setText(orderInfo.getTitle());
			holder.clientName.setTextColor(0xffeb7b12);
			holder.clientDate.setText(Html.fromHtml("客户货期：<font color=\"#3e3e3e\">"+orderInfo.getCode() + "</font>"));
			holder.woCode.setText(Html.fromHtml("生产单号：<font color=\"#3e3e3e\">" + orderInfo.getStatus() + "</font>"));
			holder.woGoods.setText(Html.fromHtml("款号：<font color=\"#3e3e3e\">" + orderInfo.getDate() + "</font>"));
			holder.woQty.setText(Html.fromHtml("制单数：<font color=\"#3e3e3e\">" + orderInfo.getCustomer() + "</font>"));
			holder.cutQty.setText(Html.fromHtml("裁数：<font color=\"#3e3e3e\">" + orderInfo.getFactory() + "</font>"));
			holder.processQty.setText(Html.fromHtml("车缝完工数：<font color=\"#3e3e3e\">" + orderInfo.getOrderNo() + "</font>"));
			holder.packQty.setText(Html.fromHtml("入库数：<font color=\"#3e3e3e\">" + orderInfo.getWoCode() + "</font>"));
			// The last two cells read getDesignCode() and getRemark(), which none of the first
			// eight use.
			holder.finishQty.setText(Html.fromHtml("出库数：<font color=\"#3e3e3e\">" + orderInfo.getDesignCode() + "</font>"));
			holder.unFinishQty.setText(Html.fromHtml("未出货数：<font color=\"#3e3e3e\">" + orderInfo.getRemark() + "</font>"));
			break;
			
		case 1:
			holder.clientName.setText(orderInfo.getTitle());
			holder.clientName.setTextColor(0xffeb7b12);
			// This label and the labels of the last three cells are the only ones that differ from
			// type 0; the values come from the same getters.
			holder.clientDate.setText(Html.fromHtml("工厂货期：<font color=\"#3e3e3e\">"+orderInfo.getCode() + "</font>"));
			holder.woCode.setText(Html.fromHtml("生产单号：<font color=\"#3e3e3e\">" + orderInfo.getStatus() + "</font>"));
			holder.woGoods.setText(Html.fromHtml("款号：<font color=\"#3e3e3e\">" + orderInfo.getDate() + "</font>"));
			holder.woQty.setText(Html.fromHtml("制单数：<font color=\"#3e3e3e\">" + orderInfo.getCustomer() + "</font>"));
			holder.cutQty.setText(Html.fromHtml("裁数：<font color=\"#3e3e3e\">" + orderInfo.getFactory() + "</font>"));
			holder.processQty.setText(Html.fromHtml("车缝完工数：<font color=\"#3e3e3e\">" + orderInfo.getOrderNo() + "</font>"));
			holder.packQty.setText(Html.fromHtml("装箱数：<font color=\"#3e3e3e\">" + orderInfo.getWoCode() + "</font>"));
			holder.finishQty.setText(Html.fromHtml("入库数：<font color=\"#3e3e3e\">" + orderInfo.getDesignCode() + "</font>"));
			holder.unFinishQty.setText(Html.fromHtml("未入库数：<font color=\"#3e3e3e\">" + orderInfo.getRemark() + "</font>"));
			break;

		default:
			break;
		}
		
		 return convertView;
	}

}

/*
 * Renders OrderInfo records as rows of up to ten text lines in one of two layouts, picked by the
 * record's type. getView inflates a row only when no recycled view is given, keeps its ten text
 * views in a FinancePayHolder stored as the view's tag, and reads that holder back on reuse. Type
 * 1 shows bare values in grey font tags, while type 2 adds a label to each line, hides some lines
 * and reads the same getters one line further down.
 */
package com.renratia.doerappsoft.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.model.OrderInfo;

import java.util.List;

public class FinancePayAdapter extends BaseAdapter{
	private Context context;
	/**
	 * getView casts each element to OrderInfo; getCount returns the list's size.
	 */
	private List items;
	
	public FinancePayAdapter(Context context, List items) {
		this.context=context;
		this.items=items;
    }

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns null for any position; the records are reached only through the list passed in.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		// The id is the position itself.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Replaced by the holder in the tag when the view is recycled.
		FinancePayHolder holder = new FinancePayHolder(this);
		OrderInfo info = (OrderInfo) items.get(position);
		
		if (convertView == null) {
			convertView=LayoutInflater.from(context).inflate(R.layout.doerapp_finance_pay_item,null);
			holder.amt1 = (TextView) convertView.findViewById(R.id.amt1);
			holder.amt2 = (TextView) convertView.findViewById(R.id.amt2);
			holder.amt3 = (TextView) convertView.findViewById(R.id.amt3);
			holder.amt4 = (TextView) convertView.findViewById(R.id.amt4);
			holder.amt5 = (TextView) convertView.findViewById(R.id.amt5);
			holder.amt6 = (TextView) convertView.findViewById(R.id.amt6);
			holder.amt7 = (TextView) convertView.findViewById(R.id.amt7);
			holder.amt8 = (TextView) convertView.findViewById(R.id.amt8);
			holder.amt9 = (TextView) convertView.findViewById(R.id.amt9);
			holder.amt10 = (TextView) convertView.findViewById(R.id.amt10);
			convertView.setTag(holder);
		} else {
			holder = (FinancePayHolder) convertView.getTag();
		}
		
		// Any type other than 1 or 2 leaves the row's texts as they were. A recycled row shows
		// the lines that type 2 hid.
		holder.amt2.setVisibility(View.VISIBLE);
		holder.amt9.setVisibility(View.VISIBLE);
		switch (info.getType()) {
		case 1:
			// The title line is plain text, not HTML, so its whole text takes the color set next.
			holder.amt1.setText(info.getTitle());
			holder.amt1.setTextColor(0xffeb7b12);
			holder.amt2.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getCode() + "</font>"));
			holder.amt3.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getStatus() + "</font>"));
			holder.amt4.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getDate() + "</font>"));
			holder.amt5.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getCustomer() + "</font>"));
			holder.amt6.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getFactory() + "</font>"));
			holder.amt7.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getOrderNo() + "</font>"));
			holder.amt8.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getWoCode() + "</font>"));
			// In type 1 amt9 gets getDesignCode(), and amt10 is given no text.
			holder.amt9.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getDesignCode() + "</font>"));
			break;
			
		case 2:
			holder.amt1.setText(info.getTitle());
			holder.amt1.setTextColor(0xffeb7b12);
			// amt2 is dropped so the labeled lines start at amt3; e.g. getCode() moves from amt2
			// in type 1 to amt3 here.
			holder.amt2.setVisibility(View.GONE);
			holder.amt3.setText(Html.fromHtml("订单编号：<font color=\"#3e3e3e\">"+info.getCode() + "</font>"));
			holder.amt4.setText(Html.fromHtml("客户货期：<font color=\"#3e3e3e\">"+info.getStatus() + "</font>"));
			holder.amt5.setText(Html.fromHtml("生产单号：<font color=\"#3e3e3e\">"+info.getDate() + "</font>"));
			holder.amt6.setText(Html.fromHtml("款式编号：<font color=\"#3e3e3e\">"+info.getCustomer() + "</font>"));
			holder.amt7.setText(Html.fromHtml("订单数：<font color=\"#3e3e3e\">"+info.getFactory() + "</font>"));
			holder.amt8.setText(Html.fromHtml("未出货：<font color=\"#3e3e3e\">"+info.getOrderNo() + "</font>"));
			holder.amt9.setVisibility(View.GONE);
			holder.amt10.setVisibility(View.GONE);
			break;

		default:
			break;
		}
		
		return convertView;
	}

}

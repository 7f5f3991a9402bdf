/*
 * Lists OrderInfo records as rows of five columns, filled in order from title, code, status, date
 * and customer. getView inflates a row only when convertView is missing and keeps its text views
 * in a MoneyTwoHolder set as the tag; recycled views reuse that holder. The record's type decides
 * only whether the fifth column is shown and filled. setItems replaces the list and notifies the
 * view so the rows are rebuilt.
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

public class MoneyTwoAdapter extends BaseAdapter {

	/**
	 * Used only to inflate new rows.
	 */
	private Context context;
	/**
	 * Each element must be an OrderInfo, since getView casts it.
	 */
	private List items;
	public MoneyTwoAdapter(Context context, List items) { 
		this.context = context;
		this.items = items;
	}
	public void setItems(List items){
		this.items=items;
		// Makes the list view call getCount and getView again for the new list.
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Null for every position; the records are read only from the list.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		// The id equals the position.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Kept only for a new row; a recycled view's tag replaces it.
		MoneyTwoHolder holder = new MoneyTwoHolder(this);
		OrderInfo info = (OrderInfo) items.get(position);

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.doerapp_business_money_two_item, null);
			holder.text1 = (TextView) convertView.findViewById(R.id.textView1);
			holder.text2 = (TextView) convertView.findViewById(R.id.textView2);
			holder.text3 = (TextView) convertView.findViewById(R.id.textView3);
			holder.text4 = (TextView) convertView.findViewById(R.id.textView4);
			holder.text5 = (TextView) convertView.findViewById(R.id.textView5);
			convertView.setTag(holder);
		} else {
			holder = (MoneyTwoHolder) convertView.getTag();
		}

		// Types 0, 2 and 3 fill all five columns, and types 1 and 4 hide the fifth. The fifth is
		// shown first, so a recycled view does not keep an earlier row's hiding. Other types leave
		// the texts untouched.
		holder.text5.setVisibility(View.VISIBLE);
		switch (info.getType()) {
		case 0:
			// Every value is wrapped in a dark grey font tag; a null getter result shows as "null"
			// through concatenation.
			holder.text1.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getTitle() + "</font>"));
			holder.text2.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getCode() + "</font>"));
			holder.text3.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getStatus() + "</font>"));
			holder.text4.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getDate() + "</font>"));
			holder.text5.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getCustomer() + "</font>"));
			break;
			
		case 1:
			holder.text1.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getTitle() + "</font>"));
			holder.text2.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getCode() + "</font>"));
			holder.text3.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getStatus() + "</font>"));
			holder.text4.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getDate() + "</font>"));
			// The fifth column is removed from the layout, so the row is four columns wide until a
			// later bind of another type shows it again.
			holder.text5.setVisibility(View.GONE);
			break;
             
		case 2:
			// Same mapping as type 0.
			holder.text1.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getTitle() + "</font>"));
			holder.text2.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getCode() + "</font>"));
			holder.text3.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getStatus() + "</font>"));
			holder.text4.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getDate() + "</font>"));
			holder.text5.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getCustomer() + "</font>"));
			break;
			
		case 3:
			holder.text1.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getTitle() + "</font>"));
			holder.text2.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getCode() + "</font>"));
			holder.text3.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getStatus() + "</font>"));
			holder.text4.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getDate() + "</font>"));
			holder.text5.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getCustomer() + "</font>"));
			break;
			
		case 4:
			// Same mapping as type 1, including the hidden fifth column.
			holder.text1.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getTitle() + "</font>"));
			holder.text2.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getCode() + "</font>"));
			holder.text3.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getStatus() + "</font>"));
			holder.text4.setText(Html.fromHtml("<font color=\"#3e3e3e\">"+info.getDate() + "</font>"));
			holder.text5.setVisibility(View.GONE);
			break;

		default:
			break;
		}
		return convertView;
	}
}

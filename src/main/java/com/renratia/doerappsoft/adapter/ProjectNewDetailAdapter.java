/*
 * Binds a list of OrderInfo records to rows of the project-new-detail layout. getView inflates a
 * row only when no recycled view is passed, caches its six text views in a ProjectNewDetailHolder
 * kept as the view's tag, then fills them by the record's type code. Each type puts the same
 * OrderInfo getters into different views and labels. Types 0, 2 and 4 each hide one view.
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

public class ProjectNewDetailAdapter extends BaseAdapter{
	private Context context = null;
	/**
	 * Raw list whose elements must be OrderInfo; getView casts each one, so any other element type
	 * fails with ClassCastException.
	 */
	private List items = null;

	public ProjectNewDetailAdapter(Context c, List l){
		this.context = c;
		this.items = l;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; records are reachable only through the list given to
		// the constructor.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		// A fresh holder is built on every call, but only a newly inflated row keeps it; a
		// recycled view's tag replaces it.
		ProjectNewDetailHolder holder = new ProjectNewDetailHolder(this);
		OrderInfo info = (OrderInfo)items.get(index);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.doerapp_project_new_detail_item, null);
			holder.firstText = (TextView)convertView.findViewById(R.id.textView1);
			holder.secondText = (TextView)convertView.findViewById(R.id.textView2);
			holder.thirdText = (TextView)convertView.findViewById(R.id.textView3);
			holder.fourthText = (TextView)convertView.findViewById(R.id.textView4);
			holder.fifthText = (TextView)convertView.findViewById(R.id.textView5);
			holder.sixthText = (TextView)convertView.findViewById(R.id.textView6);
			// The else branch reads this tag back, so a convertView not inflated here would fail
			// the cast.
			convertView.setTag(holder);
		} else {
			holder = (ProjectNewDetailHolder)convertView.getTag();
		}
		// Which getter feeds which view differs per type. The labels, not the getter names, say
		// what each value means. A recycled row shows the views that an earlier type hid.
		holder.fifthText.setVisibility(View.VISIBLE);
		holder.sixthText.setVisibility(View.VISIBLE);
		// Types outside 0 to 4 match no case, so a recycled row keeps the text of its earlier
		// record.
		switch (info.getType()) {
		case 0:
			holder.firstText.setText(info.getCustomer());
			// Opaque orange ARGB value; every case sets the same colour on the first view.
			holder.firstText.setTextColor(0xffeb7b12);
			holder.secondText.setText(Html.fromHtml("接版日期：<font color=\"#3e3e3e\">" + info.getTitle() + "</font>"));
			holder.thirdText.setText(Html.fromHtml("款号：<font color=\"#3e3e3e\">" + info.getCode() + "</font>"));
			holder.fourthText.setText(Html.fromHtml("制版数量：<font color=\"#3e3e3e\">" + info.getDate() + "</font>"));
			holder.fifthText.setText(Html.fromHtml("款式名称：<font color=\"#3e3e3e\">" + info.getStatus() + "</font>"));
			holder.sixthText.setVisibility(View.GONE);
			break;
		case 1:
			holder.firstText.setText(info.getTitle());
			holder.firstText.setTextColor(0xffeb7b12);
			// Type 1 shows the code and status values with no label text, only the colour wrapper.
			holder.secondText.setText(Html.fromHtml("<font color=\"#3e3e3e\">" + info.getCode() + "</font>"));
			holder.thirdText.setText(Html.fromHtml("<font color=\"#3e3e3e\">" + info.getStatus() + "</font>"));
			holder.fourthText.setText(Html.fromHtml("数量：<font color=\"#3e3e3e\">" + info.getDate() + "</font>"));
			holder.fifthText.setText(Html.fromHtml("金额：<font color=\"#3e3e3e\">" + info.getCustomer() + "</font>"));
			holder.sixthText.setText(Html.fromHtml("客户：<font color=\"#3e3e3e\">" + info.getFactory() + "</font>"));
			break;
		case 2:
			holder.firstText.setText(Html.fromHtml("入库日期：<font color=\"#3e3e3e\">" + info.getTitle() + "</font>"));
			holder.firstText.setTextColor(0xffeb7b12);
			holder.secondText.setText(Html.fromHtml("款号：<font color=\"#3e3e3e\">" + info.getCode() + "</font>"));
			holder.thirdText.setText(Html.fromHtml("款式名称：<font color=\"#3e3e3e\">" + info.getStatus() + "</font>"));
			holder.fourthText.setText(Html.fromHtml("入库数量：<font color=\"#3e3e3e\">" + info.getDate() + "</font>"));
			holder.fifthText.setText(Html.fromHtml("客户：<font color=\"#3e3e3e\">" + info.getCustomer() + "</font>"));
			holder.sixthText.setVisibility(View.GONE);
			break;
		// Same first four lines as type 2, but getCustomer moves to the sixth view and getFactory
		// fills the fifth, so all six show.
		case 3:
			holder.firstText.setText(Html.fromHtml("入库日期：<font color=\"#3e3e3e\">" + info.getTitle() + "</font>"));
			holder.firstText.setTextColor(0xffeb7b12);
			holder.secondText.setText(Html.fromHtml("款号：<font color=\"#3e3e3e\">" + info.getCode() + "</font>"));
			holder.thirdText.setText(Html.fromHtml("款式名称：<font color=\"#3e3e3e\">" + info.getStatus() + "</font>"));
			holder.fourthText.setText(Html.fromHtml("入库数量：<font color=\"#3e3e3e\">" + info.getDate() + "</font>"));
			holder.sixthText.setText(Html.fromHtml("金额：<font color=\"#3e3e3e\">" + info.getCustomer() + "</font>"));
			holder.fifthText.setText(Html.fromHtml("客户：<font color=\"#3e3e3e\">" + info.getFactory() + "</font>"));
			break;
		// Only type that hides the fifth view; its getCustomer value goes to the sixth view
		// instead.
		case 4:
			holder.firstText.setText(Html.fromHtml("生产单号：<font color=\"#3e3e3e\">" + info.getTitle() + "</font>"));
			holder.firstText.setTextColor(0xffeb7b12);
			holder.secondText.setText(Html.fromHtml("款号：<font color=\"#3e3e3e\">" + info.getCode() + "</font>"));
			holder.thirdText.setText(Html.fromHtml("主料回齐时间：<font color=\"#3e3e3e\">" + info.getStatus() + "</font>"));
			holder.fourthText.setText(Html.fromHtml("状态：<font color=\"#3e3e3e\">" + info.getDate() + "</font>"));
			holder.sixthText.setText(Html.fromHtml("责任人：<font color=\"#3e3e3e\">" + info.getCustomer() + "</font>"));
			holder.fifthText.setVisibility(View.GONE);
			break;
		}
		return convertView;
	}
	
}

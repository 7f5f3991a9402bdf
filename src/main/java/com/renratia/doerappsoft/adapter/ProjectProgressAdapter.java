/*
 * Binds a list of OrderInfo records to rows of the project-progress layout. getView reuses a
 * recycled row's ProjectProgressHolder from its tag, or inflates a new row and caches its five
 * text views. It then writes labelled title, code, status and customer values and hides the
 * RecDate view.
 */
package com.renratia.doerappsoft.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.model.OrderInfo;

import java.util.List;

public class ProjectProgressAdapter extends BaseAdapter{
	private Context context = null;
	private List items = null;

	public ProjectProgressAdapter(Context c, List l){
		this.context = c;
		this.items = l;
	}
	
	/**
	 * Swaps in a new list by reference and calls notifyDataSetChanged so the attached list redraws
	 * from it; a null list makes getCount throw.
	 */
	public void setItems(List items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Always null; records come only from the list field.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		ProjectProgressHolder holder = new ProjectProgressHolder(this);
		OrderInfo info = (OrderInfo)items.get(index);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.doerapp_project_progress_item, null);
			holder.sampleCode = (TextView)convertView.findViewById(R.id.SampleCode);
			holder.sampleStyle = (TextView)convertView.findViewById(R.id.SamplehStyle);
			holder.sampleStyleName = (TextView)convertView.findViewById(R.id.SamplehStyleName);
			holder.recDate = (TextView)convertView.findViewById(R.id.RecDate);
			holder.sendDate = (TextView)convertView.findViewById(R.id.SendDate);
			convertView.setTag(holder);
		} else {
			holder = (ProjectProgressHolder)convertView.getTag();
		}
		holder.sampleCode.setText("版单号："+info.getTitle());
		holder.sampleCode.setTextColor(0xffeb7b12);
		holder.sampleStyle.setText("款号："+info.getCode());
		holder.sampleStyleName.setText("款名："+info.getStatus());
		// Hidden on every bind, so rows never show this view; the sendDate view carries the
		// getCustomer value.
		holder.recDate.setVisibility(View.GONE);
		holder.sendDate.setText("交版日期："+info.getCustomer());
		return convertView;
	}
	
}

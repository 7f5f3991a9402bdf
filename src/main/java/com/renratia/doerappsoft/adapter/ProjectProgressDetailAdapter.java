/*
 * Binds a list of OrderInfo records to rows of the project-progress-detail layout. Rows are
 * recycled through a ProjectProgressDetailHolder kept as the view's tag. The record's type picks
 * which four getters fill the four text views, without any label text.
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

public class ProjectProgressDetailAdapter extends BaseAdapter{
	private Context context = null;
	/**
	 * Elements must be OrderInfo; getView casts them by position.
	 */
	private List items = null;

	public ProjectProgressDetailAdapter(Context c, List l){
		this.context = c;
		this.items = l;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		// Discarded when convertView is reused; only a newly inflated row keeps this holder via
		// setTag.
		ProjectProgressDetailHolder holder = new ProjectProgressDetailHolder(this);
		OrderInfo info = (OrderInfo)items.get(index);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.doerapp_project_progress_detail_item, null);
			holder.sampleCode = (TextView)convertView.findViewById(R.id.SampleCode);
			holder.sampleStyle = (TextView)convertView.findViewById(R.id.SamplehStyle);
			holder.sampleStyleName = (TextView)convertView.findViewById(R.id.SamplehStyleName);
			holder.recDate = (TextView)convertView.findViewById(R.id.RecDate);
			convertView.setTag(holder);
		} else {
			holder = (ProjectProgressDetailHolder)convertView.getTag();
		}
		// Type 0 shows title, code, status and date; type 1 shows date, customer, factory and
		// order number. Other types leave recycled text in place.
		switch (info.getType()) {
		case 0:
			holder.sampleCode.setText(info.getTitle());
			holder.sampleCode.setTextColor(0xffeb7b12);
			holder.sampleStyle.setText(info.getCode());
			holder.sampleStyleName.setText(info.getStatus());
			holder.recDate.setText(info.getDate());
			break;
		case 1:
			holder.sampleCode.setText(info.getDate());
			holder.sampleCode.setTextColor(0xffeb7b12);
			holder.sampleStyle.setText(info.getCustomer());
			holder.sampleStyleName.setText(info.getFactory());
			holder.recDate.setText(info.getOrderNo());
			break;
		}
		return convertView;
	}
	
}

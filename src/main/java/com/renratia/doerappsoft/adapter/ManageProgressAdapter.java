/*
 * Shows one row per OrderInfo with a type line and four value cells; three of the cells open the
 * progress detail screen when tapped. Each click listener keeps this adapter and the row position,
 * and calls openDetail with its own code (S03, S04 or S07), which turns the position into a state
 * code and starts the detail activity. setItems swaps the list and asks the list view to redraw.
 */
package com.renratia.doerappsoft.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.model.OrderInfo;

import java.util.List;

public class ManageProgressAdapter extends BaseAdapter {
	private Context context;
	
	private List items;
	/**
	 * Only four entries, so openDetail handles rows 0 to 3; a tap on row 4 or later makes the
	 * array access throw.
	 */
	private String[] stateCodes={"Todo","Warning","Overdue","Error"};
	public ManageProgressAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports the same id, 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ManageProgressHolder holder = new ManageProgressHolder(this);
		OrderInfo orderInfo = (OrderInfo) items.get(position);

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.doerapp_manage_progress_item, null);

			holder.itemType = (TextView) convertView.findViewById(R.id.ItemType);
			holder.s03 = (TextView) convertView.findViewById(R.id.S03);
			holder.s04 = (TextView) convertView.findViewById(R.id.S04);
			holder.s05 = (TextView) convertView.findViewById(R.id.S05);
			holder.s07 = (TextView) convertView.findViewById(R.id.S07);
			convertView.setTag(holder);
		} else {
			holder = (ManageProgressHolder) convertView.getTag();
		}

		holder.itemType.setText(orderInfo.getTitle());
		holder.s03.setText(orderInfo.getCode());
		holder.s04.setText(orderInfo.getStatus());
		holder.s05.setText(orderInfo.getDate());
		holder.s07.setText(orderInfo.getCustomer());

		// New listeners are set on each bind, so a recycled view opens the detail for its current
		// position, not for the one it was first made for.
		holder.s03.setOnClickListener(new S03ClickListener(this,position));
		holder.s04.setOnClickListener(new S04ClickListener(this,position));
		holder.s07.setOnClickListener(new S07ClickListener(this,position));

		holder.s05.setOnClickListener(new DetailClickListener(this,position));
		
		return convertView;
	}
 
	// The row position selects the state code passed to the detail screen
	public void openDetail(Class detailClass, int state,String pdFiCode) {
		Intent intent = new Intent();
		intent.setClass(context, detailClass);
		// The detail activity gets a fixed type 4, the caller's code, the state code, and "days"
		// as the string "90" rather than a number.
		intent.putExtra("typeID",4);
		intent.putExtra("pdFiCode", pdFiCode);
		intent.putExtra("stateCode",stateCodes[state]);
		intent.putExtra("days", "90");
		context.startActivity(intent);
	}

	public void setItems(List items){
		this.items=items;
		// Tells attached views the data changed, so they call getCount and getView again for the
		// new list.
		this.notifyDataSetChanged();
	}
}

package com.renratia.doerappsoft.manage;

import android.view.View;
import android.widget.AdapterView;

import com.renratia.doerappsoft.model.OrderInfo;

class ShopSelectListener implements AdapterView.OnItemSelectedListener {
	final DoerAppManageProductDaySearch search;

	ShopSelectListener(DoerAppManageProductDaySearch search) {
		this.search = search;
	}

	@Override
	public void onItemSelected(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		search.selectedWoCode = ((OrderInfo) search.shopItems.get(paramInt))
				.getTitle();
	}

	@Override
	public void onNothingSelected(AdapterView<?> paramAdapterView) {
	}
}

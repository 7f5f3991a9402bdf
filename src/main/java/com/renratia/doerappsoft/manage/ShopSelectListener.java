/*
 * When the user picks a row in the shop spinner, this copies the title, which holds the shop code,
 * of the OrderInfo at the same position in search.shopItems into search.selectedWoCode.
 */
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
	public void onItemSelected(AdapterView<?> parent,
			View view, int position, long id) {
		search.selectedWoCode = ((OrderInfo) search.shopItems.get(position))
				.getTitle();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}

/*
 * When the user picks a row in the area spinner, this stores the area code from the OrderInfo at
 * the same position in search.items into search.selectedOrderGroup.
 */
package com.renratia.doerappsoft.manage;

import android.view.View;
import android.widget.AdapterView;

import com.renratia.doerappsoft.model.OrderInfo;

class AreaSelectListener implements AdapterView.OnItemSelectedListener {
	final DoerAppManageProductDaySearch search;

	AreaSelectListener(DoerAppManageProductDaySearch search) {
		this.search = search;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent,
			View view, int position, long id) {
		search.selectedOrderGroup = ((OrderInfo) search.items.get(position))
				.getTitle();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}

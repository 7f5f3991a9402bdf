/*
 * Time-picker callback bound to the search screen; onTimeSet ignores the hour and minute, so
 * choosing a time changes no state.
 */
package com.renratia.doerappsoft.manage;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class ProductDayTimeListener implements TimePickerDialog.OnTimeSetListener {
	final DoerAppManageProductDaySearch search;

	ProductDayTimeListener(DoerAppManageProductDaySearch search) {
		this.search = search;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
	}
}

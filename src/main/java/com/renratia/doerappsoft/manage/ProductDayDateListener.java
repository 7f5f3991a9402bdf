package com.renratia.doerappsoft.manage;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Receives date picks for DoerAppManageProductDaySearch. The screen has one date, the start date:
 * a pick made from it becomes selectedDate, in yyyy-MM-dd form, and is shown in startDateView.
 */
class ProductDayDateListener implements DatePickerDialog.OnDateSetListener {
	final DoerAppManageProductDaySearch search;

	ProductDayDateListener(DoerAppManageProductDaySearch search) {
		this.search = search;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		if (search.isStartDateSelected) {
			// DatePicker months count from 0.
			search.selectedDate = String.format("%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
			search.startDateView.setText(search.selectedDate);
		}
	}
}

package com.renratia.doerappsoft.manage;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class ProductDayTimeListener implements TimePickerDialog.OnTimeSetListener {
	final DoerAppManageProductDaySearch search;

	ProductDayTimeListener(DoerAppManageProductDaySearch search) {
		this.search = search;
	}

	@Override
	public void onTimeSet(TimePicker paramTimePicker, int paramInt1, int paramInt2) {
	}
}

package com.renratia.doerappsoft.manage;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Receives date picks for DoerAppManageProductSearch. isStartDate tells which field the picked
 * day goes to: startDate and startDateView, or endDate and endDateView, in yyyy-MM-dd form.
 */
class ProductSearchDateListener implements DatePickerDialog.OnDateSetListener {
    final DoerAppManageProductSearch search;

    ProductSearchDateListener(DoerAppManageProductSearch search) {
        this.search = search;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months count from 0.
        String date = String.format("%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
        if (search.isStartDate) {
            search.startDate = date;
            search.startDateView.setText(date);
        } else {
            search.endDate = date;
            search.endDateView.setText(date);
        }
    }
}

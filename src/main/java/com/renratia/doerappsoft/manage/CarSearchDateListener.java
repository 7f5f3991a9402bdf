package com.renratia.doerappsoft.manage;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Receives date picks for DoerAppManageProductCarSearch: the picked day becomes yearMonth, in the
 * same yyyy-MM-dd form as the preset date, and is shown in dateView.
 */
class CarSearchDateListener implements DatePickerDialog.OnDateSetListener {
    final DoerAppManageProductCarSearch search;

    CarSearchDateListener(DoerAppManageProductCarSearch doerAppManageProductCarSearch) {
        this.search = doerAppManageProductCarSearch;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months count from 0.
        search.yearMonth = String.format("%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
        search.dateView.setText(search.yearMonth);
    }
}

/*
 * Receives the time chosen in a product search TimePickerDialog. onTimeSet has no statements, so
 * the picked hour and minute are not stored.
 */
package com.renratia.doerappsoft.manage;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class ProductSearchTimeListener implements TimePickerDialog.OnTimeSetListener {
    final DoerAppManageProductSearch search;

    ProductSearchTimeListener(DoerAppManageProductSearch search) {
        this.search = search;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    }
}

/*
 * Receives the time picked in a car search TimePickerDialog. onTimeSet has no statements, so a
 * chosen hour and minute leave search unchanged.
 */
package com.renratia.doerappsoft.manage;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class CarSearchTimeListener implements TimePickerDialog.OnTimeSetListener {
    final DoerAppManageProductCarSearch search;

    CarSearchTimeListener(DoerAppManageProductCarSearch doerAppManageProductCarSearch) {
        this.search = doerAppManageProductCarSearch;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    }
}

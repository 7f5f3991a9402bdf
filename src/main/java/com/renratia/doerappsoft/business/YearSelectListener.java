/*
 * When an item is selected, clears BusinessMoneyFragment's summaries and passes the year at the
 * same index of its years array to loadGain with message code 3; position must lie within years.
 */
package com.renratia.doerappsoft.business;

import android.view.View;
import android.widget.AdapterView;

class YearSelectListener implements AdapterView.OnItemSelectedListener {
    final BusinessMoneyFragment outer;

    YearSelectListener(BusinessMoneyFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        outer.summaries.clear();
        outer.loadGain(outer.years[position], 3);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

package com.renratia.doerappsoft.manage;

import android.view.View;
import android.widget.AdapterView;

class CarSearchProductSelectListener implements AdapterView.OnItemSelectedListener {
    final DoerAppManageProductCarSearch search;

    CarSearchProductSelectListener(DoerAppManageProductCarSearch doerAppManageProductCarSearch) {
        this.search = doerAppManageProductCarSearch;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // position is used as an index into items, which CarSearchAreaCallback fills in the same
        // order as areaOptions. The area code is stored.
        search.orderGroup = search.items.get(position).getTitle();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}

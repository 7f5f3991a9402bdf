package com.renratia.doerappsoft.manage;

import android.view.View;
import android.widget.AdapterView;

class CarSearchTeamSelectListener implements AdapterView.OnItemSelectedListener {
    final DoerAppManageProductCarSearch search;

    CarSearchTeamSelectListener(DoerAppManageProductCarSearch doerAppManageProductCarSearch) {
        this.search = doerAppManageProductCarSearch;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // position is used as an index into teamItems, which CarSearchTeamCallback fills in the same
        // order as teamOptions. The team code is stored.
        search.designCode = search.teamItems.get(position).getTitle();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}

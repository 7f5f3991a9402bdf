package com.renratia.doerappsoft.manage;

import android.view.View;
import android.widget.AdapterView;

class CarSearchShopSelectListener implements AdapterView.OnItemSelectedListener {
    final DoerAppManageProductCarSearch search;

    CarSearchShopSelectListener(DoerAppManageProductCarSearch doerAppManageProductCarSearch) {
        this.search = doerAppManageProductCarSearch;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // position is used as an index into shopItems, which CarSearchShopCallback fills in the same
        // order as shopOptions. The shop code is stored.
        search.woCode = search.shopItems.get(position).getTitle();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}

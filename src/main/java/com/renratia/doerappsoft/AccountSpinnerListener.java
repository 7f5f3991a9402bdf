/*
 * Spinner selection listener for the login screen: the selected position indexes owner.entries,
 * and that entry's id becomes owner.accountId and is shown in a short toast.
 */
package com.renratia.doerappsoft;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class AccountSpinnerListener implements AdapterView.OnItemSelectedListener {
    AccountSpinnerListener(DoerAppLogin doerAppLogin) {
        owner = doerAppLogin;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Position is used directly as an index into entries, so the spinner's items must be in
        // the same order as entries.
        owner.accountId = owner.entries.get(position).getId();
        Toast.makeText(owner.activity, "选择了：" + owner.entries.get(position).getId(),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * An empty selection keeps the previous accountId.
     */
    @Override
    public void onNothingSelected(AdapterView parent) {

    }

    final DoerAppLogin owner;
}

/*
 * Turns the search screen's load signals into spinner adapters on the handler's thread. It reads
 * the options arrays that the area, shop and team callbacks fill before they send the matching
 * code.
 */
package com.renratia.doerappsoft.manage;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.untils.LoadingDialog;

/**
 * Binds each options array to a spinner once its load finishes. Message 1 puts
 * areaOptions on firstSpinner, 2 puts shopOptions on secondSpinner, and 3 puts teamOptions on
 * thirdSpinner. 4, a failed load, closes the loading dialog with a toast.
 */
class CarSearchHandler extends Handler {
    final DoerAppManageProductCarSearch search;
    private int pending;

    CarSearchHandler(DoerAppManageProductCarSearch doerAppManageProductCarSearch) {
        this.search = doerAppManageProductCarSearch;
        this.pending = 0;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // Only the area load closes the loading dialog on success. The shop and team loads
            // leave it as it is.
            LoadingDialog.dismiss();
            // The adapter is built from areaOptions as it stands now, so the callback must fill
            // the array before it sends 1. activity_textview lays out the closed spinner and
            // activity_textview1 lays out each drop-down row.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(search.activity, R.layout.activity_textview, search.areaOptions);
            adapter.setDropDownViewResource(R.layout.activity_textview1);
            search.firstSpinner.setAdapter(adapter);
        } else if (msg.what == 2) {
            // The same pattern serves shopOptions. If message 2 arrives before any shop reply,
            // shopOptions is whatever the screen set it to.
            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(search.activity, R.layout.activity_textview, search.shopOptions);
            adapter2.setDropDownViewResource(R.layout.activity_textview1);
            search.secondSpinner.setAdapter(adapter2);
        } else if (msg.what == 3) {
            ArrayAdapter<String> adapter3 = new ArrayAdapter<>(search.activity, R.layout.activity_textview, search.teamOptions);
            adapter3.setDropDownViewResource(R.layout.activity_textview1);
            search.thirdSpinner.setAdapter(adapter3);
        } else if (msg.what == 4) {
            LoadingDialog.dismiss();
            // The toast takes search itself as its Context, while the adapters use
            // search.activity.
            Toast.makeText(search, "数据加载失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Reacts on the main thread to the messages ProgressListCallback sends, updating
 * DoerAppBusinessProgressList's view state. Code 1 must arrive before 2 or 3, since those call
 * notifyDataSetChanged on the adapter that code 1 creates.
 */
package com.renratia.doerappsoft.business;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renratia.doerappsoft.adapter.ProcessProgressAdapter;
import com.renratia.doerappsoft.untils.LoadingDialog;

/**
 * 1 attaches a new adapter, 2 ends a refresh, 3 ends a load-more and advances the page number,
 * 4 ends a failed load.
 */
class ProgressListHandler extends Handler {
    final DoerAppBusinessProgressList outer;
    private int pageIndex = 0;

    ProgressListHandler(DoerAppBusinessProgressList doerAppBusinessProgressList) {
        this.outer = doerAppBusinessProgressList;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // The new adapter wraps the same items list, so later pages added to items appear
            // after notifyDataSetChanged without a new adapter.
            this.outer.adapter = new ProcessProgressAdapter(this.outer.activity, this.outer.items);
            this.outer.listView.setAdapter(this.outer.adapter);
            LoadingDialog.dismiss();
        } else if (msg.what == 2) {
            this.outer.adapter.notifyDataSetChanged();
            this.outer.finishRefresh();
        } else if (msg.what == 3) {
            this.outer.adapter.notifyDataSetChanged();
            this.outer.finishRefresh();
            // page is kept as the decimal text of currentPage; a currentPage of 1 becomes 2 and
            // page becomes "2".
            this.outer.currentPage++;
            this.outer.page = Integer.toString(this.outer.currentPage);
        } else if (msg.what == 4) {
            LoadingDialog.dismiss();
            this.outer.finishRefresh();
            Toast.makeText(this.outer.activity, "数据加载失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }
}

package com.renratia.doerappsoft.manage;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.untils.LoadingDialog;

/**
 * Applies the progress screen's loads step by step. Code 1 fills the summary views and requests
 * "5", the window days starts at. Code 2 fills the metrics views from the latest reply and, unless
 * the days changed, loads the overall progress.
 * Code 3 shows the list. Code 4, a failed load, closes the loading dialog with a toast.
 */
class ProgressHandler extends Handler {
    final DoerAppManageProgress progress;
    private int pending;

    ProgressHandler(DoerAppManageProgress progress) {
        this.progress = progress;
        this.pending = 0;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The reads expect the summary entry at listItems index 0 and the metrics replies after it,
        // the latest last.
        if (msg.what == 1) {
            progress.initViews();
            ((TextView) progress.textViews.get(0)).setText(progress.listItems.get(0).getTitle());
            ((TextView) progress.textViews.get(1)).setText(progress.listItems.get(0).getCode());
            ((TextView) progress.textViews.get(2)).setText(progress.listItems.get(0).getStatus());
            progress.loadLinkProgress("5");
        } else if (msg.what == 2) {
            OrderInfo latest = progress.listItems.get(progress.listItems.size() - 1);
            ((TextView) progress.textViews.get(3)).setText(latest.getTitle());
            ((TextView) progress.textViews.get(4)).setText(latest.getCode());
            ((TextView) progress.textViews.get(5)).setText(latest.getStatus());
            ((TextView) progress.textViews.get(6)).setText(latest.getDate());
            if (!progress.daysChanged) {
                progress.loadOverallProgress();
            }
        } else if (msg.what == 3) {
            progress.scrollView.setVisibility(View.VISIBLE);
            LoadingDialog.dismiss();
            progress.progressAdapter.setItems(progress.progressItems);
        } else if (msg.what == 4) {
            LoadingDialog.dismiss();
            Toast.makeText(progress, "数据加载失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }
}

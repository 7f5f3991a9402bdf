package com.renratia.doerappsoft.manage;

import android.view.MotionEvent;
import android.view.View;

import com.renratia.doerappsoft.app.ServerUrl;

/**
 * A horizontal swipe switches the web view between the "Prod" and "Finish" day charts.
 */
class ManageSwipeListener implements View.OnTouchListener {
    public float currentX;
    public float currentY;
    public float startX;
    public float startY;
    final DoerAppManage manage;

    ManageSwipeListener(DoerAppManage manage) {
        this.manage = manage;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The start point is taken on down and compared on every move.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.startX = event.getX();
            this.startY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            this.currentX = event.getX();
            this.currentY = event.getY();
            // A drag of more than 100 px to the left loads "Prod". productionMode stops a reload on
            // each later move event until a right swipe clears it.
            if (this.currentX - this.startX < -100.0f && !manage.productionMode) {
                manage.pageLoaded = true;
                manage.productionMode = true;
                manage.finishMode = false;
                manage.titleView.setText("\u8f66\u7f1d\u4ea7\u91cf\u8868");
                manage.webView.loadUrl(ServerUrl.buildUrl(manage.activity, "Pm/GetKpiDayChart?type=") + "Prod");
            } else if (this.currentX - this.startX > 100.0f && !manage.finishMode) {
                manage.pageLoaded = true;
                manage.finishMode = true;
                manage.productionMode = false;
                manage.titleView.setText("\u6210\u8863\u4ea7\u91cf\u8868");
                manage.webView.loadUrl(ServerUrl.buildUrl(manage.activity, "Pm/GetKpiDayChart?type=") + "Finish");
            }
        }
        // Returning false leaves the event to the view, so the web view still gets the touch.
        return false;
    }
}

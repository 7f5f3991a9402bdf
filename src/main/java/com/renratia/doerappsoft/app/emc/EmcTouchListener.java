/*
 * Watches touches on the chart WebView and, when a drag moves more than 100 pixels sideways,
 * switches DoerAppManageEmc between the Prod and Finish charts, updating its title and the mode
 * flags shared with the activity.
 */
package com.renratia.doerappsoft.app.emc;

import android.view.MotionEvent;
import android.view.View;

import com.renratia.doerappsoft.app.ServerUrl;

class EmcTouchListener implements View.OnTouchListener {
    public float downX;
    public float moveX;
    public float downY;
    public float moveY;
    final DoerAppManageEmc emc;

    EmcTouchListener(DoerAppManageEmc emc) {
        this.emc = emc;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // 按下时记录触点坐标
            downX = event.getX();
            downY = event.getY();
        } else if (action == MotionEvent.ACTION_MOVE) {
            moveX = event.getX();
            moveY = event.getY();
            // 左滑切换到车缝产量表，右滑切换到成衣产量表
            if (moveX - downX < -100 && !this.emc.productionMode) {
                // Setting pageLoaded means the chart's finish event shows the view instead of
                // replacing it with the Finish chart.
                this.emc.pageLoaded = true;
                this.emc.productionMode = true;
                this.emc.finishMode = false;
                this.emc.titleView.setText("车缝产量表");
                this.emc.webView.loadUrl(ServerUrl
                        .buildUrl(this.emc.context, "Pm/GetKpiDayChart?type=")
                        + "Prod");
            } else if (moveX - downX > 100 && !this.emc.finishMode) {
                this.emc.pageLoaded = true;
                this.emc.finishMode = true;
                this.emc.productionMode = false;
                this.emc.titleView.setText("成衣产量表");
                this.emc.webView.loadUrl(ServerUrl
                        .buildUrl(this.emc.context, "Pm/GetKpiDayChart?type=")
                        + "Finish");
            }
        }
        // Returning false leaves the event to the WebView, so scrolling and taps still work.
        return false;
    }

}

package com.renratia.doerappsoft.business;

import android.view.MotionEvent;
import android.view.View;

import com.renratia.doerappsoft.app.ServerUrl;

/**
 * Each horizontal swipe steps business.index by one within 0 to 2 and reloads the chart for types[index].
 */
class BusinessTouchListener implements View.OnTouchListener {

    final DoerAppBusiness business;

    public float downX;
    public float downY;
    public float moveX;
    public  float moveY;

    BusinessTouchListener(DoerAppBusiness business) {
        this.business = business;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            moveX = ev.getX();
            moveY = ev.getY();
            // The 200 px threshold is measured from the down point as the finger lifts, so one
            // swipe steps one page. Dragging left moves forward.
            if (moveX - downX < - 200.0f && business.index < 2) {
                // pageLoaded is set so that onPageFinished only reveals the view and does not
                // reload the default chart.
                business.pageLoaded = true;
                business.index ++;
                business.titleView.setText(business.titles[business.index]);
                String loadUrl = ServerUrl.buildUrl(business.context, "Bm/GetBusinessChart?");
                loadUrl += "year=2015&";
                loadUrl += "type=" + business.types[business.index];

                business.webView.loadUrl(loadUrl);
            } else if (moveX - downX > 200.0f && business.index != 0) {
                business.pageLoaded = true;
                business.index --;
                business.titleView.setText(business.titles[business.index]);
                String loadUrl = ServerUrl.buildUrl(business.context, "Bm/GetBusinessChart?");
                loadUrl += "year=2015&";
                loadUrl += "type=" + business.types[business.index];

                business.webView.loadUrl(loadUrl);
            }
        }
        // Returning false leaves the event to the WebView, so it still scrolls.
        return false;
    }
}

/*
 * Handler that chains DoerAppBusinessNew's summary loads and then renders them. Message 1 requests
 * "ThisMonth" tagged 2 and message 2 requests "ThisYear" tagged 3. Message 3 builds the views,
 * shows the scroll view, closes the loading dialog and writes every collected item into a pair of
 * text views.
 */
package com.renratia.doerappsoft.business;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renratia.doerappsoft.untils.LoadingDialog;

class BusinessNewHandler extends Handler {

    final DoerAppBusinessNew business;
    /**
     * Scratch value reused across calls; it holds only the current pair offset.
     */
    private int index = 0;
    
    BusinessNewHandler(DoerAppBusinessNew business) {
        this.business = business;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 1) {
            business.loadData("ThisMonth", 2);
        } else if (msg.what == 2) {
            business.loadData("ThisYear", 3);
        } else if (msg.what == 3) {
            business.initViews();

            business.scrollView.setVisibility(View.VISIBLE);
            LoadingDialog.dismiss();
            
            System.out.println(Integer.toString(business.items.size()));
            for (int i = 0; i < business.items.size(); i++) {
                // Item i fills views 2i and 2i+1, so item 2 fills views 4 and 5. dateViews needs
                // at least twice as many entries as items, or get throws.
                index = i * 2;
                business.dateViews.get(index).setText(business.items.get(i).getTitle());
                business.dateViews.get(index + 1).setText(business.items.get(i).getCode());
            }

        }

    }

}

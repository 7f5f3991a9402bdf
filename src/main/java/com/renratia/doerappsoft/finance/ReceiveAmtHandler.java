/*
 * Steps the fragment's loading by message code: 1 calls loadTotal with "ThisMonth" and next code
 * 2, 2 calls it with "ThisYear" and next code 3, and 3 builds the list.
 */
package com.renratia.doerappsoft.finance;

import android.os.Handler;
import android.os.Message;

class ReceiveAmtHandler extends Handler {
	
	final ReceiveAmtDetailFragment owner;
	private int loadCount = 0;
	private int dataIndex = 0;
	
	ReceiveAmtHandler(ReceiveAmtDetailFragment fragment) {
		this.owner = fragment;
	}

    @Override
    public void handleMessage(Message msg) {
        
    	super.handleMessage(msg);

        if (msg.what == 1) {
        	
        	owner.loadTotal("ThisMonth", 2);
		} else 	if (msg.what == 2) {
        	
        	owner.loadTotal("ThisYear", 3);
		} else 	if (msg.what == 3) {
			
        	owner.initListView();
		}

    }
}

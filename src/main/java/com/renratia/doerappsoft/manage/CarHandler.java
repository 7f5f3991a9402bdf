/*
 * Handler for the car screen: message 1 rebuilds the views through car.initViews and then closes
 * the loading dialog, and any other message code does nothing.
 */
package com.renratia.doerappsoft.manage;

import android.os.Handler;
import android.os.Message;

import com.renratia.doerappsoft.untils.LoadingDialog;

class CarHandler extends Handler {
    final DoerAppManageProductCar car;

    CarHandler(DoerAppManageProductCar car) {
        this.car = car;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            car.initViews();
            LoadingDialog.dismiss();
            for (int i = 0; i < car.items.size(); i++) {
            }
        }
    }
}

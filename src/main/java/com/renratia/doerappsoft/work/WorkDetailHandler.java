package com.renratia.doerappsoft.work;

import android.os.Handler;
import android.os.Message;

import com.renratia.doerappsoft.untils.LoadingDialog;

/**
 * 本类用于实现新信息的处理
 */
class WorkDetailHandler extends Handler
{
    final DoerAppWorkDetail detail;

    WorkDetailHandler(DoerAppWorkDetail detail)
    {
        super();
        this.detail = detail;
    }

    /**
     * Only message 3 builds the views and dismisses the loading dialog. WorkDetailLoader sends it
     * after filling items. Any other code leaves the dialog showing.
     */
    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // 当服务器返回成功消息
        if (msg.what == 3)
        {
            detail.initViews();
            LoadingDialog.dismiss();
        }
    }
}

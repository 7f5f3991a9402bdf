package com.renratia.doerappsoft.work;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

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
     * Message 3 builds the views and dismisses the loading dialog. WorkDetailLoader sends it after
     * filling items, or 4 when the list failed to load, which dismisses the dialog with a toast.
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
        else if (msg.what == 4)
        {
            // The list failed to load (no reply, or a reply that could not be read).
            LoadingDialog.dismiss();
            Toast.makeText(detail.activity, "数据加载失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Handles WorkNoticeSaftyLoader's messages on the looper of the thread that created it. Message 1
 * sets a new ProgressAdapter over the activity's items on the list, and 2 shows a failure toast.
 */
package com.renratia.doerappsoft.work;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renratia.doerappsoft.adapter.ProgressAdapter;

class WorkNoticeSaftyHandler extends Handler
{

    final DoerAppWorkNoticeSafty activity;

    WorkNoticeSaftyHandler(DoerAppWorkNoticeSafty activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // 当服务器返回成功消息
        if (msg.what == 1)
        {
            // A fresh adapter each time means the list shows activity.items as it stands when
            // message 1 is handled.
            ProgressAdapter adapter = new ProgressAdapter(activity.activity, activity.items);
            activity.listView.setAdapter(adapter);
        }
        else if (msg.what == 2)
        {
            // The list failed to load (no reply, or a reply that could not be read).
            Toast.makeText(activity.activity, "数据加载失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }
}

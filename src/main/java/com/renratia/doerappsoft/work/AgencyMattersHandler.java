package com.renratia.doerappsoft.work;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renratia.doerappsoft.model.ProductInfo;

/**
 * 本类用于实现新信息的处理
 */
class AgencyMattersHandler extends Handler
{
    final AgencyMattersFragment fragment;
    private int firstIndex = 0;

    AgencyMattersHandler(AgencyMattersFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    /**
     * Message 1 shows the counts; bindViews must run before textViews and layoutBg are used.
     * Message 2, a failed load, shows a toast.
     */
    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // 当服务器返回成功消息
        // A view gone before the reply (tab or screen left) binds nothing; a new view loads again.
        if (msg.what == 1 && fragment.getView() != null)
        {
            // 绑定需要的控件
            fragment.bindViews();
            // 显示背景图
            fragment.layoutBg.setVisibility(View.VISIBLE);
            Log.e("WorkMsgFragment",
                    Integer.toString(fragment.textViews.size()));
            // 每条数据占三个TextView
            for (int i = 0; i < fragment.items.size(); i++)
            {
                // Each item fills three consecutive TextViews: item k uses indices 3k, 3k+1 and
                // 3k+2, so item 2 fills 6, 7 and 8. textViews needs at least three entries per
                // item.
                this.firstIndex = 3 * i;
                ((TextView) fragment.textViews.get(this.firstIndex)).setText(
                        ((ProductInfo) fragment.items.get(i)).getCode());
                ((TextView) fragment.textViews.get(this.firstIndex + 1)).setText(
                        ((ProductInfo) fragment.items.get(i)).getPrice());
                ((TextView) fragment.textViews.get(this.firstIndex + 2)).setText(
                        ((ProductInfo) fragment.items.get(i)).getColor());
            }
        }
        else if (msg.what == 2 && fragment.getView() != null)
        {
            // The counts failed to load (no reply, or a reply that could not be read).
            Toast.makeText(fragment.getActivity(), "数据加载失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }
}

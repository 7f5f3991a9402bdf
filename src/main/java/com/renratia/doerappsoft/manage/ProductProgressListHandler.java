/*
 * Main-thread handler for DoerAppManageProductProgressList. Message 1 builds a
 * ProcessProgressAdapter over list.items, binds it and closes the loading dialog. Messages 2 and 3
 * refresh the existing adapter and end the refresh state, and message 3 also moves to the next
 * page.
 */
package com.renratia.doerappsoft.manage;

import android.os.Handler;
import android.os.Message;

import com.renratia.doerappsoft.adapter.ProcessProgressAdapter;
import com.renratia.doerappsoft.untils.LoadingDialog;

class ProductProgressListHandler extends Handler
{
  final DoerAppManageProductProgressList list;
  private int count = 0;

  ProductProgressListHandler(DoerAppManageProductProgressList progressList)
  {
    list = progressList;
  }

  @Override
  public void handleMessage(Message inMessage)
  {
    super.handleMessage(inMessage);
    if (inMessage.what == 1)
    {
      // The adapter wraps list.items itself, so later appends by the callback appear through
      // notifyDataSetChanged in messages 2 and 3.
      list.progressAdapter = new ProcessProgressAdapter(list.activity, list.items);
      list.listView.setAdapter(list.progressAdapter);
      LoadingDialog.dismiss();
    }
    else if (inMessage.what == 2)
    {
      list.progressAdapter.notifyDataSetChanged();
      list.finishRefresh();
    }
    else if (inMessage.what == 3)
    {
      list.progressAdapter.notifyDataSetChanged();
      list.finishRefresh();
      // The page advances only on message 3, which the callback sends only after a successful
      // load-more. For example, pageIndex 2 becomes 3 and currentPage becomes "3".
      list.pageIndex = (1 + list.pageIndex);
      list.currentPage = Integer.toString(list.pageIndex);
    }
  }
}

/*
 * Main-thread handler for DoerAppManageProductProgress. Message 1 calls initViews, shows
 * scrollContainer, closes the loading dialog and hands progress.items to the adapter. Message 2
 * and any other number do nothing.
 */
package com.renratia.doerappsoft.manage;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renratia.doerappsoft.untils.LoadingDialog;

class ProductProgressHandler extends Handler
{
  final DoerAppManageProductProgress progress;
  private int count = 0;

  ProductProgressHandler(DoerAppManageProductProgress productProgress)
  {
    progress = productProgress;
  }

  @Override
  public void handleMessage(Message inMessage)
  {
    super.handleMessage(inMessage);
    if (inMessage.what == 1)
    {
      progress.initViews();
      progress.scrollContainer.setVisibility(View.VISIBLE);
      LoadingDialog.dismiss();
      // The adapter receives the activity's items list itself, after the loading dialog is gone.
      progress.progressAdapter.setItems(progress.items);
    }
    else if (inMessage.what == 2)
    {
    }
  }
}

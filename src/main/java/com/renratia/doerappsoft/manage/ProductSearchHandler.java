package com.renratia.doerappsoft.manage;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.untils.LoadingDialog;

class ProductSearchHandler extends Handler
{
  final DoerAppManageProductSearch context;

  ProductSearchHandler(DoerAppManageProductSearch search)
  {
    context = search;
  }

  @Override
  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    // Message 1 fills the first spinner from firstItems and closes the loading dialog. Message 2
    // fills the second spinner from secondItems. The callbacks must fill these arrays before
    // sending the message. Message 4, a failed load, closes the dialog with a toast.
    if (msg.what == 1)
    {
      LoadingDialog.dismiss();
      ArrayAdapter adapter = new ArrayAdapter(context.context, R.layout.activity_textview, context.firstItems);
      adapter.setDropDownViewResource(R.layout.activity_textview1);
      // Setting a non-empty adapter normally reports position 0 to the select listener, which sets
      // orderGroup.
      context.firstSpinner.setAdapter(adapter);
    }
    else if (msg.what == 2)
    {
      ArrayAdapter adapter = new ArrayAdapter(context.context, R.layout.activity_textview, context.secondItems);
      adapter.setDropDownViewResource(R.layout.activity_textview1);
      context.secondSpinner.setAdapter(adapter);
    }
    else if (msg.what == 4)
    {
      LoadingDialog.dismiss();
      Toast.makeText(context, "数据加载失败，请重试", Toast.LENGTH_SHORT).show();
    }
  }
}

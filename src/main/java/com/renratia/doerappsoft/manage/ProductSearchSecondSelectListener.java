/*
 * Spinner listener that stores the title of the chosen secondItemList entry in woCode, which the
 * search button sends as "WoCode".
 */
package com.renratia.doerappsoft.manage;

import android.view.View;
import android.widget.AdapterView;

import com.renratia.doerappsoft.model.OrderInfo;

class ProductSearchSecondSelectListener
  implements AdapterView.OnItemSelectedListener
{
  final DoerAppManageProductSearch context;

  ProductSearchSecondSelectListener(DoerAppManageProductSearch search)
  {
    context = search;
  }

  @Override
  public void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    // position indexes secondItemList, so that list must have the same order and length as the
    // secondItems array shown by the spinner. If nothing is selected, the last value stays.
    context.woCode = ((OrderInfo)context.secondItemList.get(position)).getTitle();
  }

  @Override
  public void onNothingSelected(AdapterView parent)
  {
  }
}

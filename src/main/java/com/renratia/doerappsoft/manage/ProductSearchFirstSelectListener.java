/*
 * Spinner listener that stores the title of the chosen firstItemList entry in orderGroup, which
 * the search button sends as "OrderGroup".
 */
package com.renratia.doerappsoft.manage;

import android.view.View;
import android.widget.AdapterView;

import com.renratia.doerappsoft.model.OrderInfo;

class ProductSearchFirstSelectListener
  implements AdapterView.OnItemSelectedListener
{
  final DoerAppManageProductSearch context;

  ProductSearchFirstSelectListener(DoerAppManageProductSearch search)
  {
    context = search;
  }

  @Override
  public void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    // position indexes firstItemList, so that list must have the same order and length as the
    // firstItems array shown by the spinner. If nothing is selected, the last value stays.
    context.orderGroup = ((OrderInfo)context.firstItemList.get(position)).getTitle();
  }

  @Override
  public void onNothingSelected(AdapterView parent)
  {
  }
}

/*
 * On a row tap, unless the screen's moduleName is "业务", opens DoerAppWorkSoonDetailID with the
 * module name, the item name and the tapped row's title slot as "detailId".
 */
package com.renratia.doerappsoft.work;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renratia.doerappsoft.model.OrderInfo;

class WorkSoonDetailItemClickListener implements AdapterView.OnItemClickListener
{
    final DoerAppWorkSoonDetail detail;

    WorkSoonDetailItemClickListener(DoerAppWorkSoonDetail detail)
    {
        this.detail = detail;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (!detail.moduleName.equals("业务"))
        {
            Intent i = new Intent(detail.activity, DoerAppWorkSoonDetailID.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("ModuleName", detail.moduleName);
            i.putExtra("ItemName", detail.itemName);
            // position indexes detail.items directly. Per WorkSoonDetailLoader, title holds "ID"
            // for typeIds 0 to 2 and 6 to 8, and "ClientName" for 3 to 5.
            i.putExtra("detailId", ((OrderInfo) detail.items.get(position)).getTitle());
            detail.startActivity(i);
        }
    }
}

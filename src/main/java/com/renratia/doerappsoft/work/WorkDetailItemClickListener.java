/*
 * Opens the warning detail screen when a row is tapped, but only while the detail screen's typeId
 * is 14 or 15; for every other typeId a tap does nothing. The tapped position is not passed on.
 */
package com.renratia.doerappsoft.work;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class WorkDetailItemClickListener implements AdapterView.OnItemClickListener
{
    final DoerAppWorkDetail detail;

    WorkDetailItemClickListener(DoerAppWorkDetail detail)
    {
        this.detail = detail;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (detail.typeId == 14 || detail.typeId == 15)
        {
            Intent i = new Intent(detail.activity, DoerAppWorkWarningDetail.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            detail.startActivity(i);
        }
    }
}

/*
 * When its cell is tapped, opens the progress detail screen with code S07, passing the row
 * position saved at bind time as the state index.
 */
package com.renratia.doerappsoft.adapter;

import android.view.View;

import com.renratia.doerappsoft.manage.DoerAppManageProgressDetail;

class S07ClickListener implements View.OnClickListener{
	final ManageProgressAdapter adapter;
	private final int position;
	S07ClickListener(ManageProgressAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		adapter.openDetail(DoerAppManageProgressDetail.class,position,"S07");
		
	}
}

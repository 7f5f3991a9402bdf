/*
 * Row click handler; each click asks the owning adapter to open the progress-detail screen.
 */
package com.renratia.doerappsoft.adapter;

import android.view.View;

import com.renratia.doerappsoft.manage.DoerAppManageProgressDetail;

class DetailClickListener implements View.OnClickListener{
	final ManageProgressAdapter adapter;
	/**
	 * Final, so it stays the row index given at construction.
	 */
	private final int position;

	DetailClickListener(ManageProgressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.openDetail(DoerAppManageProgressDetail.class, position, "S05");
	}
}

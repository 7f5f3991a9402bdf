/*
 * Reloads the order chart in order.webView for the year-based period picked in a spinner.
 */
package com.renratia.doerappsoft.project;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.renratia.doerappsoft.app.ServerUrl;

/**
 * 时间搜索菜单选择事件处理
 */
class OrderYearSpinnerListener implements AdapterView.OnItemSelectedListener {

	final DoerAppProjectOrder order;

	OrderYearSpinnerListener(DoerAppProjectOrder order) {
		this.order = order;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
							   long id) {
		// position indexes yearOptions directly; selectedTime is shared with
		// OrderWeekSpinnerListener, so it holds whichever spinner fired last.
		order.selectedTime = order.yearOptions[position];
		Log.e("DoerAppProject", order.selectedTime);
		// The cache is cleared first so the chart for the new period is fetched again.
		order.webView.clearCache(true);
		order.webView.loadUrl(ServerUrl.buildUrl(order.activity,
				"Pro/GetManuOdrChart?time=")
				+ order.selectedTime);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}

/*
 * Reloads BusinessMoneyActivity's figures when a spinner year is picked. It clears items, then
 * calls loadGain with the year at that position and code 3; for example, position 2 loads "2013"
 * and shows it at once.
 */
package com.renratia.doerappsoft.finance;

import android.view.View;
import android.widget.AdapterView;

class YearSelectedListener implements AdapterView.OnItemSelectedListener {
	final BusinessMoneyActivity activity;

	YearSelectedListener(BusinessMoneyActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.items.clear();
		activity.loadGain(activity.years[position], 3);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}

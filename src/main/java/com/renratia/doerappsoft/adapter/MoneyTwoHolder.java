/*
 * Holds one MoneyTwoAdapter row's five text views, stored as the row's tag so recycled rows skip
 * findViewById.
 */
package com.renratia.doerappsoft.adapter;

import android.widget.TextView;

public class MoneyTwoHolder {
	public TextView text1,text2,text3,text4,text5;
	final MoneyTwoAdapter adapter;

	public MoneyTwoHolder(MoneyTwoAdapter adapter) {
		this.adapter = adapter;
	}
}

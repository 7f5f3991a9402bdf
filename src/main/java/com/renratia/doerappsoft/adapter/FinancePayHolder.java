package com.renratia.doerappsoft.adapter;

import android.widget.TextView;

/**
 * Caches the payment lines of a row, kept as its view tag.
 */
public class FinancePayHolder {
	TextView amt1;
	TextView amt2;
	TextView amt3;
	TextView amt4;
	TextView amt5;
	TextView amt6;
	TextView amt7;
	TextView amt8;
	TextView amt9;
	TextView amt10;
	final FinancePayAdapter adapter;

	public FinancePayHolder(FinancePayAdapter adapter) {
		this.adapter = adapter;
	}
}

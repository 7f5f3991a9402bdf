package com.renratia.doerappsoft.adapter;

import android.widget.TextView;

/**
 * Caches the five cells of a progress row, kept as its view tag.
 */
public class ManageProgressHolder {
	TextView itemType;
	TextView s03;
	TextView s04;
	TextView s05;
	TextView s07;
	final ManageProgressAdapter adapter;

	public ManageProgressHolder(ManageProgressAdapter adapter) {
		this.adapter = adapter;
	}
}

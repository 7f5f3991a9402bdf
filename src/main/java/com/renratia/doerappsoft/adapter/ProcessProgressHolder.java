package com.renratia.doerappsoft.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the ten text views and the arrow of a process progress row, kept as its view tag.
 */
public class ProcessProgressHolder {
	TextView clientName;
	TextView clientDate;
	TextView woCode;
	TextView woGoods;
	TextView woQty;
	TextView cutQty;
	TextView processQty;
	TextView packQty;
	TextView finishQty;
	TextView unFinishQty;
	ImageView imgNext;
	final ProcessProgressAdapter adapter;

	public ProcessProgressHolder(ProcessProgressAdapter adapter) {
		this.adapter = adapter;
	}
}

package com.renratia.doerappsoft.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the ten text views and the arrow of a progress row, kept as its view tag.
 */
public class ProgressHolder {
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
	ImageView nextImage;
	final ProgressAdapter adapter;

	public ProgressHolder(ProgressAdapter adapter) {
		this.adapter = adapter;
	}
}

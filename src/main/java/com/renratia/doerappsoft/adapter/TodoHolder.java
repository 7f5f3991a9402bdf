package com.renratia.doerappsoft.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the ten text views and the arrow of a to-do row, kept as its view tag.
 */
public class TodoHolder {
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
	final TodoAdapter adapter;

	public TodoHolder(TodoAdapter adapter) {
		this.adapter = adapter;
	}
}

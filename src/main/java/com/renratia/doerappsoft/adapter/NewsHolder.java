package com.renratia.doerappsoft.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the ten text views and the arrow of a business row, kept as its view tag.
 */
public class NewsHolder {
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
	final BusinessNewsAdapter adapter;

	public NewsHolder(BusinessNewsAdapter adapter) {
		this.adapter = adapter;
	}
}

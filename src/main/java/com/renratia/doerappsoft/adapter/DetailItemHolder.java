/*
 * Plain holder for five text views of one row plus a reference to the ManageProgressAdapter that
 * made it.
 */
package com.renratia.doerappsoft.adapter;

import android.widget.TextView;

public class DetailItemHolder {
	public TextView firstText;
	public TextView secondText;
	public TextView thirdText;
	public TextView fourthText;
	public TextView fifthText;
	final ManageProgressAdapter adapter;

	public DetailItemHolder(ManageProgressAdapter adapter) {
		this.adapter = adapter;
	}
}

/*
 * Caches the five text views of one ProjectProgressAdapter row; stored as the row view's tag.
 */
package com.renratia.doerappsoft.adapter;

import android.widget.TextView;

public class ProjectProgressHolder {
	TextView sampleCode;
	TextView sampleStyle;
	TextView sampleStyleName;
	TextView recDate;
	TextView sendDate;
	final ProjectProgressAdapter adapter;

	public ProjectProgressHolder(ProjectProgressAdapter adapter) {
		this.adapter = adapter;
	}
}

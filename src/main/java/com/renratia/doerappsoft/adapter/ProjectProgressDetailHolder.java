/*
 * Caches the four text views of one ProjectProgressDetailAdapter row, kept as the row view's tag.
 */
package com.renratia.doerappsoft.adapter;

import android.widget.TextView;

public class ProjectProgressDetailHolder {
	TextView sampleCode;
	TextView sampleStyle;
	TextView sampleStyleName;
	TextView recDate;
	final ProjectProgressDetailAdapter adapter;

	public ProjectProgressDetailHolder(ProjectProgressDetailAdapter adapter) {
		this.adapter = adapter;
	}
}

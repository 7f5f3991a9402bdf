/*
 * Per-row cache of the six text views ProjectNewDetailAdapter fills, stored as the row view's tag,
 * plus its adapter.
 */
package com.renratia.doerappsoft.adapter;

import android.widget.TextView;

public class ProjectNewDetailHolder {
	TextView sixthText;
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	TextView fourthText;
	TextView fifthText;
	final ProjectNewDetailAdapter adapter;

	public ProjectNewDetailHolder(ProjectNewDetailAdapter adapter) {
		this.adapter = adapter;
	}
}

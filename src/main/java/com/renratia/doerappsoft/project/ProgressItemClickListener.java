/*
 * Opens DoerAppProjectProgressDetail for the clicked row, passing the row's title (its SampleCode)
 * and a typeID from the current tab.
 */
package com.renratia.doerappsoft.project;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 单击条目打开进度详情页面
 */
class ProgressItemClickListener implements AdapterView.OnItemClickListener {

	final DoerAppProjectProgress progress;

	ProgressItemClickListener(DoerAppProjectProgress progress) {
		this.progress = progress;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Intent intent = new Intent(progress.activity,
				DoerAppProjectProgressDetail.class);

		// currentStatus picks the list: "over" gives typeID 0, "paiqi" gives 1, and any other
		// value uses processingItems with 2; position must be within that list.
		if (progress.currentStatus.equals("over")) {
			intent.putExtra("samplehStyle",
					progress.overItems.get(position).getTitle());
			intent.putExtra("typeID", 0);
		} else if (progress.currentStatus.equals("paiqi")) {
			intent.putExtra("samplehStyle",
					progress.arrangeItems.get(position).getTitle());
			intent.putExtra("typeID", 1);
		} else {
			intent.putExtra("samplehStyle",
					progress.processingItems.get(position).getTitle());
			intent.putExtra("typeID", 2);
		}
		progress.startActivity(intent);
	}
}

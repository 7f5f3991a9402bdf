/*
 * Shows a list for a module and item named in the launching intent. onCreate builds a request path
 * from those extras, shows a loading dialog, and posts a request whose reply goes to
 * WorkDetailLoader. initViews wires the back button and item clicks, and binds a ProgressAdapter
 * to the items list, the same list object the loader path fills.
 */
package com.renratia.doerappsoft.work;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.adapter.ProgressAdapter;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoerAppWorkDetail extends Activity implements View.OnClickListener {

	DoerAppWorkDetail activity;
	int typeId;
	List items = new ArrayList();
	private ImageView backButton;
	private ListView listView;
	private String requestPath;

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.doerapp_work_list);
		this.activity = this;

		String moduleName = getIntent().getStringExtra("ModuleName");
		String itemName = getIntent().getStringExtra("ItemName");
		// getExtras() must be non-null here; if "typeID" is absent the value is 0.
		this.typeId = getIntent().getExtras().getInt("typeID");
		// For example, ModuleName "A" and ItemName "B" give "Oa/Bm/A/B"; a missing extra appears
		// as "null" in the path through string concatenation.
		this.requestPath = ("Oa/Bm/" + moduleName + "/" + itemName);

		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText(itemName);

		LoadingDialog.show(activity, "数据加载中。。。");
		loadData(3);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Created when the instance is constructed and holds a reference to this activity.
	 */
	public Handler handler = new WorkDetailHandler(this);

	/**
	 * Looks up views, so it must run after setContentView.
	 */
	final void initViews() {
		this.backButton = ((ImageView) findViewById(R.id.btn_back));
		this.backButton.setOnClickListener(this);

		this.listView = ((ListView) findViewById(R.id.listView));
		this.listView.setOnItemClickListener(new WorkDetailItemClickListener(
				this));

		ProgressAdapter adapter = new ProgressAdapter(
				this.activity, this.items);
		this.listView.setAdapter(adapter);
	}

	private void loadData(int typeId) {
		HashMap params = new HashMap();
		// Clearing before the request keeps entries from an earlier reply out of the new list.
		this.items.clear();
		RequestHelper.postWithCookie(this.activity, this.requestPath,
				params, new WorkDetailLoader(this));
	}
}

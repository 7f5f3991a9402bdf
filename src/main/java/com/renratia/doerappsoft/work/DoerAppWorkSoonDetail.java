package com.renratia.doerappsoft.work;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.adapter.TodoAdapter;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class DoerAppWorkSoonDetail extends Activity implements View.OnClickListener {

	DoerAppWorkSoonDetail activity;
	private String[] titles;
	List items;
	private List warnItems;
	private List overdueItems;
	private List doneItems;
	private ImageView backButton;
	private ListView listView;

	public DoerAppWorkSoonDetail() {
		// Titles are grouped in threes per module, in the order to-do, warning, overdue; onCreate
		// indexes them by typeId, so a typeID outside 0 to 8 throws
		// ArrayIndexOutOfBoundsException.
		String[] arrayOfString = new String[9];
		arrayOfString[0] = "工程-待办";
		arrayOfString[1] = "工程-预警";
		arrayOfString[2] = "工程-超期";
		arrayOfString[3] = "业务-待办";
		arrayOfString[4] = "业务-预警";
		arrayOfString[5] = "业务-超期";
		arrayOfString[6] = "生管-待办";
		arrayOfString[7] = "生管-预警";
		arrayOfString[8] = "生管-超期";
		this.titles = arrayOfString;
		this.items = new ArrayList();
		this.warnItems = new ArrayList();
		this.overdueItems = new ArrayList();
		this.doneItems = new ArrayList();
	}

	int typeId;
	String itemName;
	String moduleName;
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
		this.moduleName = getIntent().getStringExtra("ModuleName");
		this.itemName = getIntent().getStringExtra("ItemName");
		this.typeId = getIntent().getExtras().getInt("typeID");
		this.requestPath = ("Oa/Todo/" + this.moduleName + "/" + this.itemName);
		System.out.println("ID" + this.typeId);

		TextView textView = (TextView) findViewById(R.id.title);
		// getExtras() must be non-null at this point; an absent "typeID" reads as 0 and selects
		// the first title.
		textView.setText(this.titles[this.typeId]);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public Handler handler = new WorkSoonDetailHandler(this);

	final void initViews() {
		this.backButton = ((ImageView) findViewById(R.id.btn_back));
		this.backButton.setOnClickListener(this);
		this.listView = ((ListView) findViewById(R.id.listView));
		this.listView
				.setOnItemClickListener(new WorkSoonDetailItemClickListener(
						this));

		TodoAdapter adapter = new TodoAdapter(this.activity,
				this.items);
		this.listView.setAdapter(adapter);
	}

	private void loadData(int typeId) {
		// Passes null parameters, where DoerAppWorkDetail passes an empty map.
		RequestHelper.postWithCookie(this.activity, this.requestPath, null,
				new WorkSoonDetailLoader(this));
	}

	@Override
	protected void onResume() {
		// The request runs in onResume rather than onCreate, so the list reloads every time the
		// activity comes back to the foreground.
		super.onResume();
		LoadingDialog.show(this.activity, "数据加载中。。。");
		loadData(3);
	}
}

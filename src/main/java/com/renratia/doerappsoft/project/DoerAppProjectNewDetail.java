/*
 * Detail list for one summary tile. onCreate reads typeID from the intent, sets the title from
 * titles[typeId] and shows a loading dialog. It then posts the period key timeKeys[typeId] to one
 * of two endpoints. DetailListCallback receives the reply tagged with message 3, and
 * DetailRefreshHandler drives the UI. initViews binds the header texts and attaches a
 * ProjectNewDetailAdapter built on items.
 */
package com.renratia.doerappsoft.project;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.adapter.ProjectNewDetailAdapter;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoerAppProjectNewDetail extends Activity implements
		View.OnClickListener {
	private DoerAppProjectNewDetail activity;
	private ImageView backButton;
	private ListView listView;
	private TextView titleText;
	private TextView countText;
	public int[] imageIds = { R.drawable.home_sel, R.drawable.mine_nor };
	List items = new ArrayList();
	/**
	 * Both arrays are indexed by typeId 0–8, with three entries per period: 0–2 seven days, 3–5
	 * this month, 6–8 this year.
	 */
	public String[] timeKeys = { "InOneWeek", "InOneWeek", "InOneWeek",
			"ThisMonth", "ThisMonth", "ThisMonth", "ThisYear", "ThisYear","ThisYear"};
	public String[] titles = { "七天", "七天", "七天",
			"本月", "本月", "本月", "本年", "本年","本年"};

	public Handler handler = new DetailRefreshHandler(this);
	int typeId;
	private TextView totalText;

	final void initViews() {
		this.backButton = ((ImageView) findViewById(R.id.btn_back));
		this.backButton.setOnClickListener(this);
		this.titleText = ((TextView) findViewById(R.id.tv_title1));
		this.countText = ((TextView) findViewById(R.id.tv_count));
		this.totalText = ((TextView) findViewById(R.id.tv_total));
		this.listView = ((ListView) findViewById(R.id.listView));
		ProjectNewDetailAdapter adapter = new ProjectNewDetailAdapter(
				this.activity, this.items);
		this.listView.setAdapter(adapter);
	}

	private void loadData(int messageWhat) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("time", timeKeys[typeId]);
		String url;
		// Types 0, 3 and 6, the first tile of each period, query GetNewStyles; all other types
		// query GetNewStyleOuts. For example, typeId 4 posts ThisMonth to Pro/GetNewStyleOuts.
		if (typeId == 0 || typeId == 3 || typeId == 6) {
			url = "Pro/GetNewStyles";
		} else {
			url = "Pro/GetNewStyleOuts";
		}

		RequestHelper.postWithCookie(this.activity, url, param,
				new DetailListCallback(this, messageWhat));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.doerapp_project_new_detail);
		this.activity = this;
		// getExtras must not be null. A missing typeID reads as 0, and a value outside 0–8 throws
		// when titles is indexed on the next lines.
		typeId = getIntent().getExtras().getInt("typeID");
		TextView title = (TextView) this.findViewById(R.id.title);
		title.setText(titles[typeId]);
		LoadingDialog.show(this.activity, "数据加载中。。。");
		loadData(3);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

package com.renratia.doerappsoft.work;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoerAppWorkSoonDetailID extends Activity implements View.OnClickListener {

	DoerAppWorkSoonDetailID activity;
	/**
	 * Must be non-null before any action button is used, because submitAction reads its codes; no
	 * code in this class assigns it.
	 */
	protected OrderInfo sample;
	private String detailId;
	private List startedItems;
	private List completedItems;
	private List exceptionItems;
	private List savedItems;
	private ImageView backButton;
	private String requestPath;
	TextView titleView;
	TextView soonText1;
	TextView soonText2;
	TextView soonText3;
	TextView soonText4;
	TextView soonText5;
	TextView soonText6;
	TextView soonText7;
	TextView soonText8;
	TextView soonText10;
	TextView soonText9;
	TextView soonText11;
	TextView soonText12;
	EditText descriptionInput;
	String moduleName;

	public DoerAppWorkSoonDetailID() {
		this.startedItems = new ArrayList();
		this.completedItems = new ArrayList();
		this.exceptionItems = new ArrayList();
		this.savedItems = new ArrayList();
	}

	private void initViews() {
		this.backButton = ((ImageView) findViewById(R.id.btn_back));
		this.backButton.setOnClickListener(this);

		Button btnStart = (Button) findViewById(R.id.btn_start);
		btnStart.setOnClickListener(this);

		Button btnComplete = (Button) findViewById(R.id.btn_complete);
		btnComplete.setOnClickListener(this);

		Button btnException = (Button) findViewById(R.id.btn_exception);
		btnException.setOnClickListener(this);

		Button btnSave = (Button) findViewById(R.id.btn_save);
		btnSave.setOnClickListener(this);

		this.descriptionInput = ((EditText) findViewById(R.id.editText));

		this.soonText1 = ((TextView) findViewById(R.id.tv_soon1));
		this.soonText2 = ((TextView) findViewById(R.id.tv_soon2));
		this.soonText3 = ((TextView) findViewById(R.id.tv_soon3));
		this.soonText4 = ((TextView) findViewById(R.id.tv_soon4));
		this.soonText5 = ((TextView) findViewById(R.id.tv_soon5));
		this.soonText6 = ((TextView) findViewById(R.id.tv_soon6));
		this.soonText7 = ((TextView) findViewById(R.id.tv_soon7));
		this.soonText8 = ((TextView) findViewById(R.id.tv_soon8));
		this.soonText9 = ((TextView) findViewById(R.id.tv_soon9));
		this.soonText10 = ((TextView) findViewById(R.id.tv_soon10));
		this.soonText11 = ((TextView) findViewById(R.id.tv_soon11));
		this.soonText12 = ((TextView) findViewById(R.id.tv_soon12));
	}

	void loadDetail(int typeId) {
		Map params = new HashMap();
		params.put("id", this.detailId);
		RequestHelper.postWithCookie(this.activity, this.requestPath
				+ "/Detail", params, new SoonDetailCallback(this, typeId));
	}

	private void submitAction(String action) {
		Map params = new HashMap();
		params.put("sampleCode", this.sample.getTitle());
		params.put("itemCode", this.sample.getWoCode());
		// For "save", desc carries the input text, or an empty string when the input is blank; the
		// other actions send no desc.
		if (action.equals("save"))
			if (!this.descriptionInput.getText().toString().equals(""))
				params.put("desc", this.descriptionInput.getText()
						.toString());
			else
				params.put("desc", "");
		RequestHelper.postWithCookie(this.activity, this.requestPath + "/"
				+ action, params, new ActionCallback(this));
	}

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_start:
			submitAction("Start");
			break;
		case R.id.btn_complete:
			submitAction("Finish");
			break;
		case R.id.btn_exception:
			submitAction("Error");
			break;
		case R.id.btn_save:
			submitAction("save");
		}
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.doerapp_work_soon_detail);
		this.activity = this;
		this.moduleName = getIntent().getStringExtra("ModuleName");
		this.titleView = ((TextView) findViewById(R.id.title));
		this.detailId = getIntent().getStringExtra("detailId");
		System.out.println("uid" + this.detailId);
		// Unlike DoerAppWorkSoonDetail, the path stops at the module name; the record is chosen by
		// the id parameter instead.
		this.requestPath = ("Oa/Todo/" + this.moduleName);
		// Runs before the request so the text views are already in place when the reply is
		// handled.
		initViews();
		LoadingDialog.show(this.activity, "数据加载中。。。");
		loadDetail(3);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public Handler handler = new SoonDetailHandler(this);
}

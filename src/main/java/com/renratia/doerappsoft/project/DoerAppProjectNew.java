/*
 * New-design summary screen. onCreate shows a loading dialog and posts Pro/GetNewDesign for the
 * InOneWeek period. The reply goes to NewProjectStatCallback tagged with message 1, and results
 * reach the UI through NewProjectHandler. onCreate does not call initViews. initViews binds the
 * back button, nine stat text views and nine tiles. Tapping tile btn_n opens
 * DoerAppProjectNewDetail with typeID n−1.
 */
package com.renratia.doerappsoft.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoerAppProjectNew extends Activity implements View.OnClickListener {
	private DoerAppProjectNew activity;
	private ImageView backButton;
	private LinearLayout buttonLayout1;
	private LinearLayout buttonLayout2;
	private LinearLayout buttonLayout3;
	private LinearLayout buttonLayout4;
	private LinearLayout buttonLayout5;
	private LinearLayout buttonLayout6;
	private LinearLayout buttonLayout7;
	private LinearLayout buttonLayout8;
	private LinearLayout buttonLayout9;
	public int[] imageIds = { R.drawable.home_sel, R.drawable.mine_nor };
	/**
	 * Created during field initialisation with this, so the handler exists before onCreate starts
	 * any request.
	 */
	public Handler handler = new NewProjectHandler(this);
	private TextView monthText1;
	private TextView monthText2;
	private TextView monthText3;
	ScrollView scrollView;
	List<OrderInfo> results = new ArrayList<OrderInfo>();
	/**
	 * Filled by initViews in a fixed order, so indices 0–2 are the week texts, 3–5 the month texts
	 * and 6–8 the year texts.
	 */
	List<TextView> textViews = new ArrayList<TextView>();
	private TextView weekText1;
	private TextView weekText2;
	private TextView weekText3;
	private TextView yearText1;
	private TextView yearText2;
	private TextView yearText3;

	final void initViews() {
		this.backButton = ((ImageView) findViewById(R.id.btn_back));
		this.backButton.setOnClickListener(this);
		this.scrollView = ((ScrollView) findViewById(R.id.scrollView));
		this.weekText1 = ((TextView) findViewById(R.id.tv_seven1));
		this.weekText2 = ((TextView) findViewById(R.id.tv_seven2));
		this.weekText3 = ((TextView) findViewById(R.id.tv_seven3));
		this.monthText1 = ((TextView) findViewById(R.id.tv_mouth1));
		this.monthText2 = ((TextView) findViewById(R.id.tv_mouth2));
		this.monthText3 = ((TextView) findViewById(R.id.tv_mouth3));
		this.buttonLayout1 = ((LinearLayout) findViewById(R.id.btn_1));
		this.buttonLayout2 = ((LinearLayout) findViewById(R.id.btn_2));
		this.buttonLayout3 = ((LinearLayout) findViewById(R.id.btn_3));
		this.buttonLayout4 = ((LinearLayout) findViewById(R.id.btn_4));
		this.buttonLayout5 = ((LinearLayout) findViewById(R.id.btn_5));
		this.buttonLayout6 = ((LinearLayout) findViewById(R.id.btn_6));
		this.buttonLayout7 = ((LinearLayout) findViewById(R.id.btn_7));
		this.buttonLayout8 = ((LinearLayout) findViewById(R.id.btn_8));
		this.buttonLayout9 = ((LinearLayout) findViewById(R.id.btn_9));
		this.yearText1 = ((TextView) findViewById(R.id.tv_year1));
		this.yearText2 = ((TextView) findViewById(R.id.tv_year2));
		this.yearText3 = ((TextView) findViewById(R.id.tv_year3));
		// The order of these adds sets each text view's index in textViews; reordering them shifts
		// which period each value lands in.
		this.textViews.add(this.weekText1);
		this.textViews.add(this.weekText2);
		this.textViews.add(this.weekText3);
		this.textViews.add(this.monthText1);
		this.textViews.add(this.monthText2);
		this.textViews.add(this.monthText3);
		this.textViews.add(this.yearText1);
		this.textViews.add(this.yearText2);
		this.textViews.add(this.yearText3);
		this.buttonLayout1.setOnClickListener(this);
		this.buttonLayout2.setOnClickListener(this);
		this.buttonLayout3.setOnClickListener(this);
		this.buttonLayout4.setOnClickListener(this);
		this.buttonLayout5.setOnClickListener(this);
		this.buttonLayout6.setOnClickListener(this);
		this.buttonLayout7.setOnClickListener(this);
		this.buttonLayout8.setOnClickListener(this);
		this.buttonLayout9.setOnClickListener(this);
	}

	/**
	 * Posts the period key as the time parameter, with the session cookie. messageWhat travels
	 * with the callback so the reply can be told apart on the handler.
	 */
	void loadDesigns(String time, int messageWhat) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("time", time);
		RequestHelper.postWithCookie(this.activity, "Pro/GetNewDesign",
				param, new NewProjectStatCallback(this, messageWhat));
	}

	/**
	 * The typeID extra key must match the key that DoerAppProjectNewDetail reads in onCreate.
	 */
	public void openDetail(Class c, int typeId) {
		Intent intent = new Intent();
		intent.setClass(this.activity, c);
		intent.putExtra("typeID", typeId);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		// Tile btn_n passes n−1, which the detail screen uses as an index into its nine-entry
		// arrays; for example btn_4 passes 3, which selects ThisMonth.
		case R.id.btn_1:
			openDetail(DoerAppProjectNewDetail.class, 0);
			break;
		case R.id.btn_2:
			openDetail(DoerAppProjectNewDetail.class, 1);
			break;
		case R.id.btn_3:
			openDetail(DoerAppProjectNewDetail.class, 2);
			break;
		case R.id.btn_4:
			openDetail(DoerAppProjectNewDetail.class, 3);
			break;
		case R.id.btn_5:
			openDetail(DoerAppProjectNewDetail.class, 4);
			break;
		case R.id.btn_6:
			openDetail(DoerAppProjectNewDetail.class, 5);
			break;
		case R.id.btn_7:
			openDetail(DoerAppProjectNewDetail.class, 6);
			break;
		case R.id.btn_8:
			openDetail(DoerAppProjectNewDetail.class, 7);
			break;
		case R.id.btn_9:
			openDetail(DoerAppProjectNewDetail.class, 8);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.doerapp_project_new);
		// Must be set before loadDesigns and LoadingDialog, since both use this.activity.
		this.activity = this;
		// The dialog goes up before the request starts, so it covers the whole load.
		LoadingDialog.show(this.activity, "数据加载中。。。");
		loadDesigns("InOneWeek", 1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

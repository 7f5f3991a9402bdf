/*
 * Shows the five figures that Bm/GetGain returns for one year, with a spinner to pick the year.
 * onCreate shows a loading dialog and calls loadGain for "2015". GainCallback turns the response
 * into an OrderInfo in items and messages the handler, which fills the five text views from
 * items.get(0). Picking a year clears items and loads again, so the new figures land at index 0.
 */
package com.renratia.doerappsoft.finance;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessMoneyActivity extends Activity implements OnClickListener {

	public int icons[] = { R.drawable.home_sel, R.drawable.mine_nor };

	/**
	 * GainCallback appends to this list, and handler code 3 reads only index 0. The list must be
	 * cleared before a new load, or the old figures keep showing.
	 */
	List items = new ArrayList();
	private List pending = new ArrayList();
	private ImageView backButton;

	TextView orderText;
	TextView sellText;
	TextView receiveText;
	TextView profitText;
	TextView profitRateText;

	ScrollView scrollView;

	private Spinner yearSpinner;

	/**
	 * Spinner positions map straight to this array, so position 1 loads "2014".
	 */
	String[] years = { "2015", "2014", "2013" };

	private BusinessMoneyActivity self;

	private void initViews() {

		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);

		scrollView = (ScrollView) findViewById(R.id.scrollView);

		yearSpinner = (Spinner) findViewById(R.id.spinner1);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(self,
				R.layout.activity_textview, years);
		yearSpinner.setAdapter(adapter);

		// 软编码设置下拉列表的选择事件
		yearSpinner.setOnItemSelectedListener(new YearSelectedListener(this));

		orderText = (TextView) findViewById(R.id.tv_order);
		sellText = (TextView) findViewById(R.id.tv_sell);
		receiveText = (TextView) findViewById(R.id.tv_receive);
		profitText = (TextView) findViewById(R.id.tv_profit);
		profitRateText = (TextView) findViewById(R.id.tv_profitrate);

	}

	/**
	 * Posts year to Bm/GetGain. GainCallback adds one OrderInfo to items and sends messageWhat: 1 and 2
	 * chain further loads, and 3 fills the text views.
	 */
	final void loadGain(String year, int messageWhat) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("year", year);

		RequestHelper.postWithCookie(self, "Bm/GetGain", params, new GainCallback(
				this, messageWhat));
	}

	public Handler handler = new BusinessMoneyHandler(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doerapp_business_money);
		// This must run before loadGain and initViews, which both pass self as the Context; until
		// then self is null.
		self = this;
		LoadingDialog.show(self, "数据加载中。。。");

		// Code 3 skips the chain steps 1 and 2, so one successful response goes straight to
		// filling the views.
		loadGain("2015", 3);
		
		initViews();

	}

	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		default:
			break;
		}

	}

}

/*
 * Shows the shipment figures from Bm/GetShipment for three periods. onCreate shows a loading
 * dialog and calls loadShipment for "InOneWeek" with code 1. Each ShipmentCallback appends one
 * OrderInfo to items and messages BusinessSendHandler, which requests "ThisMonth" (code 2) and
 * then "ThisYear" (code 3). Only at code 3 does the handler call initViews, show the scroll view
 * and fill the nine text views from items.get(0), which is the "InOneWeek" entry.
 */
package com.renratia.doerappsoft.finance;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessSendActivity extends Activity implements OnClickListener {

	public int icons[] = { R.drawable.home_sel, R.drawable.mine_nor };

	/**
	 * Gets one entry per finished chain step, in request order: "InOneWeek", "ThisMonth",
	 * "ThisYear". Each request starts only after the previous callback has succeeded.
	 */
	List items = new ArrayList();
	/**
	 * initViews fills this with the nine text views in layout order.
	 */
	private List textViews = new ArrayList();
	private ImageView backButton;

	TextView timeoutText1;
	TextView timeoutText2;
	TextView warnText1;
	TextView warnText2;
	TextView onTimeText1;
	TextView onTimeText2;
	TextView rateText;
	TextView totalText;
	TextView totalText1;

	ScrollView scrollView;

	private BusinessSendActivity self;

	/**
	 * onCreate does not call this; the handler calls it at code 3. Until the whole chain succeeds,
	 * scrollView and the text view fields stay null.
	 */
	final void initViews() {

		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);

		scrollView = (ScrollView) findViewById(R.id.scrollView);

		timeoutText1 = (TextView) findViewById(R.id.tv_timeout1);
		timeoutText2 = (TextView) findViewById(R.id.tv_timeout2);
		warnText1 = (TextView) findViewById(R.id.tv_warn1);
		warnText2 = (TextView) findViewById(R.id.tv_warn2);
		onTimeText1 = (TextView) findViewById(R.id.tv_ontime1);
		onTimeText2 = (TextView) findViewById(R.id.tv_ontime2);
		rateText = (TextView) findViewById(R.id.tv_rate);
		totalText = (TextView) findViewById(R.id.tv_total);
		totalText1 = (TextView) findViewById(R.id.tv_total1);

		textViews.add(timeoutText1);
		textViews.add(timeoutText2);
		textViews.add(warnText1);
		textViews.add(warnText2);
		textViews.add(onTimeText1);
		textViews.add(onTimeText2);
		textViews.add(rateText);
		textViews.add(totalText);
		textViews.add(totalText1);

	}

	/**
	 * Posts time to Bm/GetShipment. ShipmentCallback adds one OrderInfo per response and sends
	 * messageWhat: 1 loads ThisMonth, 2 loads ThisYear, and 3 shows the first entry.
	 */
	final void loadShipment(String time, int messageWhat) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("time", time);

		RequestHelper.postWithCookie(self, "Bm/GetShipment", params,
				new ShipmentCallback(this, messageWhat));
	}

	public Handler handler = new BusinessSendHandler(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doerapp_business_send);
		// This is set before loadShipment, which passes self as the Context.
		self = this;
		LoadingDialog.show(self, "数据加载中。。。");
		loadShipment("InOneWeek", 1);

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

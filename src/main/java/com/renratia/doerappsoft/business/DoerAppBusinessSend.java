/*
 * Shipment summary screen. onCreate shows a loading dialog and requests "Bm/GetShipment" for
 * "InOneWeek" with id 3; SendCallback and SendHandler receive the result. initViews is not called
 * from onCreate, so the text views, the textViews list and the click listeners exist only after
 * another caller runs it. Three images open DoerAppBusinessSendDetail with typeID 0, 1 or 2.
 */
package com.renratia.doerappsoft.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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

public class DoerAppBusinessSend extends Activity implements View.OnClickListener {

	private ImageView backButton;

	ScrollView scrollView;
	
	TextView timeout1Text;
    TextView timeout2Text;
    TextView warn1Text;
    TextView warn2Text;
    TextView onTime1Text;
    TextView onTime2Text;
    TextView rateText;
    TextView totalText;
    TextView total1Text;

	public int[] imageIds = { R.drawable.home_sel, R.drawable.mine_nor };
    List items = new ArrayList();
    /**
     * Filled in a fixed order: timeout1, timeout2, warn1, warn2, onTime1, onTime2, rate, total,
     * total1.
     */
    private List  textViews = new ArrayList();
    
	private DoerAppBusinessSend activity;

    public Handler handler = new SendHandler(this);

    final void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        
        timeout1Text = (TextView) findViewById(R.id.tv_timeout1);
        timeout2Text = (TextView) findViewById(R.id.tv_timeout2);
        warn1Text = (TextView) findViewById(R.id.tv_warn1);
        warn2Text = (TextView) findViewById(R.id.tv_warn2);
        onTime1Text = (TextView) findViewById(R.id.tv_ontime1);
        onTime2Text = (TextView) findViewById(R.id.tv_ontime2);
        rateText = (TextView) findViewById(R.id.tv_rate);
        totalText = (TextView) findViewById(R.id.tv_total);
        total1Text = (TextView) findViewById(R.id.tv_total1);
        // Held only as click sources; their ids select the detail type in onClick.
        ImageView img_out = (ImageView) findViewById(R.id.img_out);
        ImageView img_out1 = (ImageView) findViewById(R.id.img_out1);
        ImageView img_out2 = (ImageView) findViewById(R.id.img_out2);
        textViews.add(timeout1Text);
        textViews.add(timeout2Text);
        textViews.add(warn1Text);
        textViews.add(warn2Text);
        textViews.add(onTime1Text);
        textViews.add(onTime2Text);
        textViews.add(rateText);
        textViews.add(totalText);
        textViews.add(total1Text);
        img_out.setOnClickListener(this);
        img_out1.setOnClickListener(this);
        img_out2.setOnClickListener(this);

    }

    /**
     * Sends the period under the key "time"; the id goes to SendCallback.
     */
    void requestShipment(String type, int id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("time", type);
        RequestHelper.postWithCookie(activity, "Bm/GetShipment", params, new SendCallback(this,  id));
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doerapp_business_send);
		this.activity = this;

		LoadingDialog.show(activity, "数据加载中。。。");
		// Id 3 is the only id this class sends.
		requestShipment("InOneWeek", 3);
	}

	@Override
    protected void onDestroy() {
        super.onDestroy();
    }

	/**
	 * The typeID extra is read by DoerAppBusinessSendDetail with getInt and indexes its title and
	 * path arrays, so it must be 0, 1 or 2.
	 */
	public void openDetail(Class clazz, int index) {
        Intent intent = new Intent();
        intent.setClass(activity, clazz);
        intent.putExtra("typeID", index);
        startActivity(intent);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		// img_out opens type 0, img_out1 type 1 and img_out2 type 2, matching "超期未出库", "出货预警" and
		// "按时出库" in the detail screen.
		case R.id.img_out:
		    openDetail(DoerAppBusinessSendDetail.class, 0);
		    break;
		case R.id.img_out1:
		       openDetail(DoerAppBusinessSendDetail.class, 1);
	           break;
		case R.id.img_out2:
		       openDetail(DoerAppBusinessSendDetail.class, 2);
	           break;
 		}
	}
}

package com.renratia.doerappsoft.manage;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.DateUtils;
import com.renratia.doerappsoft.untils.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DoerAppManageProductDaySearch extends FragmentActivity implements
		View.OnClickListener {
	
	DoerAppManageProductDaySearch activity;
	public int[] iconIds = {R.drawable.home_sel, R.drawable.mine_nor};
	private Calendar calendar;
	private ImageView backButton;
	List items = new ArrayList();
	private List dataList=new ArrayList();
	public Handler handler = new ProductDaySearchHandler(this);
	
	private String allFlag = "0";
	private String warningFlag = "0";
	private String postponeFlag = "0";

	protected String selectedDate;
	TextView startDateView;
	TextView endDateView;
	protected String selectedYear;
	protected String selectedOrderGroup;
	protected String selectedWoCode;
	Spinner areaSpinner;
	Spinner shopSpinner;
	protected List shopItems=new ArrayList();
	protected String[] shopOptions;
	String[] areaOptions;
	/** 当为true时是选择起始日期，为false时选择结束日期 */
	protected boolean isStartDateSelected;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doerapp_manager_progress_search_day);
		activity = this;
		
		initViews();

		// The dialog is shown once, before both combo requests are sent.
		LoadingDialog.show(activity, "数据加载中。。。");
		// Each request gets its own what value: 1 for the area list and 2 for the shop list.
		loadAreaCombo(1);
		loadShopCombo(2);
		
	}

	/**获取区域数据的方法*/
	private void loadAreaCombo(int what) {
		// The combo requests send no parameters, so null is passed as the map.
		RequestHelper.postWithCookie(activity, "Pm/GetAreaCombo", null, new AreaLoadCallback(this, what));
	}
	
	/**获取工厂数据的方法*/
	private void loadShopCombo(int what) {
		RequestHelper.postWithCookie(activity, "Pm/GetShopCombo", null, new ShopLoadCallback(this, what));
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		areaSpinner = (Spinner) findViewById(R.id.spinner);
		shopSpinner = (Spinner) findViewById(R.id.spinner1);
		// Both selection listeners receive this activity, through which they can reach its fields.
		areaSpinner.setOnItemSelectedListener(new AreaSelectListener(this));
		shopSpinner.setOnItemSelectedListener(new ShopSelectListener(this));

		Button searchButton = (Button) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(this);
		
		startDateView= (TextView) findViewById(R.id.startdata);
		startDateView.setOnClickListener(this);
		// selectedDate starts as today, so a search made without opening the picker still sends a
		// date.
		selectedDate= DateUtils.getToday();
		startDateView.setText(selectedDate);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.btn_search:
			// selectedOrderGroup and selectedWoCode are sent as they stand; if nothing has set
			// them they go through as null.
			Intent intent = new Intent(activity,
					DoerAppManageProductDayList.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("OrderGroup", selectedOrderGroup);
			intent.putExtra("WoCode", selectedWoCode);
			intent.putExtra("DesignCode", selectedDate);
			startActivity(intent);
			break;
		case R.id.startdata:
			// The flag is set after showDialog returns; the date listener runs only when the user
			// later picks a day, so it sees the new value.
			showDialog(0);
			isStartDateSelected=true;
			break;
		case R.id.enddata:
			showDialog(0);
			isStartDateSelected=false;
			break;
		default:
			break;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			calendar = Calendar.getInstance();
			dialog = new DatePickerDialog(DoerAppManageProductDaySearch.this,
					new ProductDayDateListener(this),
					calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			break;
		// Id 1 builds a time picker in 12-hour mode, starting at the current hour and minute.
		case 1:
			calendar = Calendar.getInstance();
			dialog = new TimePickerDialog(DoerAppManageProductDaySearch.this,
					new ProductDayTimeListener(this),
					calendar.get(Calendar.HOUR_OF_DAY),
					calendar.get(Calendar.MINUTE), false);
			break;
		}
		// Any id other than 0 or 1 returns null.
		return dialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

/*
 * Search form for sewing yields, with a date field, three spinners, and a search button that opens
 * DoerAppManageProductCarList. onCreate sets the layout and activity, wires the views and shows a
 * loading dialog. It then fires three combo requests at once, for areas, shops and teams, each
 * with its own callback and message code. The selection listeners, the date listener and handler
 * all receive this activity. The search button sends orderGroup, woCode, designCode and yearMonth
 * as the extras the list screen reads.
 */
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

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.DateUtils;
import com.renratia.doerappsoft.untils.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DoerAppManageProductCarSearch extends FragmentActivity implements View.OnClickListener {

    DoerAppManageProductCarSearch activity;

	public int[] drawableIds = new int[] {
			com.renratia.doerappsoft.R.drawable.home_sel,
			com.renratia.doerappsoft.R.drawable.mine_nor
	};
    
	private ImageView backButton;


	Spinner firstSpinner;
	Spinner secondSpinner;
	Spinner thirdSpinner;

	protected String[] teamOptions;
	protected String[] shopOptions;
	protected String[] areaOptions;

	protected TextView dateView;

	/**
	 * No method in this class assigns orderGroup, woCode or designCode; search sends whatever they
	 * hold, or null if nothing has set them.
	 */
	protected String orderGroup;
	protected String woCode;
	protected String designCode;
	protected String yearMonth;

	List<OrderInfo> items = new ArrayList<OrderInfo>();
	private List records = new ArrayList();

	public Handler handler = new CarSearchHandler(this);
	
	private String selectedArea = "0";
	private String selectedShop = "0";
	private String selectedTeam = "0";
	
	protected List<OrderInfo> teamItems = new ArrayList<OrderInfo>();
	protected List<OrderInfo> shopItems = new ArrayList<OrderInfo>();
	
	/**
	 * The three loads pass null parameters and differ in path, callback type and code: areas 1,
	 * shops 2, teams 3. They are fired back to back without waiting, so their replies may arrive
	 * in any order.
	 */
	private void loadAreas(int what) {
		RequestHelper.postWithCookie(activity, "Pm/GetAreaCombo", null, new CarSearchAreaCallback(this, what));
	}

	private void loadShops(int what) {
		RequestHelper.postWithCookie(activity, "Pm/GetShopCombo", null, new CarSearchShopCallback(this, what));
	}

	private void loadTeams(int what) {
		RequestHelper.postWithCookie(activity, "Pm/GetTeamCombo", null, new CarSearchTeamCallback(this, what));
	}

	private void initViews() {
		backButton = (ImageView) findViewById(com.renratia.doerappsoft.R.id.btn_back);
		
		Button searchButton = (Button) findViewById(com.renratia.doerappsoft.R.id.btn_search);

		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		
		dateView = (TextView) findViewById(com.renratia.doerappsoft.R.id.startdata);
		dateView.setOnClickListener(this);

		// yearMonth starts as today's date text from DateUtils and is shown in dateView, so
		// searching without opening the picker sends today.
		yearMonth = DateUtils.getToday();
		
		dateView.setText(yearMonth);
		
		firstSpinner = (Spinner) findViewById(com.renratia.doerappsoft.R.id.spinner);

		secondSpinner = (Spinner) findViewById(com.renratia.doerappsoft.R.id.spinner1);

		thirdSpinner = (Spinner) findViewById(com.renratia.doerappsoft.R.id.spinner2);
        
		firstSpinner.setOnItemSelectedListener(new CarSearchProductSelectListener(this));
		secondSpinner.setOnItemSelectedListener(new CarSearchShopSelectListener(this));
		thirdSpinner.setOnItemSelectedListener(new CarSearchTeamSelectListener(this));
		
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		
		switch (id) {
		case com.renratia.doerappsoft.R.id.startdata:
			
			// showDialog caches the dialog per id, so onCreateDialog runs only on the first tap
			// and later taps reuse that dialog.
			showDialog(0);
			break;
		case com.renratia.doerappsoft.R.id.btn_back:
			finish();
			break;
		case com.renratia.doerappsoft.R.id.btn_search:

			// The extra keys OrderGroup, WoCode, DesignCode and All are the ones
			// DoerAppManageProductCarList reads; All carries the date.
			Intent intent = new Intent(activity, DoerAppManageProductCarList.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("OrderGroup", orderGroup);
			intent.putExtra("WoCode", woCode);
			intent.putExtra("DesignCode", designCode);
			intent.putExtra("All", yearMonth);
			
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	private Calendar c;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.renratia.doerappsoft.R.layout.doerapp_manager_progress_car_search);
		
		activity = this;
		
		// activity must be assigned before the loads, which pass it to RequestHelper.
		initViews();
		
		LoadingDialog.show(activity, "数据加载中。。。");
		
		loadAreas(1);
		loadShops(2);
		loadTeams(3);
	}
	
	@Override  
    protected Dialog onCreateDialog(int id) {  
        Dialog dialog = null;  
        switch (id) {
        
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so the picker
        // opens on today's date.
        case 0:
            /* 取得目前时间 */  
            c = Calendar.getInstance();  
            /* 建立DatePickerDialog物件 */  
            dialog = new DatePickerDialog(this, new CarSearchDateListener(this), 
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH),  
                    c.get(Calendar.DAY_OF_MONTH));  
            break;
            
        // false selects a 12-hour clock. Ids other than 0 and 1 return null.
        case 1:
            /* 取得目前时间 */  
        	c = Calendar.getInstance();  
           /* 建立TimePickerDialog物件 */  
           dialog = new TimePickerDialog(this, new CarSearchTimeListener(this),  
                   c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE),  
                         false);  
            break;  
        default:  
            break;  
        }  
        return dialog;  
    }  
	
	@Override
	protected void onDestroy() {

		super.onDestroy();
	}
}

/*
 * Gathers search criteria for order progress and passes them to DoerAppBusinessProgressList.
 * initViews binds three text fields, three filter images and a search button. Tapping a filter
 * image marks it selected, clears the other two and sets its flag to "1" and the others to "0", so
 * at most one flag is "1". The search button sends the three texts and three flags as intent
 * extras.
 */
package com.renratia.doerappsoft.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.adapter.ProcessProgressAdapter;
import com.renratia.doerappsoft.model.OrderInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoerAppBusinessProfit extends Activity implements View.OnClickListener {
    private DoerAppBusinessProfit context;
    private ImageView backButton;
    private EditText orderEdit;
    private EditText factoryEdit;
    private EditText idEdit;
    private ImageView allCheck;
    private ImageView outCheck;
    private ImageView timeoutCheck;

    LinearLayout container;

    public int[] iconResIds = {R.drawable.home_sel,
            R.drawable.mine_nor};
    List<OrderInfo> items = new ArrayList<OrderInfo>();

    final void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        orderEdit = (EditText) findViewById(R.id.ed_order);
        factoryEdit = (EditText) findViewById(R.id.ed_factory);
        idEdit = (EditText) findViewById(R.id.ed_id);
        allCheck = (ImageView) findViewById(R.id.img_all);
        outCheck = (ImageView) findViewById(R.id.img_out);
        timeoutCheck = (ImageView) findViewById(R.id.img_timeout);
        Button searchButton = (Button) findViewById(R.id.btn_search);
        searchButton.setOnClickListener(this);
        allCheck.setOnClickListener(this);
        outCheck.setOnClickListener(this);
        timeoutCheck.setOnClickListener(this);
    }

    public Handler handler = new BusinessProfitHandler(this);

    private List<LinearLayout> rows = new ArrayList<LinearLayout>();

    ProcessProgressAdapter adapter;

    /**
     * All three flags start at "0", so a search before any filter is tapped sends none selected.
     */
    private String allFlag = "0";
    private String warningFlag = "0";
    private String postponeFlag = "0";

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.img_all:
                // Radio-like selection: this image shows the selected drawable and the other two
                // the normal one.
                allCheck.setImageResource(R.drawable.search_check_sel);
                outCheck.setImageResource(R.drawable.search_check_nor);
                timeoutCheck.setImageResource(R.drawable.search_check_nor);
                allFlag = "1";
                warningFlag = "0";
                postponeFlag = "0";
                break;
            case R.id.img_out:
                allCheck.setImageResource(R.drawable.search_check_nor);
                outCheck.setImageResource(R.drawable.search_check_sel);
                timeoutCheck.setImageResource(R.drawable.search_check_nor);
                allFlag = "0";
                warningFlag = "1";
                postponeFlag = "0";
                break;
            case R.id.img_timeout:
                allCheck.setImageResource(R.drawable.search_check_nor);
                outCheck.setImageResource(R.drawable.search_check_nor);
                timeoutCheck.setImageResource(R.drawable.search_check_sel);
                allFlag = "0";
                warningFlag = "0";
                postponeFlag = "1";
                break;
            case R.id.btn_search:
                // Order, factory and id text become the OrderGroup, WoCode and DesignCode extras
                // below.
                String order = orderEdit.getText().toString();
                String factory = factoryEdit.getText().toString();
                String id = idEdit.getText().toString();
                if (!TextUtils.isEmpty(order) && !TextUtils.isEmpty(factory)) {
                    TextUtils.isEmpty(id);
                }
                // Extras are sent even when fields are empty, so the list screen receives empty
                // strings.
                Intent progressIntent = new Intent(context,
                        DoerAppBusinessProgressList.class);
                // Starts the list in a new task, as the other launchers in this app do.
                progressIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                progressIntent.putExtra("OrderGroup", order);
                progressIntent.putExtra("WoCode", factory);
                progressIntent.putExtra("DesignCode", id);
                progressIntent.putExtra("All", allFlag);
                progressIntent.putExtra("Warning", warningFlag);
                progressIntent.putExtra("Postpone", postponeFlag);
                startActivity(progressIntent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.doerapp_business_progress_search);
        context = DoerAppBusinessProfit.this;
        // initViews must run after setContentView, since it looks up views in that layout.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

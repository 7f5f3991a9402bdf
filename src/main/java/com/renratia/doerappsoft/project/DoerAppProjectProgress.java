/*
 * Shows sample progress in three tabs named over, paiqi and ing, each backed by its own OrderInfo
 * list. onCreate shows a loading dialog and calls loadProgress, which posts the sample style
 * fields to Pro/GetSampleProgress with a ProgressDataCallback holding this activity and a message
 * code. initViews sets up the list on the over items with the over tab highlighted. onClick then
 * switches tabs by recoloring the labels and indicators, recording currentStatus and passing the
 * matching list to the adapter.
 */
package com.renratia.doerappsoft.project;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.adapter.ProjectProgressAdapter;
import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoerAppProjectProgress extends Activity implements View.OnClickListener
{
    DoerAppProjectProgress activity;
    private ImageView backButton;

    private LinearLayout overButton, arrangeButton, processingButton;
    TextView overText, arrangeText, processingText;
    private TextView overIndicator, arrangeIndicator, processingIndicator;
    private ProjectProgressAdapter adapter;
    /**
     * One list per tab; onClick hands one of these three list objects to adapter.setItems, and
     * none of them is copied here.
     */
    List<OrderInfo> overItems = new ArrayList<OrderInfo>();
    List<OrderInfo> arrangeItems = new ArrayList<OrderInfo>();
    List<OrderInfo> processingItems = new ArrayList<OrderInfo>();
    /**
     * Names the visible tab as over, paiqi or ing, matching btn_over, btn_paiqi and btn_ing. It
     * starts as over, the tab initViews highlights and whose list the adapter starts on.
     */
    String currentStatus = "over";

    public Handler handler = new ProgressHandler(this);

    final void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        overText = (TextView) findViewById(R.id.tv_seven1);
        arrangeText = (TextView) findViewById(R.id.tv_seven2);
        processingText = (TextView) findViewById(R.id.tv_seven3);
        overButton = (LinearLayout) findViewById(R.id.btn_over);
        arrangeButton = (LinearLayout) findViewById(R.id.btn_paiqi);
        processingButton = (LinearLayout)findViewById(R.id.btn_ing);
        overIndicator = (TextView) findViewById(R.id.im_over);
        arrangeIndicator = (TextView) findViewById(R.id.im_paiqi);
        processingIndicator = (TextView) findViewById(R.id.im_ing);

        // The adapter starts on overItems, in line with the initial currentStatus; item taps go to
        // a ProgressItemClickListener built with this activity.
        ListView listView = (ListView)findViewById(R.id.listView);
        adapter = new ProjectProgressAdapter(activity,
                overItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ProgressItemClickListener(this));

        overButton.setOnClickListener(this);
        arrangeButton.setOnClickListener(this);
        processingButton.setOnClickListener(this);

        // Initial highlight: the over tab gets 0xFF0FAD40 for both text and indicator, and the
        // other two get 0xFF3E3E3E text and 0xFFFFFFFF indicators. onClick applies the same scheme
        // for each tab.
        overText.setTextColor(0xFF0FAD40);
        arrangeText.setTextColor(0xFF3E3E3E);
        processingText.setTextColor(0xFF3E3E3E);

        overIndicator.setBackgroundColor(0xFF0FAD40);
        arrangeIndicator.setBackgroundColor(0xFFFFFFFF);
        processingIndicator.setBackgroundColor(0xFFFFFFFF);
    }

    protected String arrangeCount;
    protected String processingCount, overCount;
    private String sampleStyle, sampleStyleName;

    /**
     * messageWhat is not used in this method; it is passed on to ProgressDataCallback together
     * with this activity, and onCreate uses 0x03. sampleStyle and sampleStyleName are sent as the
     * SamplehStyle and SamplehStyleName fields.
     */
    private void loadProgress(int messageWhat) {
        Map postExtras = new HashMap();
        postExtras.put("SamplehStyle", sampleStyle);
        postExtras.put("SamplehStyleName", sampleStyleName);
        RequestHelper.postWithCookie(activity, "Pro/GetSampleProgress",  postExtras, new ProgressDataCallback(this, messageWhat));
    }

    /**
     * Each tab case sets all three labels and all three indicators, so after any tab click exactly
     * one tab carries the highlight color, whichever tab was active before.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_over:
                overText.setTextColor(0xFF0FAD40);
                arrangeText.setTextColor(0xFF3E3E3E);
                processingText.setTextColor(0xFF3E3E3E);

                overIndicator.setBackgroundColor(0xFF0FAD40);
                arrangeIndicator.setBackgroundColor(0xFFFFFFFF);
                processingIndicator.setBackgroundColor(0xFFFFFFFF);

                currentStatus = "over";
                adapter.setItems(overItems);
                break;
            case R.id.btn_paiqi:
                overText.setTextColor(0xFF3E3E3E);
                arrangeText.setTextColor(0xFF0FAD40);
                processingText.setTextColor(0xFF3E3E3E);

                overIndicator.setBackgroundColor(0xFFFFFFFF);
                arrangeIndicator.setBackgroundColor(0xFF0FAD40);
                processingIndicator.setBackgroundColor(0xFFFFFFFF);

                currentStatus = "paiqi";
                adapter.setItems(arrangeItems);
                break;
            case R.id.btn_ing:
                overText.setTextColor(0xFF3E3E3E);
                arrangeText.setTextColor(0xFF3E3E3E);
                processingText.setTextColor(0xFF0FAD40);
                overIndicator.setBackgroundColor(0xFFFFFFFF);
                arrangeIndicator.setBackgroundColor(0xFFFFFFFF);
                processingIndicator.setBackgroundColor(0xFF0FAD40);
                currentStatus = "ing";
                adapter.setItems(processingItems);
                break;

        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doerapp_project_progress);
        activity = this;
        // The dialog is shown before the request starts, and nothing in this class closes it.
        LoadingDialog.show(activity, "数据加载中。。。");
        loadProgress(0x03);
    }

    protected void onDestroy() {
        super.onDestroy();
    }

}

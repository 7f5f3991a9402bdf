/*
 * Shows the progress steps of one sample. onCreate reads typeID and samplehStyle from the
 * launching intent and sets the title from titles. It then shows a loading dialog and calls
 * loadData, which posts the code as SampleCode to Pro/GetSampleProgressLink with a
 * ProgressDetailListCallback holding this activity and a message code. initViews binds a
 * ProjectProgressDetailAdapter to the items list.
 */
package com.renratia.doerappsoft.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.adapter.ProjectProgressDetailAdapter;
import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoerAppProjectProgressDetail extends Activity implements View.OnClickListener
{
    private DoerAppProjectProgressDetail activity;
    private ImageView backButton;
    private ProjectProgressDetailAdapter adapter;
    private String sampleCode;

    TextView firstInfoText, secondInfoText, thirdInfoText;

    List<OrderInfo> items = new ArrayList<OrderInfo>();
    /**
     * Indexed by the typeID extra, so that extra must be 0, 1 or 2; the three entries hold the
     * same text, so each of those values shows the same title.
     */
    public String[] titles = {"版单号", "版单号", "版单号"};

    final void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);


        firstInfoText = (TextView)findViewById(R.id.textView6);
        secondInfoText = (TextView)findViewById(R.id.textView2);
        thirdInfoText = (TextView)findViewById(R.id.textView1);

        ListView listView = (ListView)findViewById(R.id.listView);
        adapter = new ProjectProgressDetailAdapter(activity,
                items);
        listView.setAdapter(adapter);
    }



    private void loadData(int messageWhat) {
        Map postExtras = new HashMap();
        postExtras.put("SampleCode", sampleCode);
        RequestHelper.postWithCookie(activity, "Pro/GetSampleProgressLink",  postExtras, new ProgressDetailListCallback(this, messageWhat));
    }

    public Handler handler = new ProgressDetailHandler(this);

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;


        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doerapp_project_progress_detail);

        activity = this;

        Intent intent = getIntent();
        // getExtras returns null for an intent without extras, so the launching intent must carry
        // some. getInt gives 0 when typeID is absent, which selects the first title.
        Bundle bundle = intent.getExtras();
        int typeId = bundle.getInt("typeID");
        TextView title = (TextView)findViewById(R.id.title);
        title.setText(titles[typeId]);

        // The value is read under the key samplehStyle but sent as SampleCode; if the extra is
        // missing, getStringExtra leaves sampleCode null.
        sampleCode = getIntent().getStringExtra("samplehStyle");
        LoadingDialog.show(activity, "数据加载中。。。");
        loadData(0x03);
    }

    protected void onDestroy() {
        super.onDestroy();
    }

}

/*
 * Backs the to-do tab of the work screen: a grid of nine text views in three rows (project,
 * business, factory) by three status columns. onActivityCreated posts the session user's id to
 * OA/GetAgencyMatters through an AgencyMattersLoader, and handler takes messages for this
 * fragment. bindViews needs the inflated view; it collects the nine views into textViews and
 * routes their clicks to onClick. A click maps its view to a row index into items and a typeID
 * into statusNames, and openDetail passes the row's name, the status label and typeID to
 * DoerAppWorkSoonDetail.
 */
package com.renratia.doerappsoft.work;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.model.ProductInfo;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作-待办清单
 * 
 */
public class AgencyMattersFragment extends Fragment implements View.OnClickListener {

    private FragmentActivity activity;
    LinearLayout layoutBg;
    private TextView project1Text;
    private TextView project2Text;
    private TextView project3Text;
    private TextView business1Text;
    private TextView business2Text;
    private TextView business3Text;
    private TextView factory1Text;
    private TextView factory2Text;
    private TextView factory3Text;
    /**
     * openDetail casts entries to ProductInfo, so only ProductInfo objects may be stored here;
     * onClick reads index 0 for project views, 1 for business views and 2 for factory views.
     */
    List items = new ArrayList();
    /**
     * After bindViews, each view's position here equals the typeID that onClick passes for it,
     * from project_1 at 0 to factory_3 at 8.
     */
    List textViews = new ArrayList();
    /**
     * Indexed by typeID 0 to 8. The same three labels repeat once per row, so typeID modulo 3
     * picks the label; for example, typeID 7 gets the second label.
     */
    private String[] statusNames = new String[]{"待办", "预警", "超期", "待办", "预警", "超期", "待办", "预警", "超期"};
    public Handler handler = new AgencyMattersHandler(this);

    public AgencyMattersFragment() {
    }

    /**
     * Requests the matters for the session user. The response goes to an AgencyMattersLoader built with
     * this fragment.
     */
    private void loadMatters() {
        final Map params = new HashMap();
        params.put("userId", UserSession.getInstance(this.activity).getUserId());
        RequestHelper.postWithCookie(this.activity, "OA/GetAgencyMatters", params, new AgencyMattersLoader(this));

    }

    /**
     * Must run after onCreateView, since it reads getView(). Each call rebinds the nine views of
     * the current view.
     */
    final void bindViews() {
        // Cleared first so that a repeated call replaces the nine entries instead of appending
        // nine more, which keeps each position matched to its typeID.
        textViews.clear();
        layoutBg = (LinearLayout) this.getView().findViewById(R.id.layout_bg);

        project1Text = (TextView) this.getView().findViewById(R.id.project_1);
        project2Text = (TextView) this.getView().findViewById(R.id.project_2);
        project3Text = (TextView) this.getView().findViewById(R.id.project_3);

        business1Text = (TextView) this.getView().findViewById(R.id.business_1);
        business2Text = (TextView) this.getView().findViewById(R.id.business_2);
        business3Text = (TextView) this.getView().findViewById(R.id.business_3);

        factory1Text = (TextView) this.getView().findViewById(R.id.factory_1);
        factory2Text = (TextView) this.getView().findViewById(R.id.factory_2);
        factory3Text = (TextView) this.getView().findViewById(R.id.factory_3);

        textViews.add(project1Text);
        textViews.add(project2Text);
        textViews.add(project3Text);

        textViews.add(business1Text);
        textViews.add(business2Text);
        textViews.add(business3Text);

        textViews.add(factory1Text);
        textViews.add(factory2Text);
        textViews.add(factory3Text);

        this.project1Text.setOnClickListener(this);
        this.project2Text.setOnClickListener(this);
        this.project3Text.setOnClickListener(this);

        this.business1Text.setOnClickListener(this);
        this.business2Text.setOnClickListener(this);
        this.business3Text.setOnClickListener(this);

        this.factory1Text.setOnClickListener(this);
        this.factory2Text.setOnClickListener(this);
        this.factory3Text.setOnClickListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceStat) {
        // Inflated with a null parent, so the layout root's own layout_ attributes are not
        // applied; the fragment manager attaches the returned view.
        View view = LayoutInflater.from(this.getActivity())
                .inflate(R.layout.doerapp_work_soon, null);

        activity = this.getActivity();//该Activity.
        return view;
    }

    /**
     * Needs items to hold at least index + 1 entries and typeID between 0 and 8; otherwise get or
     * the array read throws. For example, business_2 calls it with index 1 and typeID 4, which
     * sends the name of items[1] as ModuleName and statusNames[4] as ItemName.
     */
    public void openDetail(Class cls, int index, int typeID) {
        Intent intent = new Intent();
        intent.setClass(this.getActivity(), cls);
        intent.putExtra("ModuleName", ((ProductInfo) items.get(index)).getName());
        intent.putExtra("ItemName", statusNames[typeID]);
        intent.putExtra("typeID", typeID);
        this.startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Loads after super.onActivityCreated, once onCreateView has set activity for the session
        // lookup and the request.
        super.onActivityCreated(savedInstanceState);
        loadMatters();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_work:
                //跳到工作
                Intent work = new Intent();

                work.setClass(this.getActivity(), DoerAppWork.class);
                this.startActivity(work);
                break;
            // Each case passes row index 0, 1 or 2 and typeID = 3 × row + column, where column is
            // 0 to 2 for the _1 to _3 views.
            case R.id.project_1:
                this.openDetail(DoerAppWorkSoonDetail.class, 0, 0);
                break;
            case R.id.project_2:
                this.openDetail(DoerAppWorkSoonDetail.class, 0, 1);
                break;
            case R.id.project_3:
                this.openDetail(DoerAppWorkSoonDetail.class, 0, 2);
                break;
            case R.id.business_1:
                this.openDetail(DoerAppWorkSoonDetail.class, 1, 3);
                break;
            case R.id.business_2:
                this.openDetail(DoerAppWorkSoonDetail.class, 1, 4);
                break;
            case R.id.business_3:
                this.openDetail(DoerAppWorkSoonDetail.class, 1, 5);
                break;
            case R.id.factory_1:
                this.openDetail(DoerAppWorkSoonDetail.class, 2, 6);
                break;
            case R.id.factory_2:
                this.openDetail(DoerAppWorkSoonDetail.class, 2, 7);
                break;
            case R.id.factory_3:
                this.openDetail(DoerAppWorkSoonDetail.class, 2, 8);
                break;
        }
    }
}

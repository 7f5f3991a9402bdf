/*
 * Home tab fragment: it inflates the home layout, wires six icon views to open their feature
 * screens, and starts the advert load. The load posts to Login/GetAppAdverts. AdvertsCallback
 * fills the adverts list and sends message 1 to handler, an AdvertHandler that puts a new
 * AdvertAdapter on adGallery. activity must be set before loadAdverts runs, because the request
 * and the later image tasks both use it.
 */
package com.renratia.doerappsoft;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.renratia.doerappsoft.app.emc.DoerAppManageEmc;
import com.renratia.doerappsoft.business.DoerAppBusiness;
import com.renratia.doerappsoft.finance.DoerAppFinance;
import com.renratia.doerappsoft.manage.DoerAppManage;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.project.DoerAppProject;
import com.renratia.doerappsoft.work.DoerAppWork;

import java.util.ArrayList;

/**
 * Acts as its own click listener, so onClick receives every icon view and dispatches on its view
 * id.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    // 首页图标
    private ImageView workImage;
    private ImageView projectImage;
    private ImageView businessImage;
    private ImageView managerImage;
    private ImageView financeImage;
    private ImageView emcImage;

    // 广告
    Gallery adGallery;
    /**
     * Cached from getActivity() in onCreateView; package-private so AdvertAdapter can pass it to
     * ImageLoadTask.
     */
    FragmentActivity activity;
    /**
     * Filled by AdvertsCallback and handed by reference to each AdvertAdapter; nothing in this
     * class clears it.
     */
    protected ArrayList adverts = new ArrayList();
    /**
     * Created by the field initialiser along with the fragment; its message 1 reads adGallery,
     * which must already be set.
     */
    public Handler handler = new AdvertHandler(this);

    /**
     * 加载广告
     */
    private void loadAdverts() {
        // The reply, or an error, goes to a new AdvertsCallback bound to this fragment.
        RequestHelper.postWithCookie(activity, "Login/GetAppAdverts", new AdvertsCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout parameters are not applied to the
        // root view.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.doerapp_home_fragment, null);

        this.workImage = (ImageView) v.findViewById(R.id.im_work);
        this.projectImage = (ImageView) v.findViewById(R.id.im_project);
        this.businessImage = (ImageView) v.findViewById(R.id.im_business);
        this.managerImage = (ImageView) v.findViewById(R.id.im_manager);
        this.financeImage = (ImageView) v.findViewById(R.id.im_finance);
        this.emcImage = (ImageView) v.findViewById(R.id.im_emc);
        this.adGallery = (Gallery) v.findViewById(R.id.gallery);


        this.workImage.setOnClickListener(this);
        this.projectImage.setOnClickListener(this);
        this.businessImage.setOnClickListener(this);
        this.managerImage.setOnClickListener(this);
        this.financeImage.setOnClickListener(this);
        this.emcImage.setOnClickListener(this);


        // Set before loadAdverts because the request is given this activity.
        activity = getActivity();
        // Runs on every onCreateView, so recreating the view requests the adverts again and
        // appends them to the same list.
        loadAdverts();

        Log.e("HomeFragment", "homeFragment");
        return v;
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        // Each case builds the same kind of intent with FLAG_ACTIVITY_NEW_TASK for a different
        // screen; an unmatched id starts nothing.
        switch (view.getId()) {

            // 工作
            case R.id.im_work:
                intent = new Intent();
                intent.setClass(this.getActivity(), DoerAppWork.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            // 项目
            case R.id.im_project:
                intent = new Intent();
                intent.setClass(this.getActivity(), DoerAppProject.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            // 管理
            case R.id.im_manager:
                intent = new Intent();
                intent.setClass(this.getActivity(), DoerAppManage.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            // 业务
            case R.id.im_business:
                intent = new Intent();
                intent.setClass(this.getActivity(), DoerAppBusiness.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            // 财务
            case R.id.im_finance:
                intent = new Intent();
                intent.setClass(this.getActivity(), DoerAppFinance.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            // The sixth icon opens the DoerAppManageEmc screen.
            case R.id.im_emc:
                intent = new Intent();
                intent.setClass(this.getActivity(), DoerAppManageEmc.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;

        }
    }
}

/*
 * Personal centre tab. onCreateView only inflates the layout. onActivityCreated looks up the
 * views, shows the user id from UserSession and attaches click handlers to the about, change
 * password and set server rows. The lookups call getView(), so they must stay in onActivityCreated
 * or later, after onCreateView has returned.
 */
package com.renratia.doerappsoft;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratia.doerappsoft.untils.UserSession;

// 个人中心
public class MineFragment extends Fragment {

    private TextView nameView;
    // 关于我们
    private LinearLayout aboutButton;
    // 修改我的密码
    private LinearLayout editPwdButton;
    // 设置服务器
    private LinearLayout setServerButton;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Log.e("MineFragment","MineFragment");
        // Inflated with a null parent, so the container's layout parameters are not applied to the
        // root view.
        return layoutInflater.inflate(R.layout.doerapp_mine, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.nameView = (TextView) this.getView().findViewById(R.id.tv_name);
        this.aboutButton = (LinearLayout) this.getView().findViewById(R.id.btn_about);
        this.editPwdButton = (LinearLayout) this.getView().findViewById(R.id.btn_editpwd);
        this.setServerButton = (LinearLayout) this.getView().findViewById(R.id.btn_setserver);


        // Shows whatever user id LoginCallback last stored; it is read once here and not
        // refreshed.
        this.nameView.setText(UserSession.getInstance(getActivity()).getUserId());

        // Each listener keeps this fragment and calls getActivity() at click time.
        this.aboutButton.setOnClickListener(new AboutClickListener(this));
        this.editPwdButton.setOnClickListener(new EditPwdClickListener(this));
        this.setServerButton.setOnClickListener(new SetServerClickListener(this));
        Log.e("MineFragment","onActivityCreated");

    }

}

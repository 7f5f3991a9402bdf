/*
 * Activity that hosts a ViewPager of fragments from BusinessPagerAdapter, with three image views
 * beneath it. TabPageListener receives page changes, and the back button closes the activity.
 */
package com.renratia.doerappsoft.business;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.renratia.doerappsoft.R;

import java.util.ArrayList;
import java.util.List;

public class DoerAppBusinessProgress extends FragmentActivity implements View.OnClickListener  {
    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    public int[] imageIds = {R.drawable.home_sel,R.drawable.mine_nor};
    private List items = new ArrayList();
    private List extraItems = new ArrayList();

    private ImageView backButton;

    private DoerAppBusinessProgress activity;

	private void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        // Kept local because only its adapter and page listener refer to it after setup.
        final ViewPager pager = (ViewPager) findViewById(R.id.pager);
        imageView1 = (ImageView) findViewById(R.id.img_1);
        imageView2 = (ImageView) findViewById(R.id.img_2);
        imageView3 = (ImageView) findViewById(R.id.img_3);

        // Uses the support fragment manager because this is a FragmentActivity; the adapter also
        // receives this activity.
        pager.setAdapter(new BusinessPagerAdapter(this, getSupportFragmentManager()));
        pager.setOnPageChangeListener(new TabPageListener(this));

    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doerapp_business_money);
		this.activity = this;
		// Must follow setContentView, since findViewById returns null before the layout is set.
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back button is the only view registered with this listener.
		case R.id.btn_back:
			this.finish();
			break;

		}
	}
}

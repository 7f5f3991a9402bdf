/*
 * Shows the stock warnings requested with type 辅料 in a ListView. onActivityCreated follows
 * onCreateView, which sets activity, and posts the request with a StockWarningAuxCallback. The
 * callback fills items and messages handler, and on message 1 the handler calls bindListView to
 * attach a fresh ProgressAdapter over items. The All, Main and Packaging fragments post to the
 * same path and differ only in the type value.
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
import android.widget.ListView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.adapter.ProgressAdapter;
import com.renratia.doerappsoft.net.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作-库存预警-辅料
 * 
 */
public class StockWarningAuxFragment extends Fragment implements View.OnClickListener {
	private List extraItems;
	private FragmentActivity activity;
	private ListView listView;
	/**
	 * Package-private so that StockWarningAuxCallback can clear and refill it.
	 */
	List items = new ArrayList();
	public Handler handler = new StockWarningAuxHandler(this);

	public StockWarningAuxFragment() {
		this.extraItems = new ArrayList();
	}

	private void loadWarnings() {
		final Map params = new HashMap();
		params.put("type", "辅料");
		RequestHelper.postWithCookie(this.activity, "Oa/Bm/库存/安全库存预警/原材料", params,
				new StockWarningAuxCallback(this));
	}

	/**
	 * Runs on handler message 1. A view gone before the reply (tab or screen left) binds nothing;
	 * a new view loads again.
	 */
	final void bindListView() {
		if (getView() == null) {
			return;
		}
		listView = (ListView) getView().findViewById(R.id.listView);
		// A new adapter is built for each reply rather than notifying an old one.
		final ProgressAdapter adapter = new ProgressAdapter(activity, items);
		listView.setAdapter(adapter);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// With a null parent, the layout root's layout_ attributes are dropped.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.doerapp_work__notice_list, null);
		// 公告
		activity = getActivity();// 该Activity.
		return view;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.loadWarnings();
	}

	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
		case R.id.im_work:// / 跳到工作
			final Intent main = new Intent();
			main.setClass(getActivity(), DoerAppWork.class);
			startActivity(main);
			break;
		}
	}
}

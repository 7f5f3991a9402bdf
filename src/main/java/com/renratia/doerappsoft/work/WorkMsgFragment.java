package com.renratia.doerappsoft.work;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.adapter.ProgressAdapter;
import com.renratia.doerappsoft.net.RequestHelper;

import java.util.ArrayList;
import java.util.List;

public class WorkMsgFragment extends Fragment implements View.OnClickListener {
	private android.support.v4.app.FragmentActivity context;

	private ListView listView;
	
	List orders = new ArrayList();
	public Handler handler = new WorkMsgFragmentHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {		
		// With a null parent, the container's layout parameters are not applied to the root view.
		View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.doerapp_work__notice_list,
				null);
		
		// loadOrders passes this field to the request, so it must be assigned before onActivityCreated runs.
		context = getActivity();
		
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadOrders();
	}
	
	private void loadOrders(){
		String url = "Oa/Bm/供应链/需求未下达/生产单";
		RequestHelper.postWithCookie(context, url, new WarningListCallback(this));
	}

	final void showOrders(){
		// The view is looked up again on every call, and a new adapter replaces any earlier one. A
		// view gone before the reply (tab or screen left) binds nothing; a new view loads again.
		if (getView() == null) {
			return;
		}
		listView = (ListView) getView().findViewById(R.id.listView);
		ProgressAdapter adapter = new ProgressAdapter(context, orders);
		listView.setAdapter(adapter);
	}
	
	@Override
	public void onClick(View v) {		
		switch (v.getId()) {
		case R.id.im_work:
			Intent intent = new Intent();
			intent.setClass(getActivity(), DoerAppWork.class);
			startActivity(intent);
			break;
		default:
			break;
		}

	}
}

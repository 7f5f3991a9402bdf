/*
 * Shows the Fin/GetPayAmtDetail rows in a list. onActivityCreated calls loadData for "InOneWeek"
 * with code 3. PayDetailCallback fills items and messages PayDetailHandler, whose code 3 calls
 * initViews to bind a MoneyTwoAdapter over items. Because the adapter is made only after data
 * arrives, the list view shows nothing until then.
 */
package com.renratia.doerappsoft.finance;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.adapter.MoneyTwoAdapter;
import com.renratia.doerappsoft.net.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayDetailFragment extends Fragment {

	public int icons[] = { R.drawable.home_sel, R.drawable.mine_nor };

	private FragmentActivity context;
	/**
	 * PayDetailCallback appends to this list, and the adapter made in initViews reads it.
	 */
	List items = new ArrayList();
	private ListAdapter adapter;
	private List cache = new ArrayList();
	private ScrollView scrollView;

	public Handler handler = new PayDetailHandler(this);

	/**
	 * Posts to Fin/GetPayAmtDetail. PayDetailCallback appends rows to items and then sends messageWhat to
	 * the handler, so messageWhat picks the next step: 1 and 2 start further loads, and 3 builds the list.
	 */
	void loadData(String time, int messageWhat) {
		Map params = new HashMap();
		params.put("time", time);

		RequestHelper.postWithCookie(context, "Fin/GetPayAmtDetail", params,
				new PayDetailCallback(this, messageWhat));
	}

	final void initViews() {
		// getView() returns the view only after onCreateView has returned. The handler calls this
		// once data is in.
		scrollView = (ScrollView) getView().findViewById(R.id.scrollView);
		ListView mListView = (ListView) getView().findViewById(R.id.listView);
		adapter = new MoneyTwoAdapter(context, items);
		mListView.setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.doerapp_finance_list, null);
		// loadData and initViews both use context. onActivityCreated runs after this method, so
		// context is set before the first request.
		context = getActivity();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.loadData("InOneWeek", 3);
	}

}

/*
 * Shows receivable details in a list. Once the activity exists, it posts Fin/GetReceiveAmtDetail
 * with message code 3; the callback fills detailItems and sends 3 to handler, and handler then
 * calls initListView to attach a MoneyTwoAdapter over detailItems. activity is captured in
 * onCreateView and must be set before any request, because both RequestHelper and the adapter are
 * given it.
 */
package com.renratia.doerappsoft.finance;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.adapter.MoneyTwoAdapter;
import com.renratia.doerappsoft.net.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiveAmtDetailFragment extends Fragment {

	private FragmentActivity activity;
	
	private MoneyTwoAdapter adapter;

	public int[] drawableIds = new int[] {
			R.drawable.home_sel,
			R.drawable.mine_nor
	};
	
	/**
	 * totalItems is filled by ReceiveAmtTotalCallback, and detailItems by ReceiveAmtDetailCallback
	 * for display in the list. Neither list is ever cleared, so a repeated load appends duplicate
	 * rows.
	 */
	List totalItems = new ArrayList();
	List detailItems = new ArrayList();
	
	private List items = new ArrayList();
	
	private void loadDetail(int what) {
		RequestHelper.postWithCookie(activity, "Fin/GetReceiveAmtDetail", new ReceiveAmtDetailCallback(this, what));
	}
	
	void loadTotal(String time, int what) {
		// the parameters are built but not passed to the request
		Map parameters = new HashMap();
		parameters.put("time", time);
		
		RequestHelper.postWithCookie(activity, "Fin/GetReceiveAmtTotal", new ReceiveAmtTotalCallback(this, what));
	}
	
	/**
	 * Needs getView() to be non-null, so it may run only after onCreateView has returned a view.
	 */
	final void initListView() {
		ListView listView = (ListView) getView().findViewById(R.id.listView);
		
		adapter = new MoneyTwoAdapter(activity, detailItems);
		
		listView.setAdapter(adapter);
	}
   
    @Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
     Bundle savedInstanceState) {  
    	
    	View root = LayoutInflater.from(getActivity()).inflate(R.layout.doerapp_finance_list,  
                null);  
    	
    	activity = getActivity();
    	
        return root;  
    }  
	
    @Override  
    public void onActivityCreated(Bundle savedInstanceState) {  
        super.onActivityCreated(savedInstanceState);
        
        loadDetail(3);

        
    }  

	public Handler handler = new ReceiveAmtHandler(this);
	
	
}

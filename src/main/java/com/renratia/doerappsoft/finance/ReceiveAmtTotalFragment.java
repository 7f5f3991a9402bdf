/*
 * Shows receivable totals in a scrolling layout. After the activity is created, it posts
 * Fin/GetReceiveAmtTotal with an empty time parameter and message code 3, handing the reply to
 * ReceiveListCallback and follow-up messages to handler. bindViews collects the fifteen amount
 * text views into amountViews in a fixed order. activity is captured in onCreateView and must be
 * set before loadTotal runs.
 */
package com.renratia.doerappsoft.finance;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.net.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiveAmtTotalFragment extends Fragment {

	private FragmentActivity activity;
	
	public int[] drawableIds = new int[] {
			R.drawable.home_sel,
			R.drawable.mine_nor
	};

	List totalItems = new ArrayList();
	private List unusedItems = new ArrayList();
	
	ScrollView scrollView;
	
	
	/**
	 * The time value goes into the request map sent with the post; onActivityCreated passes an
	 * empty string.
	 */
	void loadTotal(String time, int what) {
		Map parameters = new HashMap();
		parameters.put("time", time);
		
		RequestHelper.postWithCookie(activity, "Fin/GetReceiveAmtTotal", parameters, new ReceiveListCallback(this, what));
	}

	List amountViews = new ArrayList();
	
	/**
	 * Needs getView() to be non-null, so call it only after onCreateView. Views are added in
	 * groups of three with the second and third swapped: indices 0, 1, 2 hold amt1, amt3, amt2,
	 * and indices 3, 4, 5 hold amt4, amt6, amt5, and so on. So index 4 is amt6 and index 14 is
	 * amt14. Calling it twice appends a second set of fifteen.
	 */
	final void bindViews() {
		
		scrollView = (ScrollView) getView().findViewById(R.id.scrollView);
		
		TextView amt1 = (TextView) getView().findViewById(R.id.amt1);
		TextView amt2 = (TextView) getView().findViewById(R.id.amt2);
		TextView amt3 = (TextView) getView().findViewById(R.id.amt3);
		TextView amt4 = (TextView) getView().findViewById(R.id.amt4);
		TextView amt5 = (TextView) getView().findViewById(R.id.amt5);
		TextView amt6 = (TextView) getView().findViewById(R.id.amt6);
		TextView amt7 = (TextView) getView().findViewById(R.id.amt7);
		TextView amt8 = (TextView) getView().findViewById(R.id.amt8);
		TextView amt9 = (TextView) getView().findViewById(R.id.amt9);
		TextView amt10 = (TextView) getView().findViewById(R.id.amt10);
		TextView amt11 = (TextView) getView().findViewById(R.id.amt11);
		TextView amt12 = (TextView) getView().findViewById(R.id.amt12);
		TextView amt13 = (TextView) getView().findViewById(R.id.amt13);
		TextView amt14 = (TextView) getView().findViewById(R.id.amt14);
		TextView amt15 = (TextView) getView().findViewById(R.id.amt15);

		amountViews.add(amt1);
		amountViews.add(amt3);
		amountViews.add(amt2);
		
		amountViews.add(amt4);
		amountViews.add(amt6);
		amountViews.add(amt5);
		
		amountViews.add(amt7);
		amountViews.add(amt9);
		amountViews.add(amt8);
		
		amountViews.add(amt10);
		amountViews.add(amt12);
		amountViews.add(amt11);
		
		amountViews.add(amt13);
		amountViews.add(amt15);
		amountViews.add(amt14);

	}
   
    @Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
     Bundle savedInstanceState) {  
    	

        View root = LayoutInflater.from(getActivity()).inflate(R.layout.doerapp_finance_recv,  
                null);  
    	
    	activity = getActivity();
    	
        return root;  
    }  
	
    @Override  
    public void onActivityCreated(Bundle savedInstanceState) {  
        super.onActivityCreated(savedInstanceState);
        
        loadTotal("", 3);

        
    }  

	public Handler handler = new ReportHandler(this);
	
	
}

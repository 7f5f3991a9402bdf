/*
 * Shows the unaudited count of each module in six text views. onCreateView inflates the layout and
 * keeps the activity, and onActivityCreated posts OA/GetMobileUnAudit with WorkCheckCallback. The
 * callback fills modules and messages WorkCheckHandler, and the handler calls bindViews and writes
 * each entry's code into textViews by index.
 */
package com.renratia.doerappsoft.work;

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
import java.util.List;

public class WorkCheckFragment extends Fragment {
    ScrollView scrollView;
private TextView projectText,businessText,giveText,factoryText,storageText,moneyText;
    /**
     * Written by WorkCheckCallback on each reply and read by WorkCheckHandler; entry i belongs to
     * textViews entry i.
     */
    List modules=new ArrayList();
	/**
	 * Filled by bindViews in the order project, business, give, factory, storage, money, giving
	 * indexes 0 to 5.
	 */
	List textViews=new ArrayList();
	 private  FragmentActivity activity;
	public Handler handler = new WorkCheckHandler(this);

	private void loadData() {
		// No loading dialog is shown for this request; messages 1 and 2 only touch the views.
		RequestHelper.postWithCookie(activity, "OA/GetMobileUnAudit", new WorkCheckCallback(this));
	}


		/**
		 * Needs getView() non-null, so it must run after onCreateView. Each call rebinds the six
		 * views of the current view.
		 */
		final void bindViews()
	{
		// Cleared first so repeated binding keeps exactly six entries.
		textViews.clear();
	scrollView=(ScrollView)getView().findViewById(R.id.scrollView);	
		projectText=(TextView)getView().findViewById(R.id.project_1);
		businessText=(TextView)getView().findViewById(R.id.business_1);
		
		
		giveText=(TextView)getView().findViewById(R.id.give_1);
		factoryText=(TextView)getView().findViewById(R.id.factory_1);
		
		storageText=(TextView)getView().findViewById(R.id.storage_1);
		
		moneyText=(TextView)getView().findViewById(R.id.money_1);
		
		textViews.add(projectText);
		textViews.add(businessText);
		textViews.add(giveText);
		textViews.add(factoryText);
		textViews.add(storageText);
		textViews.add(moneyText);
	

		
		}
		 @Override
			public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
			   View v=LayoutInflater.from (getActivity()).inflate(R.layout.doerapp_work_check, null);
			   // activity has to be set before loadData runs from onActivityCreated.
			   activity=getActivity();
			   return v;
			   }
		   
		   @Override
			public void onActivityCreated(Bundle savedInstanceState)
			{
			   super.onActivityCreated(savedInstanceState);
			    loadData(); 
			   
			   }
		  
}

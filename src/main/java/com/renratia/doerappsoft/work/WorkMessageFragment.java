/*
 * Shows sixteen work-tip entries and opens a detail screen for the one tapped. onActivityCreated
 * runs loadData, which shows a loading dialog and posts OA/GetWorkTips with WorkMessageCallback.
 * The callback refills items and messages WorkMessageHandler, which calls bindViews, reveals the
 * scroll view and writes each entry's label into textViews by index. Click listeners exist only
 * once bindViews has run, which WorkMessageHandler does on message 1. onClick turns a view id into
 * an index, and openDetail reads that entry from items to build the intent.
 */
package com.renratia.doerappsoft.work;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.model.LabeledItem;
import com.renratia.doerappsoft.net.RequestHelper;
import com.renratia.doerappsoft.untils.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class WorkMessageFragment extends Fragment implements OnClickListener{
    ScrollView scrollView;
private TextView project1View,project2View,business1View,business2View,business3View,give1View,give2View,give3View,give4View,factory1View,factory2View,factory3View,storage1View,money1View,money2View,money3View;
 private FragmentActivity activity;
	public Handler handler = new WorkMessageHandler(this);
			/**
			 * Written by WorkMessageCallback; entry i feeds textViews entry i and the extras for
			 * typeID i.
			 */
			List items=new ArrayList();
			/**
			 * Filled only by bindViews, so it is empty until bindViews first runs.
			 */
			List textViews=new ArrayList();

	private void loadData() {
		// WorkMessageHandler closes this dialog on message 1, or on 2 when the tips failed to load.
		LoadingDialog.show(activity, "数据加载中。。。");
		// activity must already be set by onCreateView, since it is passed to both the dialog and
		// the request.
		RequestHelper.postWithCookie(activity, "OA/GetWorkTips", new WorkMessageCallback(this));
	}


		/**
		 * Needs getView() non-null. The add order fixes the indexes: project 0–1, business 2–4,
		 * give 5–8, factory 9–11, storage 12, money 13–15. Each call rebinds the sixteen of the
		 * current view.
		 */
		final void bindViews()
	{
		textViews.clear();
	scrollView=(ScrollView)getView().findViewById(R.id.scrollView);	
			project1View=(TextView)getView().findViewById(R.id.project_1);
			project2View=(TextView)getView().findViewById(R.id.project_2);

			business1View=(TextView)getView().findViewById(R.id.business_1);
			business2View=(TextView)getView().findViewById(R.id.business_2);
			business3View=(TextView)getView().findViewById(R.id.business_3);
			give1View=(TextView)getView().findViewById(R.id.give_1);
			give2View=(TextView)getView().findViewById(R.id.give_2);
			give3View=(TextView)getView().findViewById(R.id.give_3);
			give4View=(TextView)getView().findViewById(R.id.give_4);
			factory1View=(TextView)getView().findViewById(R.id.factory_1);
			factory2View=(TextView)getView().findViewById(R.id.factory_2);
			factory3View=(TextView)getView().findViewById(R.id.factory_3);

			storage1View=(TextView)getView().findViewById(R.id.storage_1);

			money1View=(TextView)getView().findViewById(R.id.money_1);
			money2View=(TextView)getView().findViewById(R.id.money_2);
			money3View=(TextView)getView().findViewById(R.id.money_3);
		
		textViews.add(project1View);
			textViews.add(project2View);
		textViews.add(business1View);
			textViews.add(business2View);
			textViews.add(business3View);
		textViews.add(give1View);
			textViews.add(give2View);
			textViews.add(give3View);
			textViews.add(give4View);
			textViews.add(factory1View);
			textViews.add(factory2View);
			textViews.add(factory3View);
		textViews.add(storage1View);
			textViews.add(money1View);
			textViews.add(money2View);
			textViews.add(money3View);
		// Listeners are registered on every call, replacing any earlier listener on the same view.
		project1View.setOnClickListener(this);
			project2View.setOnClickListener(this);
		business1View.setOnClickListener(this);
		business2View.setOnClickListener(this);
		business3View.setOnClickListener(this);
		storage1View.setOnClickListener(this);
		give1View.setOnClickListener(this);
		give2View.setOnClickListener(this);
		give3View.setOnClickListener(this);
		give4View.setOnClickListener(this);
		factory1View.setOnClickListener(this);
		factory2View.setOnClickListener(this);
		factory3View.setOnClickListener(this);
		money1View.setOnClickListener(this);
		money2View.setOnClickListener(this);
		money3View.setOnClickListener(this);


		}
		 @Override
			public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
			   View v=LayoutInflater.from (getActivity()).inflate(R.layout.doerapp_work_message, null);
			   // Stored before onActivityCreated calls loadData, which needs it.
			   activity=getActivity();
			   return v;
			   }

	/**
	 * Builds an explicit intent for classType; for any index but 5 and 12 it adds ModuleName,
	 * ItemName and typeID from items. Example: business_2 gives typeID 3, so the extras come from
	 * the fourth reply row. items must hold an entry at typeID when extras are added.
	 */
	public void openDetail(Class classType,int typeID){
		Intent intent = new Intent();
		intent.setClass(getActivity(), classType);
		// Indexes 5 (give_1) and 12 (storage_1) open the two notice screens with no extras, so
		// items is not read for them.
		if (typeID!=5&&typeID!=12) {
			intent.putExtra("ModuleName", ((LabeledItem)items.get(typeID)).getCode());
			intent.putExtra("ItemName", ((LabeledItem) items.get(typeID)).getName());
			intent.putExtra("typeID", typeID);
		}
		startActivity(intent);

			}
		   @Override
			public void onActivityCreated(Bundle savedInstanceState)
			{
			   super.onActivityCreated(savedInstanceState);
			    loadData(); 
			   
			   }


		@Override
		public void onClick(View v) {
			// Each case passes the index its view was added at in bindViews, so the two orders
			// must change together.
			switch(v.getId()){
			
			case (R.id.im_work):
				// Opens DoerAppWork with no extras.
				Intent intent = new Intent();
				intent.setClass(getActivity(), DoerAppWork.class);
				startActivity(intent);
				break;
			case (R.id.project_1):
				openDetail(DoerAppWorkDetail.class,0);
				break;
				case (R.id.project_2):
					openDetail(DoerAppWorkDetail.class,1);
					break;
			case (R.id.business_1):
				openDetail(DoerAppWorkDetail.class,2);
				break;
				case (R.id.business_2):
					openDetail(DoerAppWorkDetail.class,3);
					break;
			case (R.id.business_3):
				openDetail(DoerAppWorkDetail.class,4);
				break;
			case (R.id.give_1):
				// give_1 opens DoerAppWorkNotice rather than the detail screen.
				openDetail(DoerAppWorkNotice.class,5);
				break;
			case (R.id.give_2):
				openDetail(DoerAppWorkDetail.class,6);
				break;
			case (R.id.give_3):
				openDetail(DoerAppWorkDetail.class,7);
				break;
			case (R.id.give_4):
				openDetail(DoerAppWorkDetail.class,8);
				break;
			case (R.id.factory_1):
				openDetail(DoerAppWorkDetail.class,9);
				break;
			case (R.id.factory_2):
				openDetail(DoerAppWorkDetail.class,10);
				break;
		     case (R.id.factory_3):
                openDetail(DoerAppWorkDetail.class,11);
				break;
			case (R.id.storage_1):
				// storage_1 opens DoerAppWorkNoticeSafty rather than the detail screen.
				openDetail(DoerAppWorkNoticeSafty.class,12);
				break;
				case (R.id.money_1):
					openDetail(DoerAppWorkDetail.class,13);
					break;
				case (R.id.money_2):
					openDetail(DoerAppWorkDetail.class,14);
					break;
				case (R.id.money_3):
					openDetail(DoerAppWorkDetail.class,15);
					break;
			}
						
		}
		  
}

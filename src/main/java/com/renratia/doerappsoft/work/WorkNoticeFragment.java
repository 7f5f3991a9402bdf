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
import android.widget.ListView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.adapter.ProgressAdapter;
import com.renratia.doerappsoft.net.RequestHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists items through ProgressAdapter. Only a click on im_work is handled, and it opens
 * DoerAppWork.
 */
public class WorkNoticeFragment extends Fragment implements OnClickListener{
 private FragmentActivity activity;
	private ListView listView;
	   List items=new ArrayList();

 		private List rows = new ArrayList();
		public Handler handler = new WorkListHandler(this);

	private void loadData() {
		// WorkDataCallback adds the reply's rows to items and has the handler rebind the list.
		RequestHelper.postWithCookie(activity, "Oa/Bm/供应链/需求未下达/采购员",null, new WorkDataCallback(this));
	}


		/**
		 * Uses getView(), so it must run after onCreateView; a view gone before the reply binds
		 * nothing, and a new view loads again. The adapter receives this fragment's items list.
		 */
		final void bindViews()
	{
		if (getView() == null) {
			return;
		}
		listView=(ListView)getView().findViewById(R.id.listView);
	
		ProgressAdapter adapter = new ProgressAdapter(activity, items);
		
			listView.setAdapter(adapter);
			
			
		}
		 @Override
			public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
			   View v=LayoutInflater.from (getActivity()).inflate(R.layout.doerapp_work__notice_list, null);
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


		@Override
		public void onClick(View v) {
			switch(v.getId()){
			
			case (R.id.im_work):
				Intent intent = new Intent();
				intent.setClass(getActivity(), DoerAppWork.class);
				startActivity(intent);
				break;
			}
						
		}
		  
}

/*
 * Fragment that asks the server for a gain summary for one year and shows it in five text views.
 * onActivityCreated posts a "Bm/GetGain" request with message id 3 first, then binds the spinner
 * and text views. BusinessMoneyHandler, bound to this fragment, reads the summaries list when that
 * id arrives and writes its first entry into the views. The request goes out before initViews
 * runs, but the text views are written only when the handler processes message 3.
 */
package com.renratia.doerappsoft.business;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.net.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessMoneyFragment extends Fragment {

    ScrollView scrollView;
    TextView orderText;
    TextView sellText;
    TextView receiveText;
    TextView profitText;
    TextView profitRateText;

    private Spinner yearSpinner;
    
	public int[] imageIds = {R.drawable.home_sel,R.drawable.mine_nor};
    /**
     * BusinessMoneyHandler reads only element 0 and casts it to OrderInfo, so the list must hold
     * at least one OrderInfo before message 3 is handled.
     */
    List summaries = new ArrayList();
    private List entries = new ArrayList();
    
	private FragmentActivity activity;

    /**
     * Created during field initialisation with the no-argument Handler constructor, so it is tied
     * to the looper of the thread that constructs the fragment.
     */
    public Handler handler = new BusinessMoneyHandler(this);

    /**
     * Spinner choices, shown in this order, newest year first.
     */
    String[] years = { "2015", "2014", "2013" };
	
	/**
	 * Sends the given year under the key "year" with the session cookie. The id goes to the
	 * callback; BusinessMoneyHandler treats 1 and 2 as steps that start another load and 3 as the
	 * display step.
	 */
	void loadGain(String type, int id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("year", type);
        RequestHelper.postWithCookie(activity, "Bm/GetGain", params, new SummaryResponseCallback(this, id));
    }

    private void initViews() {
        // getView() returns the view only after onCreateView has returned it, so initViews must
        // not run earlier than onActivityCreated.
        scrollView = (ScrollView) getView().findViewById(R.id.scrollView);
        yearSpinner = (Spinner)getView().findViewById(R.id.spinner1);
        //第二步：为下拉列表定义一个适配器  
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.activity_textview, years);     
        yearSpinner.setAdapter(adapter);      
        
        //第四步：为下拉列表设置各种事件的响应，这个事响应菜单被选中
        yearSpinner.setOnItemSelectedListener(new YearSelectListener(this));
        
        orderText = (TextView) getView().findViewById(R.id.tv_order);
        sellText = (TextView) getView().findViewById(R.id.tv_sell);
        receiveText = (TextView) getView().findViewById(R.id.tv_receive);
        profitText = (TextView) getView().findViewById(R.id.tv_profit);
        profitRateText = (TextView) getView().findViewById(R.id.tv_profitrate);
    }
    
    
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		LayoutInflater mInflater = LayoutInflater.from(getActivity());
		// Inflated with a null parent, so the root's layout parameters are not resolved against
		// the container.
		View homeView = mInflater.inflate(R.layout.doerapp_business_money_one, null);
		
	    activity = getActivity();
        
		return homeView;
	}
	
	@Override
    public void onActivityCreated(Bundle icicle) {
		super.onActivityCreated(icicle);
		// Id 3 goes straight to the display step in BusinessMoneyHandler, skipping the ThisMonth
		// and ThisYear chain.
		loadGain("2015", 3);
		initViews();
	}

}

/*
 * Shows a list of comparison rows fetched from Bm/GetGainCompare. Once the activity exists,
 * loadCompare posts a year, and CompareListCallback appends the reply's rows to items and messages
 * CompareListHandler, which on code 3 builds the list adapter over items. Rows from every
 * completed request pile up in the shared items list, and the adapter is attached only after data
 * has arrived.
 */
package com.renratia.doerappsoft.business;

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

public class CompareListFragment extends Fragment {

    private FragmentActivity activity;
    public int[] tabIcons = {R.drawable.home_sel, R.drawable.mine_nor};

    List items = new ArrayList();
    private List pendingItems = new ArrayList();

    private MoneyTwoAdapter adapter;
    public Handler handler = new CompareListHandler(this);
    private String[] years = {"2015", "2014", "2013"};

    final void initListView() {
        // getView() is non-null only after onCreateView has returned, so this is called from the
        // handler once the first load finishes.
        ListView listView = (ListView) getView().findViewById(R.id.listView);

        adapter = new MoneyTwoAdapter(activity, items);
        listView.setAdapter(adapter);
    }

    /**
     * Posts year=date; a successful reply appends the rows and sends msgWhat to handler.
     */
    void loadCompare(String date, int msgWhat) {
        Map params = new HashMap();
        params.put("year", date);
        RequestHelper.postWithCookie(activity, "Bm/GetGainCompare", params, new CompareListCallback(this, msgWhat));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LayoutInflater factory = LayoutInflater.from(getActivity());
        final View myView = factory.inflate(R.layout.doerapp_business_money_two,
                null);
        // activity is cached here because loadCompare passes it to RequestHelper; it must be set
        // before onActivityCreated starts the first request.
        this.activity = getActivity();
        return myView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Code 3 sends the handler straight to initListView, so this single request fills the
        // list.
        loadCompare("2015", 3);
    }
}

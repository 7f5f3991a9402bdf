/*
 * Checks that adapters which show different views for each row type make the right views visible
 * again when a row view is reused for another type. Each case binds a row for one type, passes
 * that view back as the convertView for a second type, and asserts that the second type's views
 * are visible.
 */
package com.renratia.doerappsoft.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.model.OrderInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

	/**
	 * Each adapter is built over this list; the helper rewrites its single item between the two
	 * getView calls.
	 */
	private final List<OrderInfo> items = new ArrayList<OrderInfo>();

	/** Binds a row for one type, recycles it for another, and checks that the given views show. */
	private void assertRecycledRowShows(BaseAdapter adapter, int from, int to, int... ids) {
		items.clear();
		items.add(new OrderInfo());
		items.get(0).setType(from);
		View row = adapter.getView(0, null, null);
		// A new OrderInfo rather than the same one with its type changed, so nothing from the
		// first bind is carried over through the item.
		items.set(0, new OrderInfo());
		items.get(0).setType(to);
		row = adapter.getView(0, row, null);
		for (int id : ids) {
			assertEquals(View.VISIBLE, row.findViewById(id).getVisibility());
		}
	}

	@Test
	public void recycledRowsShowTheFieldsOfTheirOwnType() {
		Context context = RuntimeEnvironment.getApplication();
		// ProjectNewDetailAdapter is checked both ways, from 0 to 1 and from 4 to 3, with a
		// different view expected each time.
		assertRecycledRowShows(new ProjectNewDetailAdapter(context, items), 0, 1, R.id.textView6);
		assertRecycledRowShows(new ProjectNewDetailAdapter(context, items), 4, 3, R.id.textView5);
		assertRecycledRowShows(new TodoAdapter(context, items), 1, 2, R.id.WoGoods, R.id.FinishQty);
		assertRecycledRowShows(new FinancePayAdapter(context, items), 2, 1, R.id.amt2, R.id.amt9);
		assertRecycledRowShows(new MoneyTwoAdapter(context, items), 1, 0, R.id.textView5);
		assertRecycledRowShows(new ProgressAdapter(context, items), 5, 7, R.id.WoQty, R.id.FinishQty);
	}
}

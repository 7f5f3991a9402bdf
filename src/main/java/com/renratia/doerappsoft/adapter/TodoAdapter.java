/*
 * Backs a to-do list with the same row layout as the progress list, turning each OrderInfo into a
 * title line and up to ten labelled fields. getView inflates a row only when none is passed in,
 * caches its views in a holder kept as the view's tag and reuses that holder on recycled rows.
 * Three type numbers each map OrderInfo getters to their own labels. The arrow image is shown by
 * default here and hidden only for one type.
 */
package com.renratia.doerappsoft.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renratia.doerappsoft.R;
import com.renratia.doerappsoft.model.OrderInfo;

import java.util.List;

public class TodoAdapter extends BaseAdapter {
	private Context context;
	/**
	 * This is a raw list that getView casts element by element to OrderInfo, so any other element
	 * class throws there.
	 */
	private List items;

	public TodoAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// The row count is the list size, so an empty list yields no rows.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The position is the row id, so ids shift when the list changes before that position.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		// This holder is kept only for a newly inflated row. A recycled row uses the one saved in
		// its tag.
		TodoHolder holder = new TodoHolder(this);
		// The position must lie between 0 and getCount() - 1, or List.get throws.
		OrderInfo order = (OrderInfo) items.get(position);

		if (view == null) {
			view = LayoutInflater.from(this.context).inflate(R.layout.doerapp_manage_process_progress_item, null);
			holder.clientName = (TextView) view.findViewById(R.id.ClientName);
			holder.clientDate = (TextView) view.findViewById(R.id.ClientDate);
			holder.woCode = (TextView) view.findViewById(R.id.WoCode);
			holder.woGoods = (TextView) view.findViewById(R.id.WoGoods);
			holder.woQty = (TextView) view.findViewById(R.id.WoQty);
			holder.cutQty = (TextView) view.findViewById(R.id.CutQty);
			holder.processQty = (TextView) view.findViewById(R.id.ProcessQty);
			holder.packQty = (TextView) view.findViewById(R.id.PackQty);
			holder.finishQty = (TextView) view.findViewById(R.id.FinishQty);
			holder.unFinishQty = (TextView) view.findViewById(R.id.UnFinishQty);
			holder.nextImage = (ImageView) view.findViewById(R.id.img_next);
			// Storing the holder as the tag lets recycled rows skip the findViewById calls above.
			view.setTag(holder);
		} else {
			holder = (TodoHolder) view.getTag();
		}

		// Each to-do type fills the shared row layout with its own labels and fields. The views
		// that only some types hide are shown first, so a recycled row does not keep them hidden.
		holder.woGoods.setVisibility(View.VISIBLE);
		holder.finishQty.setVisibility(View.VISIBLE);
		holder.nextImage.setVisibility(View.VISIBLE);
		switch (order.getType()) {
		// Types 1 and 3 show the same labels but read them from different getters. Type 1 takes
		// the step from getOrderNo and the due time from getFactory, while type 3 takes them from
		// getCode and getStatus. A type outside 1 to 3 leaves the row unchanged.
		case 1:
			// The title carries the label "to-do step". Its untagged label becomes orange through
			// setTextColor, and the value stays grey.
			holder.clientName.setText(Html.fromHtml("待办环节：" + "<font color=\"#3e3e3e\">" + order.getOrderNo() + "</font>"));
			holder.clientName.setTextColor(0xffeb7b12);
			// Every case hides the date line and the last field, and none shows them again.
			holder.clientDate.setVisibility(View.GONE);
			holder.woCode.setText(Html.fromHtml("要求完成时间：" + "<font color=\"#3e3e3e\">" + order.getFactory() + "</font>"));
			// Type 1 hides the second field, so the first visible lines are the due time and
			// status, then the responsible person, pattern sheet number and style number.
			holder.woGoods.setVisibility(View.GONE);
			holder.woQty.setText(Html.fromHtml("状态：" + "<font color=\"#3e3e3e\">" + order.getCustomer() + "</font>"));
			holder.cutQty.setText(Html.fromHtml("责任人：" + "<font color=\"#3e3e3e\">" + order.getStatus() + "</font>"));
			holder.processQty.setText(Html.fromHtml("版单号：" + "<font color=\"#3e3e3e\">" + order.getCode() + "</font>"));
			holder.packQty.setText(Html.fromHtml("款号：" + "<font color=\"#3e3e3e\">" + order.getDate() + "</font>"));
			holder.finishQty.setVisibility(View.GONE);
			holder.unFinishQty.setVisibility(View.GONE);
			break;
		case 2:
			holder.clientName.setText(Html.fromHtml("待办事项：" + "<font color=\"#3e3e3e\">" + order.getOrderNo() + "</font>"));
			holder.clientName.setTextColor(0xffeb7b12);
			holder.clientDate.setVisibility(View.GONE);
			holder.woCode.setText(Html.fromHtml("客户：" + "<font color=\"#3e3e3e\">" + order.getTitle() + "</font>"));
			// Type 2 fills the second and ninth fields that the other types hide, which is why
			// those two are reset to visible before the switch.
			holder.woGoods.setText(Html.fromHtml("订单号：" + "<font color=\"#3e3e3e\">" + order.getCode() + "</font>"));
			holder.woQty.setText(Html.fromHtml("货期：" + "<font color=\"#3e3e3e\">" + order.getStatus() + "</font>"));
			holder.cutQty.setText(Html.fromHtml("订单数：" + "<font color=\"#3e3e3e\">" + order.getDate() + "</font>"));
			holder.processQty.setText(Html.fromHtml("款号：" + "<font color=\"#3e3e3e\">" + order.getCustomer() + "</font>"));
			holder.packQty.setText(Html.fromHtml("生产单：" + "<font color=\"#3e3e3e\">" + order.getFactory() + "</font>"));
			// The style name comes from getWoCode, the eighth getter this type reads.
			holder.finishQty.setText(Html.fromHtml("款名：" + "<font color=\"#3e3e3e\">" + order.getWoCode() + "</font>"));
			holder.unFinishQty.setVisibility(View.GONE);
			// Only type 2 hides the arrow image.
			holder.nextImage.setVisibility(View.GONE);
			break;
		case 3:
			// Type 3 matches type 1's layout, except that the sixth field shows a production order
			// instead of a pattern sheet number, and the style comes from getOrderNo.
			holder.clientName.setText(Html.fromHtml("待办环节：" + "<font color=\"#3e3e3e\">" + order.getCode() + "</font>"));
			holder.clientName.setTextColor(0xffeb7b12);
			holder.clientDate.setVisibility(View.GONE);
			holder.woCode.setText(Html.fromHtml("要求完成时间：" + "<font color=\"#3e3e3e\">" + order.getStatus() + "</font>"));
			holder.woGoods.setVisibility(View.GONE);
			holder.woQty.setText(Html.fromHtml("状态：" + "<font color=\"#3e3e3e\">" + order.getFactory() + "</font>"));
			holder.cutQty.setText(Html.fromHtml("责任人：" + "<font color=\"#3e3e3e\">" + order.getDate() + "</font>"));
			holder.processQty.setText(Html.fromHtml("生产单：" + "<font color=\"#3e3e3e\">" + order.getCustomer() + "</font>"));
			holder.packQty.setText(Html.fromHtml("款号：" + "<font color=\"#3e3e3e\">" + order.getOrderNo() + "</font>"));
			holder.finishQty.setVisibility(View.GONE);
			holder.unFinishQty.setVisibility(View.GONE);
			break;
		}
		// A recycled row returns as the same view it came in as, refilled through its holder.
		return view;
	}
}

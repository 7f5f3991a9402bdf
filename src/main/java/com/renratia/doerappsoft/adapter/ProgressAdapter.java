/*
 * Backs a list widget in which each OrderInfo item becomes one row of a shared layout, with a
 * title line and ten labelled text fields under it. The constructor keeps the list it is given,
 * and getCount and getView read it on every call. getView inflates a row only when no view is
 * passed in. It caches the row's views in a holder stored as the view's tag and takes that holder
 * back when a row is recycled. The item's type number then picks which fields show, which label
 * each gets and which OrderInfo getter fills it.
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

public class ProgressAdapter extends BaseAdapter {
	private Context context;
	/**
	 * This is a raw list whose elements getView casts to OrderInfo, so an element of any other
	 * class fails there with a ClassCastException.
	 */
	private List items;

	public ProgressAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// The row count is the list size, so an empty list produces no rows.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so an item's id changes when items before it are
		// inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		// A new holder is built on every call but is kept only when a row is inflated. For a
		// recycled row it is replaced by the holder saved in the tag.
		ProgressHolder holder = new ProgressHolder(this);
		// The position must lie between 0 and getCount() - 1, since List.get throws for any other
		// index.
		OrderInfo order = (OrderInfo) items.get(position);
		if (view == null) {
			// The view lookups run only on first inflation. setTag keeps the holder with the row,
			// so later calls skip findViewById.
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
			view.setTag(holder);
		} else {
			// This cast holds because every view handed back here was created by this method and
			// tagged with a ProgressHolder.
			holder = (ProgressHolder) view.getTag();
		}

		// The arrow image is hidden for every type, and no case shows it again, so it stays hidden
		// on recycled rows too.
		holder.nextImage.setVisibility(View.GONE);

		// Each item type fills the shared row layout with its own labels and fields. Every field is
		// shown first, so a recycled row does not keep the fields that an earlier type hid.
		holder.clientDate.setVisibility(View.VISIBLE);
		holder.woCode.setVisibility(View.VISIBLE);
		holder.woGoods.setVisibility(View.VISIBLE);
		holder.woQty.setVisibility(View.VISIBLE);
		holder.cutQty.setVisibility(View.VISIBLE);
		holder.processQty.setVisibility(View.VISIBLE);
		holder.packQty.setVisibility(View.VISIBLE);
		holder.finishQty.setVisibility(View.VISIBLE);
		holder.unFinishQty.setVisibility(View.VISIBLE);
		switch (order.getType()) {
		// The OrderInfo getters are generic slots, and which value a getter carries depends on the
		// type, so the label tells what a value is, not the getter name. In type 1, for example,
		// getStatus fills the hand-in date and getDate the style number. A type outside 1 to 11
		// matches no case and leaves the row with the text it already had.
		case 1:
			holder.clientName.setText(order.getTitle());
			// 0xffeb7b12 is an ARGB int whose ff alpha makes the orange fully opaque. Every case
			// sets this colour, so the title colour does not depend on the type.
			holder.clientName.setTextColor(0xffeb7b12);
			// Html.fromHtml leaves the label in the view's own text colour and wraps only the
			// value in a dark grey #3e3e3e font tag.
			holder.clientDate.setText(Html.fromHtml("交版日期：" + "<font color=\"#3e3e3e\">" + order.getStatus() + "</font>"));
			holder.woCode.setText(Html.fromHtml("版单号：" + "<font color=\"#3e3e3e\">" + order.getCode() + "</font>"));
			holder.woGoods.setText(Html.fromHtml("款号：" + "<font color=\"#3e3e3e\">" + order.getDate() + "</font>"));
			holder.woQty.setText(Html.fromHtml("制版数：" + "<font color=\"#3e3e3e\">" + order.getCustomer() + "</font>"));
			holder.cutQty.setText(Html.fromHtml("未交版：" + "<font color=\"#3e3e3e\">" + order.getFactory() + "</font>"));
			// Type 1 uses five fields (hand-in date, pattern sheet number, style number, patterns
			// made, not handed in) and hides the last four.
			holder.processQty.setVisibility(View.GONE);
			holder.packQty.setVisibility(View.GONE);
			holder.finishQty.setVisibility(View.GONE);
			holder.unFinishQty.setVisibility(View.GONE);
			break;
		case 2:
			holder.clientName.setText(order.getTitle());
			holder.clientName.setTextColor(0xffeb7b12);
			// Type 2 drops the date line and fills six fields, from the order number down to the
			// unshipped count read from getOrderNo.
			holder.clientDate.setVisibility(View.GONE);
			holder.woCode.setText(Html.fromHtml("订单号：" + "<font color=\"#3e3e3e\">" + order.getCode() + "</font>"));
			holder.woGoods.setText(Html.fromHtml("货期：" + "<font color=\"#3e3e3e\">" + order.getStatus() + "</font>"));
			holder.woQty.setText(Html.fromHtml("生产单：" + "<font color=\"#3e3e3e\">" + order.getDate() + "</font>"));
			holder.cutQty.setText(Html.fromHtml("款号：" + "<font color=\"#3e3e3e\">" + order.getCustomer() + "</font>"));
			holder.processQty.setText(Html.fromHtml("订单数：" + "<font color=\"#3e3e3e\">" + order.getFactory() + "</font>"));
			holder.packQty.setText(Html.fromHtml("未出货：" + "<font color=\"#3e3e3e\">" + order.getOrderNo() + "</font>"));
			holder.finishQty.setVisibility(View.GONE);
			holder.unFinishQty.setVisibility(View.GONE);
			break;
		case 3:
			holder.clientName.setText(order.getTitle());
			holder.clientName.setTextColor(0xffeb7b12);
			// Type 3 shows a purchase order: delivery date, order number, buyer, ordered count and
			// not-yet-received count. The last four fields are hidden.
			holder.clientDate.setText(Html.fromHtml("交货日期：" + "<font color=\"#3e3e3e\">" + order.getStatus() + "</font>"));
			holder.woCode.setText(Html.fromHtml("采购单：" + "<font color=\"#3e3e3e\">" + order.getCode() + "</font>"));
			holder.woGoods.setText(Html.fromHtml("采购员：" + "<font color=\"#3e3e3e\">" + order.getDate() + "</font>"));
			holder.woQty.setText(Html.fromHtml("订单数：" + "<font color=\"#3e3e3e\">" + order.getCustomer() + "</font>"));
			holder.cutQty.setText(Html.fromHtml("未收数：" + "<font color=\"#3e3e3e\">" + order.getFactory() + "</font>"));
			holder.processQty.setVisibility(View.GONE);
			holder.packQty.setVisibility(View.GONE);
			holder.finishQty.setVisibility(View.GONE);
			holder.unFinishQty.setVisibility(View.GONE);
			break;
		case 4:
			holder.clientName.setText(order.getTitle());
			holder.clientName.setTextColor(0xffeb7b12);
			// Type 4 drops the date line and takes the stored-in count from getWoCode, so six
			// getters fill six fields.
			holder.clientDate.setVisibility(View.GONE);
			holder.woCode.setText(Html.fromHtml("采购日期：" + "<font color=\"#3e3e3e\">" + order.getStatus() + "</font>"));
			holder.woGoods.setText(Html.fromHtml("交货日期：" + "<font color=\"#3e3e3e\">" + order.getDate() + "</font>"));
			holder.woQty.setText(Html.fromHtml("状态：" + "<font color=\"#3e3e3e\">" + order.getFactory() + "</font>"));
			holder.cutQty.setText(Html.fromHtml("采购员：" + "<font color=\"#3e3e3e\">" + order.getCustomer() + "</font>"));
			holder.processQty.setText(Html.fromHtml("订单数：" + "<font color=\"#3e3e3e\">" + order.getOrderNo() + "</font>"));
			holder.packQty.setText(Html.fromHtml("入库数：" + "<font color=\"#3e3e3e\">" + order.getWoCode() + "</font>"));
			holder.finishQty.setVisibility(View.GONE);
			holder.unFinishQty.setVisibility(View.GONE);
			break;
		case 5:
			// Here the title itself carries a label, production order. setTextColor on the next
			// line turns that untagged label orange while the value stays grey.
			holder.clientName.setText(Html.fromHtml("生产单：" + "<font color=\"#3e3e3e\">" + order.getTitle() + "</font>"));
			holder.clientName.setTextColor(0xffeb7b12);
			holder.clientDate.setText(Html.fromHtml("款号：" + "<font color=\"#3e3e3e\">" + order.getCode() + "</font>"));
			holder.woCode.setText(Html.fromHtml("主料未下达：" + "<font color=\"#3e3e3e\">" + order.getStatus() + "</font>"));
			holder.woGoods.setText(Html.fromHtml("辅料未下达：" + "<font color=\"#3e3e3e\">" + order.getDate() + "</font>"));
			// Type 5 keeps only the style number and the two not-yet-released material lines (main
			// and auxiliary) under the title.
			holder.woQty.setVisibility(View.GONE);
			holder.cutQty.setVisibility(View.GONE);
			holder.processQty.setVisibility(View.GONE);
			holder.packQty.setVisibility(View.GONE);
			holder.finishQty.setVisibility(View.GONE);
			holder.unFinishQty.setVisibility(View.GONE);
			break;
		case 6:
			// The whole title is inside the grey font tag, so the orange set on the next line is
			// overridden, and the title shows grey for this type.
			holder.clientName.setText(Html.fromHtml("<font color=\"#3e3e3e\">" + order.getTitle() + "</font>"));
			holder.clientName.setTextColor(0xffeb7b12);
			holder.clientDate.setVisibility(View.GONE);
			holder.woCode.setText(Html.fromHtml("主料未下达：" + "<font color=\"#3e3e3e\">" + order.getCode() + "</font>"));
			holder.woGoods.setText(Html.fromHtml("辅料未下达：" + "<font color=\"#3e3e3e\">" + order.getStatus() + "</font>"));
			holder.woQty.setVisibility(View.GONE);
			holder.cutQty.setVisibility(View.GONE);
			holder.processQty.setVisibility(View.GONE);
			holder.packQty.setVisibility(View.GONE);
			holder.finishQty.setVisibility(View.GONE);
			holder.unFinishQty.setVisibility(View.GONE);
			break;
		case 7:
			// Type 7 is the only type that hides no field. It reads ten getters, including
			// getRemark, getDesignCode and getStartTime, for ship date, finished count and
			// out-of-store count.
			holder.clientName.setText(Html.fromHtml("客户：" + "<font color=\"#3e3e3e\">" + order.getStatus() + "</font>"));
			holder.clientName.setTextColor(0xffeb7b12);
			holder.clientDate.setText(Html.fromHtml("业务员：" + "<font color=\"#3e3e3e\">" + order.getDate() + "</font>"));
			holder.woCode.setText(Html.fromHtml("生产单：" + "<font color=\"#3e3e3e\">" + order.getTitle() + "</font>"));
			holder.woGoods.setText(Html.fromHtml("款号：" + "<font color=\"#3e3e3e\">" + order.getCode() + "</font>"));
			holder.woQty.setText(Html.fromHtml("客户货期：" + "<font color=\"#3e3e3e\">" + order.getCustomer() + "</font>"));
			holder.cutQty.setText(Html.fromHtml("出货日期：" + "<font color=\"#3e3e3e\">" + order.getRemark() + "</font>"));
			holder.processQty.setText(Html.fromHtml("制单数：" + "<font color=\"#3e3e3e\">" + order.getOrderNo() + "</font>"));
			holder.packQty.setText(Html.fromHtml("裁数：" + "<font color=\"#3e3e3e\">" + order.getWoCode() + "</font>"));
			holder.finishQty.setText(Html.fromHtml("完工数：" + "<font color=\"#3e3e3e\">" + order.getDesignCode() + "</font>"));
			holder.unFinishQty.setText(Html.fromHtml("出库数：" + "<font color=\"#3e3e3e\">" + order.getStartTime() + "</font>"));
			break;
		case 8:
			holder.clientName.setText(order.getTitle());
			holder.clientName.setTextColor(0xffeb7b12);
			// Type 8 hides the date line and the second and fourth fields. This leaves gaps in the
			// middle of the layout for a stock item's name, spec, colour, safety stock, size and
			// current stock.
			holder.clientDate.setVisibility(View.GONE);
			holder.woCode.setText(Html.fromHtml("名称：" + "<font color=\"#3e3e3e\">" + order.getCode() + "</font>"));
			holder.woGoods.setVisibility(View.GONE);
			holder.woQty.setText(Html.fromHtml("规格：" + "<font color=\"#3e3e3e\">" + order.getStatus() + "</font>"));
			holder.cutQty.setVisibility(View.GONE);
			holder.processQty.setText(Html.fromHtml("颜色：" + "<font color=\"#3e3e3e\">" + order.getDate() + "</font>"));
			holder.packQty.setText(Html.fromHtml("安全库存量：" + "<font color=\"#3e3e3e\">" + order.getFactory() + "</font>"));
			holder.finishQty.setText(Html.fromHtml("尺码：" + "<font color=\"#3e3e3e\">" + order.getCustomer() + "</font>"));
			holder.unFinishQty.setText(Html.fromHtml("当前库存：" + "<font color=\"#3e3e3e\">" + order.getOrderNo() + "</font>"));
			break;
		case 9:
			holder.clientName.setText(order.getTitle());
			holder.clientName.setTextColor(0xffeb7b12);
			holder.clientDate.setVisibility(View.GONE);
			// Type 9 shows the same kind of stock data as type 8, colour, size, safety stock and
			// current stock, but packs it into the first four fields.
			holder.woCode.setText(Html.fromHtml("颜色：" + "<font color=\"#3e3e3e\">" + order.getCode() + "</font>"));
			holder.woGoods.setText(Html.fromHtml("尺码：" + "<font color=\"#3e3e3e\">" + order.getStatus() + "</font>"));
			holder.woQty.setText(Html.fromHtml("安全库存量：" + "<font color=\"#3e3e3e\">" + order.getDate() + "</font>"));
			holder.cutQty.setText(Html.fromHtml("当前库存：" + "<font color=\"#3e3e3e\">" + order.getCustomer() + "</font>"));
			holder.processQty.setVisibility(View.GONE);
			holder.packQty.setVisibility(View.GONE);
			holder.finishQty.setVisibility(View.GONE);
			holder.unFinishQty.setVisibility(View.GONE);
			break;
		case 10:
			holder.clientName.setText(order.getTitle());
			holder.clientName.setTextColor(0xffeb7b12);
			// For types 10 and 11, the date line shows getCode with no label. Type 10 then gives
			// the credit limit and the receivable amount.
			holder.clientDate.setText(Html.fromHtml("<font color=\"#3e3e3e\">" + order.getCode() + "</font>"));
			holder.woCode.setText(Html.fromHtml("信用额：" + "<font color=\"#3e3e3e\">" + order.getStatus() + "</font>"));
			holder.woGoods.setText(Html.fromHtml("应收金额：" + "<font color=\"#3e3e3e\">" + order.getDate() + "</font>"));
			holder.woQty.setVisibility(View.GONE);
			holder.cutQty.setVisibility(View.GONE);
			holder.processQty.setVisibility(View.GONE);
			holder.packQty.setVisibility(View.GONE);
			holder.finishQty.setVisibility(View.GONE);
			holder.unFinishQty.setVisibility(View.GONE);
			break;
		case 11:
			// This title is set as plain text from getStatus, with no HTML, so all of it is
			// orange.
			holder.clientName.setText(order.getStatus());
			holder.clientName.setTextColor(0xffeb7b12);
			holder.clientDate.setText(Html.fromHtml("<font color=\"#3e3e3e\">" + order.getCode() + "</font>"));
			// Type 11 lists the payable amount, unpaid amount, due date and source document
			// number, and hides the last four fields.
			holder.woCode.setText(Html.fromHtml("应付金额：" + "<font color=\"#3e3e3e\">" + order.getDate() + "</font>"));
			holder.woGoods.setText(Html.fromHtml("未付金额：" + "<font color=\"#3e3e3e\">" + order.getCustomer() + "</font>"));
			holder.woQty.setText(Html.fromHtml("应付日期：" + "<font color=\"#3e3e3e\">" + order.getFactory() + "</font>"));
			holder.cutQty.setText(Html.fromHtml("来源单号：" + "<font color=\"#3e3e3e\">" + order.getOrderNo() + "</font>"));
			holder.processQty.setVisibility(View.GONE);
			holder.packQty.setVisibility(View.GONE);
			holder.finishQty.setVisibility(View.GONE);
			holder.unFinishQty.setVisibility(View.GONE);
			break;
		}

		// On a recycled row this is the same view that was passed in, now refilled through its
		// tagged holder.
		return view;
	}
}

/*
 * Lists OrderInfo records as cards of up to eight labeled lines, where the record's type (1, 2 or
 * 3) chooses both the labels and which OrderInfo getter fills each line. getView inflates a row
 * only when the list gives no view to reuse, caches the row's views in a NewsHolder set as the
 * view's tag, and takes that holder back from the tag when the view is recycled. Each line is
 * built as HTML, so the label keeps the view's own color while the value sits in a dark grey font
 * tag.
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

public class BusinessNewsAdapter extends BaseAdapter {
	/**
	 * Used only to get a LayoutInflater for new rows.
	 */
	private Context context;
	/**
	 * Raw list, and getView casts each element to OrderInfo without a check. getCount reports its
	 * size, so the row count follows whatever list was passed in.
	 */
	private List items;
	
	public BusinessNewsAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is made on every call but kept only when a new row is inflated; for a
		// recycled view the tag replaces it.
		NewsHolder holder = new NewsHolder(this);
		OrderInfo orderInfo = (OrderInfo) items.get(position);
		if (convertView == null) {
			// Inflated with no parent, so the row is not attached here; the list view attaches the
			// returned view itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.doerapp_bussine_news_item,
					null);
			holder.clientName = (TextView) convertView.findViewById(R.id.ClientName);
			holder.clientDate = (TextView) convertView.findViewById(R.id.ClientDate);
			holder.woCode = (TextView) convertView.findViewById(R.id.WoCode);
			holder.woGoods = (TextView) convertView.findViewById(R.id.WoGoods);
			holder.woQty = (TextView) convertView.findViewById(R.id.WoQty);
			holder.cutQty = (TextView) convertView.findViewById(R.id.CutQty);
			holder.processQty = (TextView) convertView.findViewById(R.id.ProcessQty);
			holder.packQty = (TextView) convertView.findViewById(R.id.PackQty);
			holder.finishQty = (TextView) convertView.findViewById(R.id.FinishQty);
			holder.unFinishQty = (TextView) convertView.findViewById(R.id.UnFinishQty);
			holder.imgNext = (ImageView) convertView.findViewById(R.id.img_next);
			convertView.setTag(holder);
		} else {
			// The tag holds the holder stored when this view was first inflated, so findViewById
			// runs once per view rather than once per bind.
			holder = (NewsHolder) convertView.getTag();
		}
        
		// The arrow is hidden on every bind, whatever the type.
		holder.imgNext.setVisibility(View.GONE);
		
		// A type other than 1, 2 or 3 sets no text, so a recycled view keeps the texts of the row
		// it last showed.
		switch (orderInfo.getType()) {
		case 1:
			// The same line reads a different getter per type: getDate() here, getTitle() in types
			// 2 and 3. A null result shows as the text "null", since it is joined by string
			// concatenation.
			holder.clientName.setText(Html.fromHtml("订单号：<font color=\"#3e3e3e\">"+orderInfo.getDate() + "</font>"));
			// 0xffeb7b12 is an opaque ARGB color for the whole view; the font tag overrides it for
			// the value, so only the label takes it.
			holder.clientName.setTextColor(0xffeb7b12);
			holder.clientDate.setText(Html.fromHtml("订单日期：<font color=\"#3e3e3e\">" + orderInfo.getCustomer() + "</font>"));
			holder.woCode.setText(Html.fromHtml("款号：<font color=\"#3e3e3e\">" + orderInfo.getStatus() + "</font>"));
			holder.woGoods.setText(Html.fromHtml("客户：<font color=\"#3e3e3e\">" + orderInfo.getTitle() + "</font>"));
			holder.woQty.setText(Html.fromHtml("订单数：<font color=\"#3e3e3e\">" + orderInfo.getOrderNo() + "</font>"));
			holder.cutQty.setText(Html.fromHtml("金额：<font color=\"#3e3e3e\">" + orderInfo.getWoCode() + "</font>"));
			holder.processQty.setText(Html.fromHtml("业务员：<font color=\"#3e3e3e\">" + orderInfo.getCode() + "</font>"));
			holder.packQty.setText(Html.fromHtml("客户货期：<font color=\"#3e3e3e\">" + orderInfo.getFactory() + "</font>"));
			// The last two lines are hidden for all three types and nothing here makes them
			// visible again.
			holder.finishQty.setVisibility(View.GONE);
			holder.unFinishQty.setVisibility(View.GONE);
			break;
		case 2:
			holder.clientName.setText(Html.fromHtml("订单号：<font color=\"#3e3e3e\">"+orderInfo.getTitle() + "</font>"));
			holder.clientName.setTextColor(0xffeb7b12);
			holder.clientDate.setText(Html.fromHtml("入库日期：<font color=\"#3e3e3e\">" + orderInfo.getCustomer() + "</font>"));
			holder.woCode.setText(Html.fromHtml("款号：<font color=\"#3e3e3e\">" + orderInfo.getDate() + "</font>"));
			holder.woGoods.setText(Html.fromHtml("客户：<font color=\"#3e3e3e\">" + orderInfo.getStatus() + "</font>"));
			holder.woQty.setText(Html.fromHtml("订单数：<font color=\"#3e3e3e\">" + orderInfo.getFactory() + "</font>"));
			holder.cutQty.setText(Html.fromHtml("入库数：<font color=\"#3e3e3e\">" + orderInfo.getOrderNo() + "</font>"));
			holder.processQty.setText(Html.fromHtml("成本金额：<font color=\"#3e3e3e\">" + orderInfo.getWoCode() + "</font>"));
			holder.packQty.setText(Html.fromHtml("客户货期：<font color=\"#3e3e3e\">" + orderInfo.getCode() + "</font>"));
			holder.finishQty.setVisibility(View.GONE);
			holder.unFinishQty.setVisibility(View.GONE);
			break;
		case 3:
			holder.clientName.setText(Html.fromHtml("订单号：<font color=\"#3e3e3e\">"+orderInfo.getTitle() + "</font>"));
			holder.clientName.setTextColor(0xffeb7b12);
			holder.clientDate.setText(Html.fromHtml("入库日期：<font color=\"#3e3e3e\">" + orderInfo.getCode() + "</font>"));
			holder.woCode.setText(Html.fromHtml("款号：<font color=\"#3e3e3e\">" + orderInfo.getStatus() + "</font>"));
			holder.woGoods.setText(Html.fromHtml("客号：<font color=\"#3e3e3e\">" + orderInfo.getDate() + "</font>"));
			holder.woQty.setText(Html.fromHtml("订单数：<font color=\"#3e3e3e\">" + orderInfo.getCustomer() + "</font>"));
			holder.cutQty.setText(Html.fromHtml("入库数：<font color=\"#3e3e3e\">" + orderInfo.getFactory() + "</font>"));
			holder.processQty.setText(Html.fromHtml("成本金额：<font color=\"#3e3e3e\">" + orderInfo.getOrderNo() + "</font>"));
			holder.packQty.setText(Html.fromHtml("生产单号：<font color=\"#3e3e3e\">" + orderInfo.getWoCode() + "</font>"));
			holder.finishQty.setVisibility(View.GONE);
			holder.unFinishQty.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		
		 return convertView;
	}

}

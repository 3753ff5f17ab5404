/*
 * Binds saved search entries to rows that show three cell identifiers, a decimal/hexadecimal tab
 * indicator and a delete button. The caller sets the item list and network type before the list
 * asks for rows. Each row's delete button gets a DeleteClickListener that removes the entry from
 * items and refreshes this adapter.
 */
package com.normetor.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.normetor.activity.R;
import com.normetor.activity.util.NetworkType;
import com.normetor.activity.util.Radix;
import com.normetor.activity.model.CellRecord;

import java.util.List;

public final class SearchHistoryAdapter extends BaseAdapter {

	private Context context;
	private NetworkType networkType;
	
	/**
	 * Package-visible so DeleteClickListener can remove entries directly; getCount reads it
	 * without a check, so setItems must run before the adapter is attached.
	 */
	List items;
	
	private LayoutInflater inflate;
	/**
	 * Overwritten on every getView call with the current row's layout params, so they hold no
	 * state between rows.
	 */
	private ViewGroup.LayoutParams decPar,hexPar;
	
	public SearchHistoryAdapter(final Context context) {
		this.inflate = LayoutInflater.from(context);
		this.context = context;
	}
	
	public final void setNetworkType(NetworkType networkType){
		this.networkType = networkType;
	}
	
	public final void setItems(List items){
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView = inflate.inflate(R.layout.search_item, null);
		}
		TextView tv1 = (TextView) convertView.findViewById(R.id.tv_1);
		TextView tv2 = (TextView) convertView.findViewById(R.id.tv_2);
		TextView tv3 = (TextView) convertView.findViewById(R.id.tv_3);
		TextView tv1No = (TextView) convertView.findViewById(R.id.tv_1_no);
		TextView tv2No = (TextView) convertView.findViewById(R.id.tv_2_no);
		TextView tv3No = (TextView) convertView.findViewById(R.id.tv_3_no);
		TextView tvDec = (TextView) convertView.findViewById(R.id.tv_dec);
		TextView tvHex = (TextView) convertView.findViewById(R.id.tv_hex);
		View viewDec = convertView.findViewById(R.id.view_dec);
		View viewHex = convertView.findViewById(R.id.view_hex);
		ImageButton ib = (ImageButton) convertView.findViewById(R.id.ib_del);
		decPar = viewDec.getLayoutParams();
		hexPar = viewHex.getLayoutParams();
		// Labels here are fixed strings rather than resources; any network type other than cdma,
		// null included, shows the GSM fields.
		if (networkType == NetworkType.cdma) {
			tv1.setText("SID");
			tv1No.setText(((CellRecord)items.get(position)).getCdmaCell().getSid());
			tv2.setText("NID");
			tv2No.setText(((CellRecord)items.get(position)).getCdmaCell().getNid());
			tv3.setText("BID");
			tv3No.setText(((CellRecord)items.get(position)).getCdmaCell().getBid());
		}else {
			tv1.setText("MNC");
			tv1No.setText(((CellRecord)items.get(position)).getGsmCell().getMnc());
			tv2.setText("LAC");
			tv2No.setText(((CellRecord)items.get(position)).getGsmCell().getLac());
			tv3.setText("CELL");
			tv3No.setText(((CellRecord)items.get(position)).getGsmCell().getCell());
		}
		
		// Any number base other than dec, including null, marks the hex tab.
		if(((CellRecord)items.get(position)).getNumberBase() == Radix.dec){
			// Heights are raw pixel values: the selected tab's underline is 3 px and blue, the
			// other 1 px and gray. setLayoutParams is called so the changed height is applied.
			decPar.height = 3;
			hexPar.height = 1;
			viewDec.setLayoutParams(decPar);
			viewDec.setBackgroundColor(context.getResources().getColor(R.color.line_blue));
			tvDec.setTextColor(context.getResources().getColor(R.color.line_blue));
			viewHex.setLayoutParams(hexPar);
			viewHex.setBackgroundColor(context.getResources().getColor(R.color.line_gray));
			tvHex.setTextColor(context.getResources().getColor(R.color.line_gray));
		}else{
			decPar.height = 1;
			hexPar.height = 3;
			viewHex.setBackgroundColor(context.getResources().getColor(R.color.line_blue));
			tvHex.setTextColor(context.getResources().getColor(R.color.line_blue));
			viewHex.setLayoutParams(hexPar);
			viewDec.setBackgroundColor(context.getResources().getColor(R.color.line_gray));
			tvDec.setTextColor(context.getResources().getColor(R.color.line_gray));
			viewDec.setLayoutParams(decPar);
		}
		
		// A new listener is attached on every bind because a recycled row would otherwise still
		// delete the position it showed before.
		ib.setOnClickListener(new DeleteClickListener(this,position));
		return convertView;
	}
	
	
	
	
}

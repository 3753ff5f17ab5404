/*
 * Binds a list of cell records to rows of a pinned-header list, showing three cell identifiers, a
 * coordinate pair, an address and a radius per row. The constructor installs a header view whose
 * click scrolls the list back to the top, and getItemType tells the list which row is the first.
 * Labels and values switch together on two settings: the network type picks CDMA or GSM
 * identifiers, and the map provider picks which latitude/longitude pair is shown.
 */
package com.normetor.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.normetor.activity.R;
import com.normetor.activity.util.MapProvider;
import com.normetor.activity.util.NetworkType;
import com.normetor.activity.model.CellRecord;
import com.normetor.activity.widget.ItemTypeProvider;
import com.normetor.activity.widget.PinnedListView;

import java.util.ArrayList;

public final class InfoAdapter extends BaseAdapter implements ItemTypeProvider {

	public MapProvider coordType;
	public NetworkType networkType;
	
	/**
	 * Raw list read by index; every element must be a CellRecord, since getView casts each one.
	 */
	public ArrayList items;
	
	public LayoutInflater inflater;
	public PinnedListView listView;
	public Context context;
	
	public InfoAdapter(final Context context,final PinnedListView listView,final ArrayList items,final NetworkType networkType,final MapProvider mapType) {
		this.context = context;
		this.listView = listView;
		this.items = items;
		this.networkType = networkType;
		this.coordType = mapType;
		inflater = LayoutInflater.from(context);
		// The header layout is inflated without a parent and only its child with id ll is pinned,
		// so clicks on that child go to ScrollToTopListener.
		View headView = inflater.inflate(R.layout.info_head_b, null);
		listView.setPinnedHeaderView(headView.findViewById(R.id.ll));
		listView.setOnPinnedHeaderClickListener(new ScrollToTopListener(this, listView));
	}
	
	@Override
	public final int getItemType(int position) {
		// Row 0 reports type 0 and every later row type 1; for example position 0 gives 0 and
		// position 5 gives 1.
		return position > 0 ? 1 : 0;
	}	
	
	/**
	 * Only later getView calls see the new provider; rows already on screen change once the list
	 * is redrawn.
	 */
	public final void setCoordType(MapProvider mapType){
		this.coordType = mapType;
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
		// A recycled row needs no clearing because both branches below overwrite every label and
		// value.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.info_item, null);
		}
		TextView tv1 = (TextView)convertView.findViewById(R.id.tv_1);
		TextView tv1No = (TextView)convertView.findViewById(R.id.tv_1_no);
		TextView tv2 = (TextView)convertView.findViewById(R.id.tv_2);
		TextView tv2No = (TextView)convertView.findViewById(R.id.tv_2_no);
		TextView tv3 = (TextView)convertView.findViewById(R.id.tv_3);
		TextView tv3No = (TextView)convertView.findViewById(R.id.tv_3_no);
		TextView tvaddress = (TextView)convertView.findViewById(R.id.tv_addr);
		TextView tvLat = (TextView)convertView.findViewById(R.id.tv_lat);
		TextView tvLon = (TextView)convertView.findViewById(R.id.tv_lon);
		TextView tvLatNo = (TextView)convertView.findViewById(R.id.tv_lat_no);
		TextView tvLonNo = (TextView)convertView.findViewById(R.id.tv_lon_no);
		TextView tvRadiusNo = (TextView)convertView.findViewById(R.id.tv_raggio_no);
		// Any network type other than cdma, null included, shows the GSM fields; the matching cell
		// object must be present or the getter call throws.
		if (networkType == NetworkType.cdma) {
			tv1.setText(R.string.sid);
			tv2.setText(R.string.nid);
			tv3.setText(R.string.bid);
			tv1No.setText(((CellRecord)items.get(position)).getCdmaCell().getSid());
			tv2No.setText(((CellRecord)items.get(position)).getCdmaCell().getNid());
			tv3No.setText(((CellRecord)items.get(position)).getCdmaCell().getBid());
		}else {
			tv1.setText(R.string.mnc);
			tv2.setText(R.string.lac);
			tv3.setText(R.string.cell);
			tv1No.setText(((CellRecord)items.get(position)).getGsmCell().getMnc());
			tv2No.setText(((CellRecord)items.get(position)).getGsmCell().getLac());
			tv3No.setText(((CellRecord)items.get(position)).getGsmCell().getCell());
		}
		if (coordType == MapProvider.baidu) {
			tvLat.setText(R.string.b_lat);
			tvLon.setText(R.string.b_lon);
			tvLatNo.setText(((CellRecord)items.get(position)).getBaiduLat());
			tvLonNo.setText(((CellRecord)items.get(position)).getBaiduLon());
		}else {
			tvLat.setText(R.string.o_lat);
			tvLon.setText(R.string.o_lon);
			tvLatNo.setText(((CellRecord)items.get(position)).getOtherLat());
			tvLonNo.setText(((CellRecord)items.get(position)).getOtherLon());
		}
		tvaddress.setText(((CellRecord)items.get(position)).getAddress());
		tvRadiusNo.setText(((CellRecord)items.get(position)).getRadius());
		return convertView;
	}
	
	
}

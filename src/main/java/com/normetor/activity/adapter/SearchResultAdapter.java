/*
 * Binds search results, each a cell record, to rows showing three cell identifiers, a
 * latitude/longitude pair, an address and a radius. Which identifiers are shown follows the
 * network type fixed at construction. Which coordinate pair is shown follows the map provider,
 * which setCoordType can change later. Ids are list positions, so they carry no identity once the
 * list changes.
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

import java.util.ArrayList;

public final class SearchResultAdapter extends BaseAdapter {

	private NetworkType networkType;
	private MapProvider coordType;
	private LayoutInflater inflater;
	
	/**
	 * Read by index and cast to CellRecord in getView, so every element must be one.
	 */
	private ArrayList items;
	
	
	public SearchResultAdapter(final Context context,final ArrayList items,final NetworkType networkType,final MapProvider mapType) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.networkType = networkType;
		this.coordType = mapType;
	}
	/**
	 * Takes effect on the next getView calls; rows already shown keep their old coordinates until
	 * the list redraws them.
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
		// Recycled rows need no clearing: every text view below is set on each call, whichever
		// branches run.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.search_result_item, null);
		}
		TextView tv1 = (TextView)convertView.findViewById(R.id.tv_1);
		TextView tv1No = (TextView)convertView.findViewById(R.id.tv_1_no);
		TextView tv2 = (TextView)convertView.findViewById(R.id.tv_2);
		TextView tv2No = (TextView)convertView.findViewById(R.id.tv_2_no);
		TextView tv3 = (TextView)convertView.findViewById(R.id.tv_3);
		TextView tv3No = (TextView)convertView.findViewById(R.id.tv_3_no);
		TextView tvLat = (TextView)convertView.findViewById(R.id.tv_lat);
		TextView tvLon = (TextView)convertView.findViewById(R.id.tv_lon);
		TextView tvaddress = (TextView)convertView.findViewById(R.id.tv_addr);
		TextView tvLatNo = (TextView)convertView.findViewById(R.id.tv_lat_no);
		TextView tvLonNo = (TextView)convertView.findViewById(R.id.tv_lon_no);
		TextView tvRadiusNo = (TextView)convertView.findViewById(R.id.tv_raggio_no);

		// Any network type other than cdma, including null, falls through to GSM; the chosen cell
		// object must be non-null or reading its fields throws.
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
		// Label resource and value move together: baidu shows the Baidu pair, and every other
		// provider or null shows the other pair.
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

/*
 * Parses a single result object into one CellRecord, using the same field rules as the list
 * parser. It fills a CDMA cell when sid is present and a GSM cell when lac is present.
 */
package com.normetor.activity.parser;

import org.json.JSONException;
import org.json.JSONObject;

import com.normetor.activity.model.CdmaCell;
import com.normetor.activity.model.CellRecord;
import com.normetor.activity.model.GsmCell;

/**
 * 单个基站查询的数据解析器, 由于只是查询一个单独的基站数据,
 * 所以解析器返回的是一个CellRecord对象
 */
public final class CellResultParser extends JsonParser {

	/**
	 * 这个对象传过来是JSONObject
	 */
	@Override
	protected Object parseData(Object result) throws JSONException {
		JSONObject resultObj = (JSONObject)result;
			CellRecord record = new CellRecord();
			// cdma 网络类型的基站信息
			if(resultObj.has("sid")) {
				CdmaCell cdmaCell = new CdmaCell();
				cdmaCell.setBid(resultObj.getString("bid"));
				cdmaCell.setSid(resultObj.getString("sid"));
				cdmaCell.setNid(resultObj.getString("nid"));
				record.setCdmaCell(cdmaCell);
			}
			// gsm 网络类型的基站信息
			if(resultObj.has("lac")) {
				GsmCell gsmCell = new GsmCell();
				// mnc前补"0"
				gsmCell.setMnc("0"+resultObj.getString("mnc"));
				gsmCell.setLac(resultObj.getString("lac"));
				gsmCell.setCell(resultObj.getString("cell"));
	             record.setGsmCell(gsmCell);
			}
			record.setBaiduLat(resultObj.getString("lat"));
			 record.setBaiduLon(resultObj.getString("lon"));
			 record.setOtherLat(resultObj.getString("o_lat"));
			 record.setOtherLon(resultObj.getString("o_lon"));
			 
			 // Unlike the list parser, address and raggio are read with getString here, so a reply
			 // missing either one fails as a whole with code 0.
			 record.setAddress(resultObj.getString("address"));
			 record.setRadius(resultObj.getString("raggio"));
			 return record;
	}

}

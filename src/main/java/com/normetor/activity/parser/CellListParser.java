/*
 * Turns a server result that is an array of arrays of cell objects into one flat list of
 * CellRecord, keeping their order; for example [[a,b],[c]] gives three records, a, b and c. An
 * object with sid gets a CDMA cell and one with lac gets a GSM cell, so a record may have both or
 * neither.
 */
package com.normetor.activity.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.normetor.activity.model.CdmaCell;
import com.normetor.activity.model.CellRecord;
import com.normetor.activity.model.GsmCell;

/**
 * Api 请求(GsmCell信息), 所返回数据的解析器
 */
public final class CellListParser extends JsonParser {

	/**
	 * 将二维的JSONArray解析为CellRecord列表
	 */
	@Override
	protected Object parseData(Object result) throws JSONException {
		// 此时我在层级上只剩下result了
		JSONArray resultObj = (JSONArray)result;
		// 此时可以任务成为CellRecord的集合数据
		List<CellRecord> appRecordList = new ArrayList<CellRecord>();
		for(int i=0; i<resultObj.length(); i++) {
			JSONArray cellList = resultObj.getJSONArray(i);
			// 再对JSONArray进行计算
			for(int j=0; j<cellList.length(); j++) {
				JSONObject jsonObj = cellList.getJSONObject(j);
				
				CellRecord record = new CellRecord();
				
				// cdma 网络类型的基站信息
				if(jsonObj.has("sid")) {
					CdmaCell cdmaCell = new CdmaCell();
					cdmaCell.setBid(jsonObj.getString("bid"));
					cdmaCell.setSid(jsonObj.getString("sid"));
					cdmaCell.setNid(jsonObj.getString("nid"));
					record.setCdmaCell(cdmaCell);
				}
				
				// gsm 网络类型的基站信息
				if(jsonObj.has("lac")) {
					GsmCell gsmCell = new GsmCell();
					// mnc前补"0"
					gsmCell.setMnc("0"+jsonObj.getString("mnc"));
					gsmCell.setLac(jsonObj.getString("lac"));
					gsmCell.setCell(jsonObj.getString("cell"));
		             record.setGsmCell(gsmCell);
				}
				
				// These four coordinates are required: a missing one throws JSONException, and
				// JsonParser turns that into a code 0 response for the whole list.
				record.setBaiduLat(jsonObj.getString("lat"));
				record.setBaiduLon(jsonObj.getString("lon"));
				record.setOtherLat(jsonObj.getString("o_lat"));
				record.setOtherLon(jsonObj.getString("o_lon"));
				// 这里使用optString进行容错处理, 缺少字段时不会抛出异常
				record.setAddress(jsonObj.optString("address"));
				record.setRadius(jsonObj.optString("raggio"));
				appRecordList.add(record);
			}
		}
		return appRecordList;
	}

}

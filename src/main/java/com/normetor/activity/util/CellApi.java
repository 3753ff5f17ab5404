/*
 * Starts each server call on its own new Thread. Every method builds an HttpRequest against
 * server(), pairs it with a parser and wraps both in a RequestTask, whose ApiResponse reaches the
 * Handler as a Message. uploadCell uses what 3, searchCell uses what 1 and searchCellIds uses the
 * caller's tag. Each method returns at once, and results come only through the handler.
 */
package com.normetor.activity.util;

import android.os.Handler;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.normetor.activity.parser.CellListParser;
import com.normetor.activity.parser.CellResultParser;
import com.normetor.activity.parser.RequestTask;
import com.normetor.activity.model.CdmaCell;
import com.normetor.activity.model.CellRecord;

/**
 * 基站请求Web API的工作都在这里完成
 *@see CellListParser
 *@see CellRecord
 *@see HttpRequest
 *@see CellResultParser
 */
public final class CellApi {

	/**
	 * The lookup server's base address: the system property bs.server, else the address below.
	 */
	public static String server() {
		// Setting the system property bs.server before a call redirects all three requests. The
		// value needs a trailing slash, because endpoint names are appended to it directly.
		return System.getProperty("bs.server", "http://203.0.113.10:8080/DemoServer/");
	}
	
    /**
	 * 向服务器提交从本地获取的cdma基站信息
	 * @param record 上传的cdma信息
	 * @param versionName 作为version参数上传
	 * @param handler 处理线程数据
	 */
	public static void uploadCell(CellRecord record, String versionName, Handler handler) {
		// The trailing ? matters because HttpRequest appends GET parameters straight onto the url
		// without adding one.
		String url = server() + "cdma_add?";
		// 组织要上传的信息
		String params = "sid=" + record.getCdmaCell().getSid()
		                + "&nid=" + record.getCdmaCell().getNid()
		                + "&bid=" + record.getCdmaCell().getBid()
		                + "&lat=" + record.getBaiduLat()
		                + "&lon=" + record.getBaiduLon()
		                + "&version=" + versionName;
		
        HttpRequest request = new HttpRequest(url, "GET", params);
        // 务必要定义一个ResponseParser给Task, 即使是什么都不做(解析), 也得有
        NullParser parser = new NullParser();
        RequestTask task = new RequestTask(parser, handler, request, 3);
		new Thread(task).start();
	}
	
	/**
	 * 查询cdma基站信息对应的地理位置
	 * @param cdmaCell cdma基站信息
	 * @param radix   进制参数
	 * @param handler 处理线程数据
	 */
	public static void searchCell(CdmaCell cdmaCell, Radix radix, Handler handler) {
		// Maps the radix to the hex parameter: dec sends 10, hex sends 16, and null sends 0.
		int hex = 0;
		if(radix == Radix.dec) {
		   hex = 10;
		} else if(radix == Radix.hex) {
	       hex = 16;
		}
		String url = server() + "cdma_search?";
		// params
		String params = "sid=" + cdmaCell.getSid() +
		                "&nid=" + cdmaCell.getNid() +
		                "&bid=" + cdmaCell.getBid() +
		                "&hex=" + hex;
		HttpRequest request = new HttpRequest(url, "GET", params);
		CellResultParser parser = new CellResultParser();
		// 构建一个Task
		RequestTask task = new RequestTask(parser, handler, request, 1);
		new Thread(task).start();
	}
	
	/**
	 * 向Web服务器发出小区信息获取一组基站的地理信息
	 * @param cellList Gsm小区信息
	 * @param handler
	 */
	public static void searchCellIds(List cellList, final Handler handler, final int tag) {
		// 需要将cellList转换为json字符串
		JSONArray jsonList = null;
		try {
			jsonList = new JSONArray();
			JSONObject jsonObj = null;
			for(int i=0; i<cellList.size(); i++) {
				jsonObj = new JSONObject();
				// Each element must be a CellRecord with a GSM cell and a numeric mnc.
				// Integer.valueOf turns "01" into 1, and a non-numeric mnc throws
				// NumberFormatException rather than JSONException.
				jsonObj.put("mnc", Integer.valueOf(((CellRecord)cellList.get(i)).getGsmCell().getMnc()));
				jsonObj.put("lac", ((CellRecord)cellList.get(i)).getGsmCell().getLac());
				jsonObj.put("cell", ((CellRecord)cellList.get(i)).getGsmCell().getCell());
				jsonObj.put("hex", ((CellRecord)cellList.get(i)).getRadix());
				// 加入到jsonArray中
				jsonList.put(jsonObj);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String url = server() + "cellid_search";
		// params
		HttpRequest request = new HttpRequest(url, "POST", jsonList.toString());
		CellListParser parser = new CellListParser();
		RequestTask task = new RequestTask(parser, handler, request, tag);
		new Thread(task).start();
	}

}

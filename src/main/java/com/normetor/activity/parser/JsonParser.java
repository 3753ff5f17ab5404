/*
 * Reads the common reply envelope, resultcode and reason, into an ApiResponse. It hands the result
 * field to the subclass's parseData only when the code is 2000 and result is present. A
 * JSONException, whether from the envelope or from parseData, replaces the response with code 0
 * and a parse-error message, so a malformed reply still yields a response object.
 */
package com.normetor.activity.parser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON解析工具类，管理Api所返回的数据，将json转换为ApiResponse对象
 *
 */
public abstract class JsonParser implements ResponseParser {
	
	@Override
	public final ApiResponse parse(String responseData) {
		
	    ApiResponse apiResponse;
	    try {
			// JSON 数据
		   JSONObject json = new JSONObject(responseData);
		   int resultCode = json.getInt("resultcode");
		   String reason = json.getString("reason");
		   // 这里我依然把parse出来的原始处理结果，放入到apiResponse实例中
		   apiResponse = new ApiResponse(resultCode, reason);
		   if (resultCode == 2000 && json.has("result")) {
				Object result = json.get("result");
				// 接下来就进行行为参数化了, 我们跑到具体场景中进行实际的数据解析工作
				Object data = parseData(result);
				apiResponse.setData(data);
		  }
	} catch (JSONException e) {
		e.printStackTrace();
		apiResponse = new ApiResponse(0, "数据解析错误！");
	}
	   return apiResponse;
	}
	
	/**
	 * 解析数据的参数化，由子类重新实现
	 * @param result
	 * @return
	 * @throws JSONException
	 */
	protected abstract Object parseData(Object result) throws JSONException;

}

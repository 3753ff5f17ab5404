/*
 * Carries one server reply to the handler: a result code, its message and optional data.
 * JsonParser uses 2000 for success and 0 for a parse or network failure, and data stays null
 * unless a parser fills it.
 */
package com.normetor.activity.parser;

/**
 * 代表Api请求所返回的响应数据
 *
 */
public final class ApiResponse {
	
	/**
	 * 结果代码
	 */
	private int resultCode;
	
	/**
	 * 描述结果代码的字符串
	 */
	private String reason;
	
	/**
	 * 请求成功时返回的数据
	 */
	private Object data;
	
	public ApiResponse(int resultCode, String reason) {
		super();
		this.resultCode = resultCode;
		this.reason = reason;
	}

	public int getCode() {
		return resultCode;
	}

	public void setData(Object result) {
		this.data = result;
	}

	public String getMessage() {
		return reason;
	}
	
	public Object getData() {
		return data;
	}

}

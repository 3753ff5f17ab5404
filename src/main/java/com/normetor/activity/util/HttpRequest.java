/*
 * Performs one blocking HTTP call and returns the whole body as a string. GET appends params
 * directly to url, so callers pass a url ending in ?, while POST writes params as the request
 * body; both use 6-second connect and read timeouts. An IOException yields null, which RequestTask
 * reports as a network error, and the writer, reader and connection are closed in either case.
 */
package com.normetor.activity.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 发起web api请求帮助类
 *
 */
public final class HttpRequest {
	
	/**
	 * 要请求的网址url
	 */
	private String url;
	
	/**
	 * 请求所必须的参数
	 */
	private String params;
	
	/**
	 * 请求的方式(GET/POST方法都行)
	 */
	private String method;
	
	/**
	 * "/cdma_sreach?" sid=33809&nid=4205&bid=40104&hex=10
	 * @param url
	 * @param params
	 */
	public HttpRequest(String url, String method, String params) {
		super();
		this.url = url;
		this.method = method;
		this.params = params;
	}
	
	/**
	 * 执行网络请求操作
	 * @return 响应内容, 网络出现异常时返回null
	 */
	public String execute() {
		// 完整的网址
		URL uri = null;
		HttpURLConnection connection = null;
		//
		String responseData = "";
		PrintWriter writer = null;
		BufferedReader buffRead = null;
		try {
			if(this.method.equals("GET")) {
				// For example, a url ending in "cdma_search?" plus "sid=1&nid=2&bid=3&hex=10"
				// forms the query string, with no encoding applied.
				uri = new URL(this.url + this.params);
				// 因为url能够返回文本的数据流, 所以可以强转成为HttpURLConnection;
				connection = (HttpURLConnection) uri.openConnection();
				connection.setConnectTimeout(6000);
				connection.setReadTimeout(6000);
				connection.setRequestMethod("GET");
			} else if(this.method.equals("POST")) {
				uri = new URL(this.url);
				connection = (HttpURLConnection) uri.openConnection();
				connection.setConnectTimeout(6000);
				connection.setReadTimeout(6000);
				connection.setRequestMethod("POST");
				connection.setDoInput(true);
				connection.setDoOutput(true);
				connection.setRequestProperty("content-type", "text/html");
				writer = new PrintWriter(connection.getOutputStream());
				// 使用POST方式时将参数写入输出流
				writer.print(this.params);
				writer.flush();
			}
		    // 逐行拼接响应内容(不保留换行符)
		    String line = "";
		    // 一行一行读取返回的数据
		    buffRead = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));
		    // 反复地读取流的数据
		    while((line = buffRead.readLine())!= null) {
		    	// For example, "a\nb" comes back as "ab". An empty body returns "" rather than
		    	// null, so it is still parsed and ends as code 0.
		    	responseData+= line;
		    }
		} catch(IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// 关闭流
			try {
				if (writer != null) {
					writer.close();
				}
				if (buffRead != null) {
					buffRead.close();
				}
				} catch (IOException e) {
					e.printStackTrace();
				}
			if (connection != null) {
				connection.disconnect();
			}
		}
		return responseData;
	}
	
	

}

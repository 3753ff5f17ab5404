/*
 * Runs one HTTP request on the thread that executes it (CellApi starts a new Thread each time),
 * parses the body and posts the resulting ApiResponse to a Handler. The what value tells the
 * receiver which request the message answers. A null body from HttpRequest is not parsed; it
 * becomes code 0 with a network-error message.
 */
package com.normetor.activity.parser;

import android.os.Handler;
import android.os.Message;

import com.normetor.activity.util.HttpRequest;

public final class RequestTask implements Runnable {
	
	//消息由哪次请求所发出
	private int what;
	private Handler handler;
	private HttpRequest request;
	private ResponseParser parser;
	
	public RequestTask(ResponseParser parser, Handler handler, HttpRequest request, int what) {
		this.parser = parser;
		this.what = what;
		this.handler = handler;
		this.request = request;
	}
	
	@Override
	public void run() {

		String resp = request.execute();
		ApiResponse response; 
		
		if(resp != null) {
			//解析数据
			response = parser.parse(resp);
		} else {
			//此时是查询网络出现异常
			response = new ApiResponse(0, "网络异常...");
		}
		//把数据装在消息里，发送给handler
		Message msg = new Message();
		msg.obj = response;
		msg.what = what;
		handler.sendMessage(msg);
	}

}

package com.normetor.activity.parser;

/**
 * 数据解析器的接口<br />
 * 外部传进来的仅仅是JSON格式的字符串
 * 不过为了让程序具有适配性，我并没有在这里提供解析方法，<br />
 * 只是约束了具有这个功能的类需要帮助其它程序进行数据的解析工作<br />
 */
public interface ResponseParser {
	
	/**
	 * 提供JSON格式的字符串，返回对应的对象
	 */
	public abstract ApiResponse parse(String responseData);

}

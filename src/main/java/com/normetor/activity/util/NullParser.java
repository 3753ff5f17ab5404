/*
 * A parser that keeps the reply's code and message but never any data.
 */
package com.normetor.activity.util;

import com.normetor.activity.parser.JsonParser;

/**
 * 不解析任何数据的解析器
 */
final class NullParser extends JsonParser {

	@Override
	protected Object parseData(Object result) {
		return null;
	}

}

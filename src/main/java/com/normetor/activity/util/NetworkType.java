package com.normetor.activity.util;

/**
 * 网络类型, 要么是cdma, 要么是gsm
 */
public enum NetworkType {
	/**
	 * Two network kinds only.
	 */
	cdma,gsm;
}

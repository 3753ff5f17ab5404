package com.normetor.activity.util;

/**
 * base station mapping via google or baidu...
 *
 */
public enum MapProvider {
	/**
	 * Two map choices only.
	 */
	baidu,google;
}

/*
 * Number base of cell ids; searchCell sends dec as 10 and hex as 16.
 */
package com.normetor.activity.util;

/**
 * 16进制或者10进制
 *
 */
public enum Radix {
	dec,hex;
}

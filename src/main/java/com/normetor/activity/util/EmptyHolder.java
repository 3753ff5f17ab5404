package com.normetor.activity.util;

/**
 * 空的占位类
 */
public final class EmptyHolder {

}

/*
 * One piece of text and its colour, tied to the SpanTextBuilder that created it.
 */
package com.normetor.activity.util;

/**
 * span片断
 */
final class SpanSegment {
	
	public String text;
	public int color;
	
	/**
	 * 开启这个span片断的SpanTextBuilder
	 */
	final SpanTextBuilder owner;
	
	SpanSegment(SpanTextBuilder owner) {
		this.owner = owner;
	}
}

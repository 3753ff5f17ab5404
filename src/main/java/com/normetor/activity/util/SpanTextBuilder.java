/*
 * Collects coloured text pieces and paints them into a TextView as one string. append queues
 * segments in order and ignores null text, and applyTo joins them and colours each range. Segments
 * are kept after applyTo, so a later call repaints them together with any new appends.
 */
package com.normetor.activity.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 有颜色有内容的span实现是那样的麻烦, 所以我决定我创建一个此类
 */
public final class SpanTextBuilder {
	
	private List spans = new LinkedList();
	
	/**
	 * 向此spantext中加入span片断
	 * @param text span的字符串内容
	 * @param color 字体颜色
	 * @return
	 */
	public SpanTextBuilder append(String text, int color) {
		if (text != null) {
			SpanSegment segment = new SpanSegment(this);
			segment.text = text;
			segment.color = color;
			spans.add(segment);
		}
		return this;
	}
	
	/**
	 * 将此spantext应用到指定的view上
	 * @param view
	 */
	public void applyTo(TextView view) {
		StringBuilder sb = new StringBuilder();
		for(Iterator it = this.spans.iterator(); it.hasNext();) {
			SpanSegment segment = (SpanSegment) it.next();
			sb.append(segment.text);
		}
		SpannableStringBuilder builder = new SpannableStringBuilder(sb);
		int index = 0;
		for(Iterator it = this.spans.iterator(); it.hasNext();) {
			SpanSegment segment = (SpanSegment) it.next();
			// Ranges follow one another: "ab" then "cde" colour positions 0-2 and 2-5 of "abcde".
			// Exclusive-inclusive means text inserted at the end of a range takes that range's
			// colour.
			builder.setSpan(new ForegroundColorSpan(segment.color), index, index+segment.text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			index += segment.text.length();
		}
		view.setText(builder);
	}

}

/*
 * Switches SearchActivity's input number base to decimal and restyles the dec/hex selector to
 * match. The decimal label and underline turn blue, and the hex ones turn gray. The chosen
 * underline is drawn 3 px tall against 1 px for the other, which makes it stand out.
 * HexModeClickListener is the exact mirror.
 */
package com.normetor.activity;

import android.view.View;
import android.view.ViewGroup;

import com.normetor.activity.util.Radix;

final class DecModeClickListener implements View.OnClickListener {
	final SearchActivity activity;
	
	DecModeClickListener(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.numberBase = Radix.dec;
		activity.decButton.setTextColor(activity.context.getResources().getColor(R.color.line_blue));
		activity.hexButton.setTextColor(activity.context.getResources().getColor(R.color.line_gray));
		
		activity.decUnderline.setBackgroundColor(activity.context.getResources().getColor(R.color.line_blue));
		ViewGroup.LayoutParams params = activity.decUnderline.getLayoutParams();
		params.height = 3;
		// Writing the changed params back through setLayoutParams is what triggers the relayout
		// with the new height.
		activity.decUnderline.setLayoutParams(params);
		
		activity.hexUnderline.setBackgroundColor(activity.context.getResources().getColor(R.color.line_gray));
		params = activity.hexUnderline.getLayoutParams();
		params.height = 1;
		activity.hexUnderline.setLayoutParams(params);
	}
}

/*
 * Switches SearchActivity's input number base to hexadecimal and restyles the dec/hex selector to
 * match. The hex label and underline turn blue, and the decimal ones turn gray. The chosen
 * underline is drawn 3 px tall against 1 px for the other. DecModeClickListener is the exact
 * mirror.
 */
package com.normetor.activity;

import android.view.View;
import android.view.ViewGroup;

import com.normetor.activity.util.Radix;

final class HexModeClickListener implements View.OnClickListener {
	final SearchActivity activity;
	
	HexModeClickListener(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.numberBase = Radix.hex;
		activity.decButton.setTextColor(activity.context.getResources().getColor(R.color.line_gray));
		activity.hexButton.setTextColor(activity.context.getResources().getColor(R.color.line_blue));
		
		activity.decUnderline.setBackgroundColor(activity.context.getResources().getColor(R.color.line_gray));
		ViewGroup.LayoutParams params = activity.decUnderline.getLayoutParams();
		params.height = 1;
		activity.decUnderline.setLayoutParams(params);
		
		activity.hexUnderline.setBackgroundColor(activity.context.getResources().getColor(R.color.line_blue));
		params = activity.hexUnderline.getLayoutParams();
		params.height = 3;
		// Writing the params back is required for the height change to take effect.
		activity.hexUnderline.setLayoutParams(params);
	}
}

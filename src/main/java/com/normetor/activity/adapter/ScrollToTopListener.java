/*
 * Click handler for the pinned header of the info list: jumps the list back to its first row
 * unless it is already at the top.
 */
package com.normetor.activity.adapter;

import android.view.View;

import com.normetor.activity.widget.PinnedListView;

final class ScrollToTopListener implements View.OnClickListener {

  private final PinnedListView listView;
  
  final InfoAdapter adapter;
  
  ScrollToTopListener(final InfoAdapter adapter,final PinnedListView listView) {
	  this.adapter = adapter;
	  this.listView = listView;
  }
  @Override
  public final void onClick(View view) {
    if (!listView.isAtTop()) {
      listView.setSelection(0);
    }
  }
}

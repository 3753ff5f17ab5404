/*
 * Click handler for a search-history row's delete button. It removes the item at the position
 * captured when the row was bound, then makes the adapter redraw.
 */
package com.normetor.activity.adapter;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {

  private final int position;
  
  final SearchHistoryAdapter adapter;
  
  DeleteClickListener(final SearchHistoryAdapter adapter,int position) {
	  this.adapter = adapter;
	  this.position = position;
  }
  @Override
  public final void onClick(View view) {
	  adapter.items.remove(position);
	// 通知listView刷新
	 adapter.notifyDataSetChanged();
  }
}

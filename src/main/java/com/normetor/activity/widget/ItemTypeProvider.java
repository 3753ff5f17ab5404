package com.normetor.activity.widget;

/**
 * Tells PinnedListView what kind of row stands at a list position: 0 hides the pinned header, 1
 * shows it.
 */
public interface ItemTypeProvider {

	/**
	 * Only the value 1 shows the header; every other value hides it.
	 */
	int getItemType(int position);
}

package com.normetor.activity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list that pins one header view on top of its rows. The header is measured, laid out and drawn
 * by the list itself, not added as a child; the adapter's item type of the first visible row
 * decides whether it shows.
 */
public class PinnedListView extends ListView implements AbsListView.OnScrollListener {

	private View pinnedHeader;
	private boolean pinnedHeaderShown;
	private View.OnClickListener pinnedHeaderClickListener;
	/**
	 * ListView may wrap the adapter it is given, so the given adapter is kept for the
	 * ItemTypeProvider check.
	 */
	private ListAdapter givenAdapter;

	public PinnedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The list listens to its own scrolling; setting another scroll listener would replace
		// this one and stop header updates.
		setOnScrollListener(this);
	}

	public void setPinnedHeaderView(View view) {
		pinnedHeader = view;
		requestLayout();
	}

	public void setOnPinnedHeaderClickListener(View.OnClickListener listener) {
		pinnedHeaderClickListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		givenAdapter = adapter;
		super.setAdapter(adapter);
	}

	/** True when the first row is shown with its top at the top of the list. */
	public boolean isAtTop() {
		return getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
	}

	public boolean isPinnedHeaderShown() {
		return pinnedHeaderShown;
	}

	private void updatePinnedHeader() {
		boolean shown = pinnedHeader != null && givenAdapter instanceof ItemTypeProvider
				&& ((ItemTypeProvider) givenAdapter).getItemType(getFirstVisiblePosition()) == 1;
		if (shown != pinnedHeaderShown) {
			pinnedHeaderShown = shown;
			// Redrawing happens only when the shown state flips.
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (pinnedHeader != null) {
			// The header gets exactly the list's width and at most its height.
			pinnedHeader.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (pinnedHeader != null) {
			// The header sits at the list's own top-left; layout rechecks it because new data can
			// change the first row without any scroll.
			pinnedHeader.layout(0, 0, pinnedHeader.getMeasuredWidth(), pinnedHeader.getMeasuredHeight());
			updatePinnedHeader();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (pinnedHeaderShown) {
			// Drawing after the rows puts the header over them.
			drawChild(canvas, pinnedHeader, getDrawingTime());
		}
	}

	/** A touch on the shown header goes to its click listener, not to the rows under it. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// pinnedHeader is non-null here, since it can only be shown when set. Every event above
		// its bottom is swallowed, DOWN and MOVE included, and only UP clicks.
		if (pinnedHeaderShown && event.getY() < pinnedHeader.getBottom()) {
			if (event.getAction() == MotionEvent.ACTION_UP && pinnedHeaderClickListener != null) {
				pinnedHeaderClickListener.onClick(pinnedHeader);
			}
			return true;
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		updatePinnedHeader();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}

/*
 * A RecyclerView with two additions: a horizontal swipe on an item reveals a right-hand area
 * mRightViewWidth pixels wide, and an optional single header and footer are wrapped around the
 * caller's adapter. With dragging enabled, onInterceptTouchEvent claims horizontal gestures,
 * onTouchEvent scrolls the touched item's content, and on release ScrollHandler animates the item
 * fully open or shut. setAdapter always installs HeadFootAdapter as the real adapter; it shifts
 * positions and view types for the header and footer and relays the inner adapter's change
 * notifications. Gestures are passed to normal handling while the tracked item is the header or
 * footer.
 */
package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.ixnetor.common.util.LogUtils;

public class HFRecyclerView extends RecyclerView {

	/**
	 * mCurrentItemView is the child under the current gesture; mPreItemView is the last item
	 * released after a drag, and it is the one the public hideRight and showRight act on.
	 */
	private View mCurrentItemView, mPreItemView;
	private int mRightViewWidth;
	private ScrollHandler mScrollHandler;
	private float mFirstX, mFirstY;
	/**
	 * mIsRightShow is a single flag for the whole list, not per item; mEnableDrag starts false, so
	 * swiping is ignored until setEnableDrag(true) is called.
	 */
	private boolean mIsRightShow, mDragable, mEnableDrag;
	private int mTouchSlope;
	private View mHeadView, mFootView;
	private HeadFootAdapter mWrapperAdapter;

	public HFRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public HFRecyclerView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HFRecyclerView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
		mTouchSlope = viewConfiguration.getScaledTouchSlop();
		LogUtils.debug("touch slop-->>" + mTouchSlope);
		mScrollHandler = new ScrollHandler();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (!mEnableDrag || judgeIsHeadView() || judgeIsFootView()) return super.onInterceptTouchEvent(e);
		float x = e.getX();
		float y = e.getY();
		boolean isIntercept = true;
		switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mFirstX = (int) e.getX();
				mFirstY = (int) e.getY();
				mCurrentItemView = findChildViewUnder(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				float offsetX = x - mFirstX;
				float offsetY = y - mFirstY;
				// A gesture becomes a drag once horizontal travel exceeds vertical travel and the
				// touch slop; for example, with a slop of 16 and a move of dx 20, dy 5, the
				// gesture becomes a drag.
				if (!mDragable && Math.abs(offsetX) > Math.abs(offsetY) && Math.abs(offsetX) > mTouchSlope) {
					mDragable = true;
				}
				break;
		}
		// From the moment mDragable is set, every event is intercepted, so child views stop
		// receiving the gesture.
		if (mDragable || super.onInterceptTouchEvent(e)) {
			isIntercept = true;
		} else {
			isIntercept = false;
		}
		return isIntercept;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (!mEnableDrag || judgeIsHeadView() || judgeIsFootView()) return super.onTouchEvent(e);
		boolean isTouch;
		float x = e.getX();
		float y = e.getY();
		switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				mFirstX = e.getX();
				mFirstY = e.getY();
				mCurrentItemView = findChildViewUnder(x, y);
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				float offsetX = x - mFirstX;
				float offsetY = y - mFirstY;
				if (!mDragable) {
					// Here the horizontal threshold is a fixed 30 pixels rather than the touch
					// slop; a mainly vertical move past the slop closes any open item instead.
					if (Math.abs(offsetX) > Math.abs(offsetY) && Math.abs(offsetX) > 30) {
						mDragable = true;
					}else if (Math.abs(offsetX) < Math.abs(offsetY) && (Math.abs(offsetY) > mTouchSlope) && mIsRightShow) {
						if (null != mPreItemView) {
							hideRight(mPreItemView);
						}
					}
				}

				if (mDragable) {
					// Keeps ancestor views from taking over the gesture while an item is being
					// dragged.
					getParent().requestDisallowInterceptTouchEvent(true);
					//右侧按钮已显示时，偏移量需要减去右侧按钮的宽度
					if (mIsRightShow) {
						// Example with width 200 and the item open: a 50px move to the right gives
						// offsetX -150, so the content scrolls back to 150.
						offsetX -= mRightViewWidth;
					}
					// Starting a drag on a different item closes the one that is already open.
					if (mIsRightShow && null != mPreItemView) {
						if (mPreItemView != mCurrentItemView) {
							hideRight(mPreItemView);
						}
					}
					// Scrolling happens only while the offset lies strictly between -width and 0,
					// so content never moves right of its rest position or past fully open;
					// outside that range the item stays where it was last placed.
					if (offsetX < 0 && offsetX > -mRightViewWidth) {
						if (null != mCurrentItemView) {
							mCurrentItemView.scrollTo((int) -offsetX, 0);
						}
					}
				}
				break;
			}
			case MotionEvent.ACTION_UP:
				if (mDragable) {
					getParent().requestDisallowInterceptTouchEvent(false);
					if (null != mCurrentItemView) {
						mPreItemView = mCurrentItemView;
						// Snaps to whichever side is nearer: with width 200, a scrollX of 120
						// opens the item and 80 closes it.
						if (mCurrentItemView.getScrollX() > mRightViewWidth / 2) {
							showRight(mPreItemView);
						} else {
							hideRight(mPreItemView);
						}
					}
					mDragable = false;
					mCurrentItemView = null;
				}
				break;
		}
		if (mDragable || super.onTouchEvent(e)) {
			isTouch = true;
		} else {
			isTouch = false;
		}
		return isTouch;
	}

	private boolean judgeIsHeadView() {
		// Compares against the item recorded at the last ACTION_DOWN; this is null after a drag
		// has been released.
		return mHeadView != null && mCurrentItemView == mHeadView;
	}

	private boolean judgeIsFootView() {
		return mFootView != null && mCurrentItemView == mFootView;
	}

	/**
	 * Each call animates on a fresh handler, and the flag changes at once rather than when the
	 * animation ends.
	 */
	private void showRight(View v) {
		new ScrollHandler().startScroll(v, v.getScrollX(), mRightViewWidth);
		mIsRightShow = true;
	}

	private void hideRight(View v) {
		new ScrollHandler().startScroll(v, v.getScrollX(), 0);
		mIsRightShow = false;
	}

	/**
	 * Both public variants act only on the last item released after a drag, and do nothing if no
	 * drag has finished yet.
	 */
	public void hideRight() {
		if (null != mPreItemView) {
			hideRight(mPreItemView);
		}
	}

	public void showRight() {
		if (null != mPreItemView) {
			showRight(mPreItemView);
		}
	}

	public void setHeadView(View head) {
		mHeadView = head;
		// Creates the wrapper with no inner adapter when needed, so a later setAdapter reuses it
		// and keeps the header.
		if (null == mWrapperAdapter) mWrapperAdapter = new HeadFootAdapter(null);
		mWrapperAdapter.notifyDataSetChanged();
	}

	public void setFootView(View foot) {
		mFootView = foot;
		if (null == mWrapperAdapter) mWrapperAdapter = new HeadFootAdapter(null);
		mWrapperAdapter.notifyDataSetChanged();
	}

	public void setRightViewWidth(int width) {
		this.mRightViewWidth = width;
	}

	public int getRightViewWidth() {
		return mRightViewWidth;
	}

	public void setEnableDrag(boolean enable) {
		this.mEnableDrag = enable;
	}

	/**
	 * Animates a view's scrollX through a chain of delayed messages; each message's bundle carries
	 * all of the step state, so animations on different views never share fields.
	 */
	private class ScrollHandler extends Handler {
		private final static String KEY_STEP_X = "step_x";
		private final static String KEY_STEP_INDEX = "step_index";
		private final static String KEY_STEP_COUNT = "step_count";
		private final static String KEY_FROM_X = "from_x";
		private final static String KEY_TO_X = "to_x";

		private static final int DURATION = 100;// ms
		private static final int DURATION_STEP = 10;// ms
		private static final int WHAT = 1;

		public void startScroll(View view, int fromX, int toX) {
			Message msg = obtainMessage(WHAT);
			Bundle b = new Bundle();
			// Each step moves one tenth of the distance: from 0 to 200 gives stepX 20, and from
			// 200 to 0 gives -20.
			b.putInt(KEY_STEP_X, (int) ((toX - fromX) * DURATION_STEP * 1.0f / DURATION));
			b.putInt(KEY_STEP_INDEX, 0);
			b.putInt(KEY_STEP_COUNT, DURATION_STEP);
			b.putInt(KEY_FROM_X, fromX);
			b.putInt(KEY_TO_X, toX);
			msg.obj = view;
			msg.setData(b);
			msg.sendToTarget();
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what != WHAT) {
				return;
			}
			View view = (View) msg.obj;
			Bundle b = msg.getData();
			int stepX = b.getInt(KEY_STEP_X);// 每一步移动的距离
			int stepCount = b.getInt(KEY_STEP_COUNT);// 动画的总步数
			int fromX = b.getInt(KEY_FROM_X);
			int toX = b.getInt(KEY_TO_X);
			int stepIndex = b.getInt(KEY_STEP_INDEX);
			int newScrollx = fromX + stepX * stepIndex;
			// Steps 0 to 8 scroll to fromX plus stepX times the index, 10ms apart; at index 9 the
			// view jumps exactly to toX, which also absorbs the truncated remainder.
			if (stepIndex < stepCount - 1 && newScrollx != toX) {
				view.scrollTo(newScrollx, 0);
				b.putInt(KEY_STEP_INDEX, stepIndex + 1);
				Message newMsg = obtainMessage();
				newMsg.what = WHAT;
				newMsg.obj = view;
				newMsg.setData(b);
				sendMessageDelayed(newMsg, DURATION_STEP);
			} else {
				view.scrollTo(toX, 0);
			}
		}
	}

	@Override
	public void setAdapter(RecyclerView.Adapter adapter) {
		// Reuses the existing wrapper, so any header or footer set earlier is kept; the observer
		// moves from the old inner adapter to the new one.
		if (null == mWrapperAdapter) {
			mWrapperAdapter = new HeadFootAdapter(adapter);
		} else {
			if (null != mWrapperAdapter.mAdapter) {
				mWrapperAdapter.mAdapter.unregisterAdapterDataObserver(mWrapperAdapter.dataObserver);
			}
			mWrapperAdapter.mAdapter = adapter;
		}
		if (null != adapter) adapter.registerAdapterDataObserver(mWrapperAdapter.dataObserver);
		super.setAdapter(mWrapperAdapter);
	}

	/**
	 * Maps wrapper positions to inner ones: with a header, a footer and 5 items, the count is 7,
	 * position 0 is the header, position 6 is the footer, and position 3 is inner position 2.
	 */
	public class HeadFootAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		/**
		 * Inner view types are shifted up by TYPE_LIST so they never collide with the header and
		 * footer types; inner type 0 becomes 2.
		 */
		private static final int TYPE_HEAD = 0;
		private static final int TYPE_FOOT = 1;
		private static final int TYPE_LIST = 2;
		private RecyclerView.Adapter mAdapter;

		public HeadFootAdapter(RecyclerView.Adapter adapter) {
			mAdapter = adapter;
		}

		@Override
		public int getItemCount() {
			int result = mAdapter != null ? mAdapter.getItemCount() : 0;
			result += mHeadView != null ? 1 : 0;
			result += mFootView != null ? 1 : 0;
			return result;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			switch (viewType) {
				case TYPE_HEAD:
					return new RecyclerView.ViewHolder(mHeadView) {
					};
				case TYPE_FOOT:
					return new RecyclerView.ViewHolder(mFootView) {
					};
			}
			// Subtracting TYPE_LIST restores the inner adapter's own view type.
			return mAdapter.onCreateViewHolder(parent, viewType - TYPE_LIST);

		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			int type = getItemViewType(position);
			// The header and footer are fixed views, so they have nothing to bind.
			if (type >= TYPE_LIST) {
				mAdapter.onBindViewHolder(holder, position - headViewCount());
			}
		}

		@Override
		public int getItemViewType(int position) {
			if (mHeadView != null && position == 0) {
				return TYPE_HEAD;
			} else if (mFootView != null && position == getItemCount() - 1) {
				return TYPE_FOOT;
			}
			return mAdapter.getItemViewType(position - headViewCount()) + TYPE_LIST;
		}

		private int headViewCount() {
			return mHeadView != null ? 1 : 0;
		}

		/**
		 * Forwards the inner adapter's notifications with positions shifted past the header, so
		 * animations land on the right rows.
		 */
		private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				HeadFootAdapter.this.notifyDataSetChanged();
			}

			@Override
			public void onItemRangeInserted(int positionStart, int itemCount) {
				HeadFootAdapter.this.notifyItemRangeInserted(positionStart + headViewCount(), itemCount);
			}

			@Override
			public void onItemRangeChanged(int positionStart, int itemCount) {
				HeadFootAdapter.this.notifyItemRangeChanged(positionStart + headViewCount(), itemCount);
			}

			@Override
			public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
				HeadFootAdapter.this.notifyItemRangeChanged(positionStart + headViewCount(), itemCount, payload);
			}

			@Override
			public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
				// Only a single item move is forwarded; itemCount is not used.
				HeadFootAdapter.this.notifyItemMoved(fromPosition + headViewCount(), toPosition + headViewCount());
			}

			@Override
			public void onItemRangeRemoved(int positionStart, int itemCount) {
				HeadFootAdapter.this.notifyItemRangeRemoved(positionStart + headViewCount(), itemCount);
			}
		};
	}
}

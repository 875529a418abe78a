// Stand-in for the kankan Android Wheel library (kankan.wheel.widget), not served on Maven Central:
// a vertical picker that draws the adapter's item views around the current item and moves by drag.
package kankan.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends View {

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    private int itemHeight;
    private float offset;
    private float lastY;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<View> recycled = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel(false);
        }

        @Override
        public void onInvalidated() {
            invalidateWheel(true);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        invalidateWheel(true);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) return;
        if (index < 0 || index >= viewAdapter.getItemsCount()) return;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            offset = 0;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    public void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            recycled.clear();
            itemHeight = 0;
        }
        requestLayout();
        invalidate();
    }

    private View itemView(int index, int slot, int width) {
        View convert = slot < recycled.size() ? recycled.get(slot) : null;
        View view = viewAdapter.getItem(index, convert, null);
        if (view == null) return null;
        // as a parent gives its children: a TextView that changes its text asks for its layout params
        if (view.getLayoutParams() == null) view.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        if (slot < recycled.size()) recycled.set(slot, view); else recycled.add(view);
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, width, view.getMeasuredHeight());
        return view;
    }

    private int getItemHeight(int width) {
        if (itemHeight == 0 && viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            View view = itemView(currentItem < viewAdapter.getItemsCount() ? currentItem : 0, 0, Math.max(width, 1));
            itemHeight = view == null ? 0 : view.getMeasuredHeight();
        }
        return itemHeight > 0 ? itemHeight : (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = getItemHeight(width) * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getItemHeight(width);
        float centerTop = (getHeight() - h) / 2f;
        if (viewAdapter != null) {
            int half = visibleItems / 2 + 1;
            int slot = 0;
            for (int i = -half; i <= half; i++) {
                int index = currentItem + i;
                if (index < 0 || index >= viewAdapter.getItemsCount()) continue;
                View view = itemView(index, slot++, width);
                if (view == null) continue;
                canvas.save();
                canvas.translate(getPaddingLeft(), centerTop + i * h + offset + (h - view.getHeight()) / 2f);
                view.draw(canvas);
                canvas.restore();
            }
        }
        // Only two gray lines mark the selected row, where the library draws a center highlight
        // and fading shadows at top and bottom.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + h, getWidth(), centerTop + h, linePaint);
    }

    /**
     * Only dragging moves the wheel: there is no fling, and on release the partial offset drops to
     * 0 at once, where the library scrolls on with momentum and eases into the nearest item.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                int h = getItemHeight(getWidth());
                int count = viewAdapter.getItemsCount();
                int index = currentItem;
                while (offset <= -h / 2f && index < count - 1) {
                    index++;
                    offset += h;
                }
                while (offset >= h / 2f && index > 0) {
                    index--;
                    offset -= h;
                }
                offset = Math.max(-h / 2f, Math.min(h / 2f, offset));
                if (index != currentItem) {
                    float keep = offset;
                    setCurrentItem(index);
                    offset = keep;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}

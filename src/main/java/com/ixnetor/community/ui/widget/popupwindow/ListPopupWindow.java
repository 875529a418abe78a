/*
 * Builds a popup menu from a BaseAdapter. The setters store a background, padding, orientation,
 * optional head and foot views, a dim flag and listeners. show() or showAbove() then builds a
 * fresh view tree from these settings and displays it through a new PopupWindowHelper, either from
 * the bottom or above an anchor. Each adapter row carries its index as a tag, and onClick turns a
 * tap on a row into an OnItemClickListener call with that index. Settings must be made before
 * showing, because later changes apply only to the next show.
 */
package com.ixnetor.community.ui.widget.popupwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ViewCompat;

/**
 * 俩个或多个 操作的popupwindow
 */

public class ListPopupWindow implements View.OnClickListener {
    private Context context;
    
    public Context getContext() {
        return context;
    }
    
    private LinearLayout rootView;
    private LinearLayout contentView;
    /**
     * Required: both show methods do nothing while it is null.
     */
    private BaseAdapter adapter;
    private View headView;
    private View footView;
    private Drawable backgroundDrawable;
    /**
     * Orientation of the item container only. The outer layout that stacks head, items and foot is
     * always vertical.
     */
    private int orientation = LinearLayout.VERTICAL;
    
    private AdapterView.OnItemClickListener onItemClickListener;
    
    private PopupWindow.OnDismissListener onDismissListener;
    
    private PopupWindowHelper popupWindowHelper;
    
    /**
     * Passed to the helper each time a popup is built.
     */
    private boolean dimbackground;
    
    private int[] padding = new int[4];//内边距 顺序 left, top, right, bottom
    
    public ListPopupWindow(Context context) {
        this.context = context;
    }
    
    /**
     * @param context
     * @param orientation 0 为横向布局 1为纵向布局
     */
    public ListPopupWindow(Context context, int orientation) {
        // The value goes straight to LinearLayout.setOrientation, where HORIZONTAL is 0 and
        // VERTICAL is 1.
        this.context = context;
        this.orientation = orientation;
    }
    
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }
    
    private String getString(int id) {
        return context.getResources().getString(id);
    }
    
    
    @Override
    public void onClick(View view) {
        try {
            // Each row gets its index as an Integer tag when it is built. Unboxing a null tag
            // throws NullPointerException, which is caught and only logged, so a view without a
            // tag produces no item click.
            int position = (int) view.getTag();
            if (onItemClickListener != null) {
                // The AdapterView argument is null, and the row index is passed as both position
                // and id, so listeners must not rely on the parent view.
                onItemClickListener.onItemClick(null, view, position, position);
            }
        } catch (NullPointerException e) {
            LogUtils.debug("tag转换为int 错误");
        }
        
    }
    
    public void setBackgroundResource(int resId) {
        // The background setters only store a drawable, which is applied to the outer layout on
        // the next show. The last setter called wins.
        backgroundDrawable = context.getResources().getDrawable(resId);
    }
    
    public void setBackgroundColor(int color) {
        backgroundDrawable = new ColorDrawable(color);
    }
    
    public void setBackgroundBitmap(Bitmap bitmap) {
        backgroundDrawable = new BitmapDrawable(context.getResources(), bitmap);
    }
    
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    
    public void setDimbackground(boolean dimbackground) {
        this.dimbackground = dimbackground;
    }
    
    /**
     * Stored, not added yet. The view is placed above the items on each show, and calling again
     * replaces the earlier head view.
     */
    public void addHeadView(View headView) {
        this.headView = headView;
    }
    
    public void addFootView(View footView) {
        this.footView = footView;
    }
    
    /**
     * @param left   左内边距
     * @param top    上内边距
     * @param right  右内边距
     * @param bottom 下内边距
     */
    public void setPadding(int left, int top, int right, int bottom) {
        // Padding applies only to the item container, so head and foot views are not inset.
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }
    
    public void show() {
        // Without an adapter nothing is built or shown.
        if (adapter != null) {
            // Emptying the previous tree detaches the reused head and foot views from their old
            // parent. Without this, adding them to the new layout would throw, because a view
            // cannot have two parents.
            if (rootView != null)
                rootView.removeAllViews();
            rootView = new LinearLayout(context);
            rootView.setOrientation(LinearLayout.VERTICAL);
            
            if (headView != null)
                rootView.addView(headView);
            
            contentView = new LinearLayout(context);
            contentView.setPadding(padding[0], padding[1], padding[2], padding[3]);
            contentView.setOrientation(orientation);
            // The background goes on the outer layout, so it spans head, items and foot.
            ViewCompat.setBackground(rootView, backgroundDrawable);
            
            
            for (int i = 0; i < adapter.getCount(); i++) {
                // convertView is always null, so the adapter creates a new view for every row. All
                // rows are built at once, with no recycling.
                View view = adapter.getView(i, null, contentView);
                view.setClickable(true);
                view.setTag(i);
                view.setOnClickListener(this);
                contentView.addView(view);
            }
            rootView.addView(contentView);
            
            if (footView != null)
                rootView.addView(footView);
            
            // A new helper is created on every show, so dismiss() only affects the most recently
            // shown popup.
            popupWindowHelper =
                    new PopupWindowHelper(context,
                            rootView);
            popupWindowHelper.setDimbackground(dimbackground);
            
            // The dismiss listener must be set before showing; setting it afterwards only affects
            // the next popup.
            if (onDismissListener != null) {
                popupWindowHelper.setOnDismissListener(onDismissListener);
            }
            popupWindowHelper.showFromBottom(rootView);
        }
    }
    
    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.onDismissListener = dismissListener;
    }
    
    public void dismiss() {
        if (popupWindowHelper != null) {
            popupWindowHelper.dismiss();
        }
    }
    
    /**
     * Builds the same tree as show(), but showFromViewTop places the popup above v with a vertical
     * offset of offPostionY and a horizontal offset of 0.
     */
    public void showAbove(View v, int offPostionY) {
        if (adapter != null) {
            if (rootView != null)
                rootView.removeAllViews();
            
            rootView = new LinearLayout(context);
            rootView.setOrientation(LinearLayout.VERTICAL);
            
            if (headView != null)
                rootView.addView(headView);
            
            contentView = new LinearLayout(context);
            contentView.setPadding(padding[0], padding[1], padding[2], padding[3]);
            contentView.setOrientation(orientation);
            ViewCompat.setBackground(rootView, backgroundDrawable);
            
            for (int i = 0; i < adapter.getCount(); i++) {
                View view = adapter.getView(i, null, contentView);
                view.setClickable(true);
                view.setTag(i);
                view.setOnClickListener(this);
                contentView.addView(view);
            }
            rootView.addView(contentView);
            
            if (footView != null)
                rootView.addView(footView);
            popupWindowHelper =
                    new PopupWindowHelper(context,
                            rootView);
            popupWindowHelper.setDimbackground(dimbackground);
            
            if (onDismissListener != null) {
                popupWindowHelper.setOnDismissListener(onDismissListener);
            }
            popupWindowHelper.showFromViewTop(v, 0, offPostionY);
        }
    }
}

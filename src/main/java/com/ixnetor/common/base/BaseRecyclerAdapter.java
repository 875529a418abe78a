/*
 * Generic RecyclerView adapter that treats each view type as a layout resource id.
 * onCreateViewHolder inflates that layout either through data binding or plainly and attaches
 * shared click listeners, and onBindViewHolder passes each list item to the typed onBindViewHolder
 * hook. A click is turned into a position through the holder stored as a view tag, corrected for
 * rows that a wrapping adapter adds before this one. The data-editing methods only change the
 * list; callers then call a notify...2 method, which notifies RecyclerView and then the optional
 * OnDataSetChangeCallback.
 */
package com.ixnetor.common.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用RecyclerView通用Adapter
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {
    protected Context mContext;
    /**
     * The list passed to the constructor is kept by reference, so changes made here and by the
     * caller affect the same list.
     */
    protected List<T> mData;
    protected LayoutInflater mInflater;
    private OnDataSetChangeCallback dataSetChangeCallback;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    /**
     * Tag key under which each item view stores its ViewHolder for positionOf.
     */
    private static final int POS_TAG_ID = 1 << 28;

    public BaseRecyclerAdapter(Context ctx) {
        mContext = ctx;
        mInflater = LayoutInflater.from(mContext);
    }

    public BaseRecyclerAdapter(Context ctx, final List<T> data) {
        this(ctx);
        mData = data;
    }

    public List<T> getmData() {
        return mData;
    }

    public Context getContext() {
        return mContext;
    }

    public void clearData() {
        if (null != mData)
            mData.clear();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int resId) {
        ViewDataBinding binding = createDataBinding(resId, viewGroup);
        View view;
        ViewHolder tParseHolder;
        // Without binding, the layout is inflated through onCreateView and holder.binding stays
        // null.
        if (binding == null) {
            view = onCreateView(viewGroup, resId);
            tParseHolder = new ViewHolder(view);
        } else {
            view = binding.getRoot();
            tParseHolder = new ViewHolder(binding);
            onViewBindingCreated(binding, resId);
        }
        // The same two listener objects serve every row; the row is found from the view's tag when
        // it is clicked.
        view.setOnClickListener(mOnClickListener);
        view.setOnLongClickListener(mOnLongClickListener);
        onViewHolderCreated(tParseHolder, resId);
        return tParseHolder;
    }

    //如果是bindAdapter，需要根据 layoutResId(viewType)来设置VariableId
    protected ViewDataBinding createDataBinding(int viewType, ViewGroup viewGroup) {
        // Only binding adapters inflate through DataBindingUtil; the others get null and fall back
        // to onCreateView.
        if (isBindingAdapter()) {
            return DataBindingUtil.inflate(LayoutInflater.from(getContext()), viewType, viewGroup, false);
        }
        return null;
    }

    protected boolean isBindingAdapter() {
        return false;
    }

    public void setDataSetChangeCallback(OnDataSetChangeCallback callback) {
        this.dataSetChangeCallback = callback;
    }

    protected View onCreateView(ViewGroup viewGroup, int resId) {
        return mInflater.inflate(resId, viewGroup, false);
    }

    public void onViewHolderCreated(ViewHolder holder, int viewType) {
    }

    protected void onViewBindingCreated(ViewDataBinding binding, int viewType) {
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int pos) {
        // The tag holds the holder, so clicks report its current adapter position, less the rows
        // that a wrapping adapter (HFRecyclerView, HeaderAndFooterWrapper) puts before this one's.
        viewHolder.itemView.setTag(POS_TAG_ID, viewHolder);
        // Example: with two header rows, position 0 here has adapter position 2, so headCount is
        // 2, and a later click at adapter position 5 reports 3.
        viewHolder.headCount = viewHolder.getAdapterPosition() - pos;
        //如果Adapter实现了bindAdapter，则需要调用executePendingBindings，如果是直接调OnBindViewHolder，则无法及时把数据绑定
        if (isBindingAdapter()) {
            onBindView(viewHolder.binding, pos);
            viewHolder.binding.executePendingBindings();
        }
        // Positions past the end of the list, which occur when a subclass reports more items than
        // mData holds, get a null item.
        if (pos < mData.size()) {
            T data = mData.get(pos);
            onBindViewHolder(viewHolder, data, pos);
        } else {
            onBindViewHolder(viewHolder, null, pos);
        }
    }

    protected void onBindView(ViewDataBinding binding, int pos) {
    }


    //做为模板功能，因为如果viewHolder的nullable Object object参数做为子类泛型对象没有传来，使用时还需要强转。
    public void onBindViewHolder(ViewHolder viewHolder, T item, int pos) {
    }

    public T getItem(int index) {
        // There is no bounds check, so an index out of range throws from the list.
        return mData == null ? null : mData.get(index);
    }

    public void setData(List<T> data) {
        // A null argument leaves the data unchanged; otherwise its elements are copied into the
        // adapter's own list.
        if (data == null) return;
        if (mData == null) mData = new ArrayList<>();
        mData.clear();
        mData.addAll(data);
    }

    public void addData(int pos, T data) {
        if (mData == null) mData = new ArrayList<>();
        // Null items are skipped here, unlike addData(T), which adds them.
        if (null != data) mData.add(pos, data);
    }

    public void addData(T item) {
        if (mData == null) mData = new ArrayList<>();
        mData.add(item);
    }

    public void addData(int pos, List<T> data) {
        if (mData == null) mData = new ArrayList<>();
        mData.addAll(pos, data);
    }

    public void addData(List<T> data) {
        if (mData == null) mData = new ArrayList<>();
        // A null list adds nothing.
        if (data != null)
            mData.addAll(data);
    }

    public boolean removeData(T data) {
        if (null != mData) {
            return mData.remove(data);
        }
        return false;
    }

    public boolean removeData(int pos) {
        // True only when the removed element was non-null; a position out of range throws from the
        // list.
        return null != mData && null != mData.remove(pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Requires onBindViewHolder to have tagged the view. NO_POSITION is returned unchanged, and
     * any other position is shifted back by headCount.
     */
    private static int positionOf(View v) {
        ViewHolder holder = (ViewHolder) v.getTag(POS_TAG_ID);
        int pos = holder.getAdapterPosition();
        return pos == RecyclerView.NO_POSITION ? pos : pos - holder.headCount;
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = positionOf(v);
            // Clicks on rows with no current position, such as a row being removed, are ignored.
            if (pos == RecyclerView.NO_POSITION) return;
            if (null != mOnItemClickListener)
                mOnItemClickListener.onItemClick(v, pos);
        }
    };

    private View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            int pos = positionOf(v);
            if (pos == RecyclerView.NO_POSITION) return false;
            if (null != mOnItemLongClickListener) {
                mOnItemLongClickListener.onItemLongClick(v, pos);
                // The long click counts as handled only when a listener receives it.
                return true;
            }
            return false;
        }
    };

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }


    //刷新Adapter适配器+Callback通知———————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————
    public void notifyDataSetChanged2() {
        // Each of these methods notifies RecyclerView first, then the callback's specific method,
        // then onAllChange; with no callback set, only RecyclerView is told.
        notifyDataSetChanged();
        if (dataSetChangeCallback != null) {
            dataSetChangeCallback.onChanged();
            dataSetChangeCallback.onAllChange();
        }
    }

    public void notifyItemRangeChanged2(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
        if (dataSetChangeCallback != null) {
            dataSetChangeCallback.onItemRangeChanged(positionStart, itemCount);
            dataSetChangeCallback.onAllChange();
        }
    }

    public void notifyItemRangeInserted2(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart, itemCount);
        if (dataSetChangeCallback != null) {
            dataSetChangeCallback.onItemRangeInserted(positionStart, itemCount);
            dataSetChangeCallback.onAllChange();
        }
    }

    public void notifyItemRangeRemoved2(int positionStart, int itemCount) {
        notifyItemRangeRemoved(positionStart, itemCount);
        if (dataSetChangeCallback != null) {
            dataSetChangeCallback.onItemRangeRemoved(positionStart, itemCount);
            dataSetChangeCallback.onAllChange();
        }
    }


    //===========================其它即接口============================================================
    public abstract static class OnDataSetChangeCallback {
        public void onChanged() {

        }

        public void onItemRangeChanged(int positionStart, int itemCount) {

        }

        public void onItemRangeInserted(int positionStart, int itemCount) {

        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {

        }


        public void onAllChange() {

        }
    }


    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        public void onItemLongClick(View view, int position);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only views that were found are cached, so a missing id is searched for again on each
         * call.
         */
        private SparseArray<View> viewMap = new SparseArray<View>();//缓存已查找过的子View
        /**
         * Null for holders built from a plain view.
         */
        public ViewDataBinding binding;
        /**
         * Number of rows a wrapping adapter places before this adapter's first item; set in
         * onBindViewHolder.
         */
        private int headCount;

        public ViewHolder(View item) {
            super(item);
        }

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public View getView(int id) {
            return get(id);
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T get(int resId) {
            View view = viewMap.get(resId);
            if (null == view) {
                view = itemView.findViewById(resId);
                if (null != view)
                    viewMap.put(resId, view);
            }
            return (T) view;
        }

        //==================================================================================
        public void setImageResource(int resId, int imageResId) {
            ImageView imageView = get(resId);
            imageView.setImageResource(imageResId);
        }

    }
}

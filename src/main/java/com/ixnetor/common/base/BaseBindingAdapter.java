/*
 * Builds RecyclerView items from data-binding layouts: subclasses pick a layout for each view type
 * and fill the binding for each position. Each holder carries its binding, and every bind ends by
 * running pending bindings.
 */
package com.ixnetor.common.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@Deprecated
public abstract class BaseBindingAdapter extends RecyclerView.Adapter<BaseBindingAdapter.ViewHolder> {

    private LayoutInflater inflater;

    @Override
    public BaseBindingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            // The inflater comes from the first parent seen and is reused for every later item.
            inflater = LayoutInflater.from(parent.getContext());
        }
        final ViewDataBinding viewDataBinding =
                DataBindingUtil.inflate(inflater, getItemLayoutId(viewType), parent, false);
        ViewHolder holder = new ViewHolder(viewDataBinding);
        // Runs once per created holder, before any bind, for setup that does not depend on
        // position.
        onViewBindingCreated(viewDataBinding, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseBindingAdapter.ViewHolder holder, int position) {
        onBindView(holder.binding, position);
        // Applies the values set in onBindView at once rather than waiting for the next scheduled
        // binding pass.
        holder.binding.executePendingBindings();
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void onBindView(ViewDataBinding binding, int position);

    /**
     * item view create
     *
     * @param binding
     * @param viewType
     */
    protected void onViewBindingCreated(ViewDataBinding binding, int viewType) {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        /**
         * This constructor leaves binding null, and onBindViewHolder reads binding, so holders
         * built this way must not reach that method.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}

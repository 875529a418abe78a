/*
 * Lists the user's name entries, held in a MyNameListBean, in a RecyclerView. setDataByRefresh
 * replaces the whole bean, setDataByLoadMore appends to the list inside the bean already held, and
 * clearData empties that list in place. getItemViewType reports every row as a content row, so
 * each bind goes through setNormalData. That method fills the name view, shows the days left
 * before expiry, and shows one of two state views according to the entry's choice flag. Tapping
 * either state view asks the presenter, cast to MyNamePresenter, to flip that flag for the entry's
 * title id.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.zone.MyNameListBean;
import com.ixnetor.community.ui.biz.zone.presenter.MyNamePresenter;
import com.ixnetor.community.ui.widget.MyGradientStrokeByJoinRoomView;
import com.ixnetor.community.ui.widget.MyNameView;
import com.ixnetor.community.ui.widget.YzTextView;

public class MyNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0:setting   1:myName ListView
    private MyNameListBean mDataList;
    /**
     * Provides the context used for inflating rows and the presenter used by the click handlers.
     */
    private BaseView mBaseView;


    public MyNameAdapter(BaseView baseView) {
        mBaseView = baseView;
    }

    public void setDataByRefresh(MyNameListBean data) {
        // A null bean or a null list is ignored and the old data is kept. An empty list still
        // replaces the old data and leaves no rows.
        if (data != null && data.getList() != null) {
            mDataList = data;
            notifyDataSetChanged();
        }
    }

    public void setDataByLoadMore(MyNameListBean data) {
        // Load-more does nothing until a refresh has stored a bean, and an empty page changes
        // nothing. New entries are appended to the list of the bean from the last refresh, so that
        // list object grows in place.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            if (null != mDataList && mDataList.getList() != null) {
                mDataList.getList().addAll(data.getList());
                notifyDataSetChanged();
            }
        }
    }

    public void clearData() {
        if (null != mDataList && mDataList.getList() != null) {
            // Only the list is emptied and the bean is kept, so a later load-more still has a list
            // to append to.
            mDataList.getList().clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Always TYPE_CONTENT, so every row inflates item_my_name_view and is bound through
     * setNormalData.
     */
    @Override
    public int getItemViewType(int position) {
        return MyNameListBean.TYPE_CONTENT;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == MyNameListBean.TYPE_CONTENT) {
            view = LayoutInflater.from(mBaseView.getContext()).inflate(R.layout.item_my_name_view, parent, false);
        } else {
            view = LayoutInflater.from(mBaseView.getContext()).inflate(R.layout.item_fans_badge_setting_view, parent, false);
        }

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        if (getItemViewType(position) == MyNameListBean.TYPE_CONTENT) {
            setNormalData(itemView, position, getSomeListData(position));
        } else {
            setSettingData(itemView, mDataList);
        }
    }

    @Override
    public int getItemCount() {

        if (mDataList != null && mDataList.getList() != null) {
            return mDataList.getList().size();
        }
        return 0;
    }

    private void setSettingData(View convertView, final MyNameListBean data) {
        if (convertView != null && data != null) {
            final YzTextView tvSetting = (YzTextView) convertView.findViewById(R.id.tv_setting);
            tvSetting.setText(ResourceUtils.getString(R.string.not_show_honor_name));
            tvSetting.setSelected(data.getShow() != 1);
        }
    }


    private MyNameListBean.ListEntity getSomeListData(int position) {
        if (mDataList != null && mDataList.getList() != null) {
            // A missing or empty list gives null, which setNormalData treats as nothing to bind.
            if (mDataList.getList().size() > 0) {
                return mDataList.getList().get(position);
            }
        }
        return null;
    }


    /**
     * True only when a list is held and it has at least one entry.
     */
    public boolean currentHasData() {
        if (null != mDataList && mDataList.getList() != null) {
            return mDataList.getList().size() > 0;
        }
        return false;
    }

    private void setNormalData(View convertView, int position, final MyNameListBean.ListEntity data) {
        if (convertView != null && data != null) {
            //获取item 某个控件
            final RelativeLayout ryRoot = (RelativeLayout) convertView.findViewById(R.id.ry_root);
            final MyNameView myName = (MyNameView) convertView.findViewById(R.id.my_name);
            final YzTextView restTime = (YzTextView) convertView.findViewById(R.id.tv_rest_time);
            final MyGradientStrokeByJoinRoomView isChecked = (MyGradientStrokeByJoinRoomView) convertView.findViewById(R.id.check_state);
            final MyGradientStrokeByJoinRoomView isUnCheck = (MyGradientStrokeByJoinRoomView) convertView.findViewById(R.id.uncheck_state);
            myName.setData(data);
            setTime(data, restTime);
            //设置item 某个控件点击事件
            isUnCheck.setVisibility(data.getChoice() == 1 ? View.VISIBLE : View.INVISIBLE);
            isChecked.setVisibility(data.getChoice() == 1 ? View.INVISIBLE : View.VISIBLE);

            // Both listeners send the same request, whose new choice is the opposite of the
            // entry's current one: 1 becomes 0 and any other value becomes 1. The entry object
            // itself is passed along with its title id.
            isChecked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MyNamePresenter) mBaseView.getPresenter()).requestRefreshSelectMyName(data.getTitleid(), data.getChoice() == 1 ? 0 : 1, data);
                }
            });

            isUnCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MyNamePresenter) mBaseView.getPresenter()).requestRefreshSelectMyName(data.getTitleid(), data.getChoice() == 1 ? 0 : 1, data);
                }
            });
        }
    }

    private void setTime(MyNameListBean.ListEntity data, YzTextView restTime) {
        // The label is hidden first so that a recycled row cannot keep the text of the entry it
        // showed before.
        restTime.setVisibility(View.INVISIBLE);
        // Both timestamps must be positive before anything is shown. The remaining days come from
        // expdate minus systemtime, converted by DateUtils.millSecondsToDay. Only a positive day
        // count is displayed; zero or a negative result leaves the label hidden.
        if (data != null && data.getSystemtime() > 0 && data.getExpdate() > 0) {
            int restDay = DateUtils.millSecondsToDay(data.getExpdate() - data.getSystemtime());
            if (restDay > 0) {
                restTime.setText(String.format(ResourceUtils.getString(R.string.my_name_resut_day), restDay));
                restTime.setVisibility(View.VISIBLE);
            }
        }
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }


}

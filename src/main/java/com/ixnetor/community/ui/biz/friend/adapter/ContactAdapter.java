/*
 * Shows phone contacts in a sticky-header list grouped by first letter, in one of two modes:
 * normal mode, where a label button invites a contact by SMS or opens the add-friend check, and
 * selection mode, where checkboxes collect contacts. onViewHolderCreated sets fixed visibility and
 * wires both clickable views to one shared listener. onBindViewHolder fills each row and stores
 * its position in the view tags, which the listener reads to route to onLabelViewClick or
 * onChooseChanged. Checked state lives in mCheckMap by position and is mirrored in
 * mChoosedContacts; both check() and checkbox clicks update the two together and tell the
 * registered listener.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ContactEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment;
import com.ixnetor.community.ui.widget.FaceImageView;
import com.ixnetor.community.ui.widget.SexStarAgeView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends BaseRecyclerAdapter<ContactEntity> implements StickyRecyclerHeadersAdapter<BaseRecyclerAdapter.ViewHolder> {
    public  ContactAdapter(Context context) {
        super(context);
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the hash of the first-letter string, so every "A" row gets the same id;
        // the sticky-header library only joins rows under one header when they sit next to each
        // other with equal ids.
        return getItem(position).getFirstLetter().hashCode();
    }

    @Override
    public void onBindHeaderViewHolder(ViewHolder holder, int position) {
        ((YzTextView) holder.get(R.id.tv_name)).setText(getItem(position).getFirstLetter());
    }


    @Override
    public void onViewHolderCreated(ViewHolder holder, int position) {
        // These settings run once per created holder, not per bind; bind later overrides the head
        // view, label and sex/star/age visibility for each row.
        holder.get(R.id.circle_tv_user_grade).setVisibility(View.GONE);
        holder.get(R.id.head_view).setVisibility(View.GONE);
        holder.get(R.id.tv_subtitle).setVisibility(View.VISIBLE);
        holder.get(R.id.view_sex_star_age).setVisibility(View.GONE);
        holder.get(R.id.tv_time).setVisibility(View.GONE);
        ((YzTextView) holder.get(R.id.tv_subtitle)).setTextColor(ResourceUtils.getColor(R.color.gray11_color));
        holder.get(R.id.label_view).setVisibility(View.VISIBLE);
        // Both clickable views share mOnClickListener, which tells them apart by view id and takes
        // the row position from the tag set in bind.
        holder.get(R.id.label_view).setOnClickListener(mOnClickListener);
        holder.get(R.id.checkbox).setOnClickListener(mOnClickListener);
    }

    @Override
    public ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final ContactEntity item, int position) {
        FaceImageView headView = (FaceImageView) holder.get(R.id.head_view);
        TextView tvName = (TextView) holder.get(R.id.tv_name);
        TextView tvSubTitle = (TextView) holder.get(R.id.tv_subtitle);
        SexStarAgeView viewSexStarAge = (SexStarAgeView) holder.get(R.id.view_sex_star_age);

        TextView labelView = (TextView) holder.get(R.id.label_view);
        CheckBox checkBox = (CheckBox) holder.get(R.id.checkbox);

        // Tags are rewritten on every bind because a recycled holder may now show a different
        // position.
        labelView.setTag(position);
        labelView.setVisibility(View.VISIBLE);
        checkBox.setTag(position);

        // STATE_NONE has no uid or avatar and is invited by SMS, STATE_FRIENDS shows "invite", any
        // other value shows "add friend".
        if (item.getState() == ContactEntity.STATE_NONE) {
            headView.setVisibility(View.GONE);
            labelView.setText(ResourceUtils.getString(R.string.invite));
            tvName.setText(item.getDisplayName());
        } else {
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getMiddleSizePic(item.getFace()), headView, -1);
            headView.setVisibility(View.VISIBLE);
            // For a contact named Tom with uid 1001 this shows "Tom(ID:1001)".
            tvName.setText(item.getDisplayName() + "(ID:" + item.getUid() + ")");
            if (item.getState() == ContactEntity.STATE_FRIENDS) {
                labelView.setText(ResourceUtils.getString(R.string.invite));
            } else {
                labelView.setText(ResourceUtils.getString(R.string.add__friend));
            }
        }

        if (StringUtils.isEmpty(item.getConstellation())) {
            viewSexStarAge.setVisibility(View.GONE);
        } else {
            viewSexStarAge.setVisibility(View.VISIBLE);
            viewSexStarAge.setSexDrawable(item.getSex());
            // The int age becomes a string by concatenation with "".
            viewSexStarAge.setAgeAndConstellationText(item.getAge() + "", item.getConstellation());
        }

        tvSubTitle.setText(item.getPhone());

        // Normal mode: label shown except for STATE_FRIENDS, checkbox hidden. Selection mode:
        // checkbox shown except for STATE_NOT_FRIEND, label hidden.
        if (state == 0) {
            if (item.getState() == ContactEntity.STATE_FRIENDS) {
                labelView.setVisibility(View.GONE);
            } else {
                labelView.setVisibility(View.VISIBLE);
            }
            checkBox.setVisibility(View.GONE);
        } else {
            if (item.getState() == ContactEntity.STATE_NOT_FRIEND) {
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
            }
            labelView.setVisibility(View.GONE);
            // The checked state comes back from mCheckMap, defaulting to false, so a recycled
            // checkbox does not keep another row's tick.
            checkBox.setChecked(mCheckMap.get(position, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id serves as the view type, so every contact row has the same type.
        return R.layout.item_contacts;
    }

    /**
     * 0普通状态，１选择状态
     */
    private int state = 0;


    /**
     * A full rebind happens only on a real change, since every visible row has to swap its label
     * for a checkbox or back.
     */
    public void setState(int state) {
        if (this.state != state) {
            this.state = state;
            notifyDataSetChanged();
        }
    }

    public int getState() {
        return state;
    }

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    /**
     * Checked flags keyed by adapter position; mChoosedContacts holds the matching entities in the
     * order they were checked.
     */
    private SparseArray<Boolean> mCheckMap = new SparseArray<>();

    public List<ContactEntity> getChoosedContacts() {
        return mChoosedContacts;
    }

    private List<ContactEntity> mChoosedContacts = new ArrayList<>();

    /**
     * Toggles the flag for pos, e.g. pos 3 unset becomes true and its contact is appended, and a
     * second call sets false and removes it; notifyItemChanged then rebinds the row so its
     * checkbox shows the new state.
     */
    public void check(int pos) {
        if (mCheckMap.get(pos, false)) {
            mCheckMap.put(pos, false);
        } else {
            mCheckMap.put(pos, true);
        }
        if (mCheckMap.get(pos)) {
            mChoosedContacts.add(getItem(pos));
        } else {
            mChoosedContacts.remove(getItem(pos));
        }
        if (onCheckedChangeListener != null) {
            // No button exists for a toggle made in code, so the listener gets null as the button.
            onCheckedChangeListener.onCheckedChanged(null, mCheckMap.get(pos));
        }
        notifyItemChanged(pos);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the Integer position set in onBindViewHolder, unboxed here.
            final int position = (int) v.getTag();
            switch (v.getId()) {
                case R.id.label_view:   // 通讯录好友验证页
                    onLabelViewClick(position);

                    break;
                case R.id.checkbox:
                    onChooseChanged((CheckBox) v, position);
                    break;
            }
        }
    };

    private void onLabelViewClick(final int position) {
        final ContactEntity item = getItem(position);
        if (item.getState() == ContactEntity.STATE_NONE) {
            // Only STATE_NONE sends the SMS invite; the report request's result is just logged, and
            // a failure does not undo the SMS.
            SystemTool.sendSMS(mContext, item.getPhone(), mContext.getResources().getString(R.string.sms_invite_friend) + "http://www.invite-site.example");
            //... 短信上报
            HttpUtils.requestFriendUpSms(item.getPhone(), 0).subscribe(new RxCallbackSubscriber<BaseBean>() {
                @Override
                public void onSuccess(BaseBean model) {
                    LogUtils.debug("短信上报成功");
                }

                @Override
                public void onException(Throwable exception) {
                    LogUtils.debug("短信上报失败");
                }
            });
        } else if (item.getState() == ContactEntity.STATE_NOT_FRIEND) {
            // Only STATE_NOT_FRIEND opens the verification page, which needs mContext to be a
            // BaseView; a click in any other state, including STATE_FRIENDS, does nothing.
            AddFriendVerifyInfoFragment.start((BaseView)mContext,item.getUid());
        }
    }

    private void onChooseChanged(final CheckBox checkBox, int position) {
        // A CheckBox toggles itself before its click listener runs, so isChecked() already holds
        // the new value, and no rebind is needed because the view already shows it.
        mCheckMap.put(position, checkBox.isChecked());
        if (checkBox.isChecked()) {
            mChoosedContacts.add(getItem(position));
        } else {
            mChoosedContacts.remove(getItem(position));
        }
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(checkBox, checkBox.isChecked());
        }
    }
}

/*
 * Fills RecyclerView rows from a list of user entries through data binding, using one row layout
 * for every view type. onBindView passes each row its user, the presenter and its position as
 * binding variables. onBindViewHolder runs the base class binding first, then finds the grade
 * circle and level image in the row and fills them from the same user. Both the list and the
 * presenter are kept by reference from the constructor.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.UserEntity;
import com.ixnetor.community.ui.biz.zone.contract.FenSiContract$Presenter;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.util.LevelManagerUtils;

import java.util.List;

public class FenSiAdapter extends BaseBindingAdapter{
    private List<UserEntity> mUserList;
    private FenSiContract$Presenter presenter;

    private CircleTextView circleTextView;
    private YzImageView rich_level_view;
    public FenSiAdapter(List<UserEntity>userList,FenSiContract$Presenter presenter){
        mUserList = userList;
        this.presenter = presenter;

    }
    @Override
    public BaseBindingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates unchanged to the base class; the row layout it uses comes from
        // getItemLayoutId.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return   R.layout.item_zone_fensi_layout;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int Position) {
        // data binding variable ids: user entity, presenter, position
        binding.setVariable(54, mUserList.get(Position));
        binding.setVariable(17, presenter);
        binding.setVariable(27, Position);
    }
    @Override
    public void onBindViewHolder(BaseBindingAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // These views are stored in fields, so after each bind the fields point at the row bound
        // most recently.
        circleTextView = (CircleTextView) holder.binding.getRoot()
                .findViewById(R.id.circle_tv_user_grade);
        rich_level_view = (YzImageView) holder.binding.getRoot().findViewById(
                R.id.rich_level_view);
        RichBgWithIconView richBgWithIconView = (RichBgWithIconView) holder.binding.getRoot().findViewById(
                R.id.fensi_rich_bg_with_icon);

        // Prefixing "" turns the number into text. getLev feeds the grade circle, while getLevel
        // drives the level icon.
        circleTextView.setTextContent("" + mUserList.get(position).getLev());
        LevelManagerUtils.getInstance().updateLevelUiIcon(mUserList.get(position).getLevel(),rich_level_view);

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mUserList == null? 0:mUserList.size() ;
    }
}

/*
 * Shows the contacts in a list with sticky section headers and lets the user pick several of them
 * to invite by SMS. A mode value, 0 or 1, is stored on ContactAdapter. It comes from the
 * "extra_state" argument, is applied by changeState and is flipped by the title bar's right
 * button. Only in mode 1 do item clicks check contacts. Each check change refreshes the invite
 * button's count and visibility, the invite button hands the adapter's chosen contacts to the
 * presenter, and the presenter reports back through onLoadContactsResult and onSendSmsResult.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.jakewharton.rxbinding.view.RxView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentContactBinding;
import com.ixnetor.community.entity.biz.ContactEntity;
import com.ixnetor.community.ui.biz.friend.adapter.ContactAdapter;
import com.ixnetor.community.ui.biz.friend.contract.ContactContract$View;
import com.ixnetor.community.ui.biz.friend.model.ContactModel;
import com.ixnetor.community.ui.biz.friend.presenter.ContactPresenter;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

import rx.functions.Action1;

public class ContactFragment extends YzBaseFragment<FragmentContactBinding, ContactModel, ContactPresenter> implements ContactContract$View{

    private ContactAdapter mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing arguments bundle falls back to mode 0.
        Bundle extras = getIntent().getArguments();
        int state = extras != null ? extras.getInt("extra_state") : 0;
        mAdapter = new ContactAdapter(activity);
        binding.rvContacts.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The decoration draws section headers from the same adapter that supplies the rows.
        binding.rvContacts.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        binding.rvContacts.setAdapter(mAdapter);

        // Runs after mAdapter is built, because changeState reads the adapter's chosen contacts
        // and stores the mode on it.
        changeState(state);

        binding.yzTitleBar.getLeftView().setOnClickListener(view -> finish());
        binding.yzTitleBar.getRightView().setOnClickListener(view -> toggleState());
        mAdapter.setOnCheckedChangeListener(mOnContactCheckedListener);
        // The chosen list is read at click time; the checked listener below hides this button
        // whenever that list becomes empty.
        RxView.clicks(binding.tvInvite).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                presenter.sendSms(mAdapter.getChoosedContacts());
            }
        });
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ContactEntity item = mAdapter.getItem(position);
                // only in multi-select state, and only for contacts whose state is neither
                // STATE_FRIENDS nor STATE_NOT_FRIEND
                if (mAdapter.getState() == 1
                        && item.getState() != ContactEntity.STATE_FRIENDS
                        && item.getState() != ContactEntity.STATE_NOT_FRIEND){
                    mAdapter.check(position);
                }
            }
        });
        // Loading starts only after the adapter and listeners are in place, so the result callback
        // finds them ready.
        presenter.loadContacts();
    }


    /**
     * Keeps the invite label in step with the selection: three checked contacts give the invite
     * string followed by "(3)" and a visible button, and the last uncheck hides it. It ignores
     * which button changed and recounts the adapter's whole chosen list.
     */
    private CompoundButton.OnCheckedChangeListener mOnContactCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            binding.tvInvite.setText(ResourceUtils.getString(R.string.invite) + "(" + mAdapter.getChoosedContacts().size() + ")");
            if (mAdapter.getChoosedContacts().isEmpty()){
                binding.tvInvite.setVisibility(View.GONE);
            }else {
                binding.tvInvite.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onLoadContactsResult(boolean success, List<ContactEntity> data) {
        // Branches only on whether data has items, not on success. CollectionUtils.isNotEmpty
        // treats null as empty, so a load with null data shows the empty view, while a non-empty
        // result replaces the adapter data and redraws it.
        if (CollectionUtils.isNotEmpty(data)){
            binding.rvContacts.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            mAdapter.setData(data);
            mAdapter.notifyDataSetChanged();
        }else {
            binding.rvContacts.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSendSmsResult(boolean success) {
        // Only logs at debug level; the UI and the selection are left unchanged either way.
        if (success){
            LogUtils.debug("批量邀请成功");
        }else {
            LogUtils.debug("批量邀请失败");
        }
    }

    /**
     * Mode 0 labels the right button with the multi-select string and hides the invite button. Any
     * other value labels it single-select and shows the invite button only if contacts are already
     * checked, so a selection kept from an earlier pass reappears. The adapter receives the new
     * mode last.
     */
    private void changeState(int state){
        if (state == 0){
            binding.yzTitleBar.setRightText(ResourceUtils.getString(R.string.contact_multi_select));
            binding.tvInvite.setVisibility(View.GONE);
        }else {
            binding.yzTitleBar.setRightText(ResourceUtils.getString(R.string.contact_single_select));
            if (!mAdapter.getChoosedContacts().isEmpty()){
                binding.tvInvite.setVisibility(View.VISIBLE);
            }
        }
        mAdapter.setState(state);
    }

    /**
     * Maps 0 to 1 and every other value to 0, so a mode outside 0 and 1 from the arguments becomes
     * 0 on the first press.
     */
    private void toggleState(){
        int state = mAdapter.getState();
        if (state == 0){
            state = 1;
        }else {
            state = 0;
        }
        changeState(state);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact;
    }
}

/*
 * Lists YzGfMessage push entries for one message type, which is taken from the "extraMsgType"
 * intent extra. The static helpers build FragmentIntents that carry that extra, and initExtra
 * stores it. initView loads data for the type and picks the title, and getYzMsgType reports the
 * type to the view contract. Loaded pages go to the top and received entries are appended. Tapping
 * an entry reports push reach before opening any url it carries, and type 15 also shows a link to
 * a past-messages web page.
 */
package com.ixnetor.community.ui.biz.yzmsg.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.CommonConfig;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentYzSystemMessageBinding;
import com.ixnetor.community.entity.im.msgpush.YzGfMessage;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.PushReachStaticsHelper;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.yzmsg.adapter.YzGuanFangAdapter;
import com.ixnetor.community.ui.biz.yzmsg.contract.YzGuanFangContract$View;
import com.ixnetor.community.ui.biz.yzmsg.model.YzGuanFangModel;
import com.ixnetor.community.ui.biz.yzmsg.presenter.YzGuanFangPresenter;

import java.util.List;

public class YzGuanFangFragment extends BaseYzSystemMessageFragment<FragmentYzSystemMessageBinding, YzGuanFangModel,
        YzGuanFangPresenter> implements YzGuanFangContract$View {
    private YzGuanFangAdapter mAdapter;
    /**
     * 14 is only the starting value; initExtra overwrites it with the "extraMsgType" value.
     */
    private int yzMsgType = 14;


    /**
     * Opens this fragment from any BaseView for the given type.
     */
    public static void start(BaseView baseView, int msgType) {
        baseView.startFragment(getYzGuanfangFragmentIntent(msgType));
    }

    /**
     * A fixed form of getYzGuanfangFragmentIntent for type 15, the type that shows the
     * past-messages link and the yabo_chat_with title.
     */
    public static FragmentIntent getYaboWithChatFragmentIntent() {
        FragmentIntent intent = new FragmentIntent(YzGuanFangFragment.class);
        intent.putInt("extraMsgType", 15);
        return intent;
    }

    public static FragmentIntent getYzGuanfangFragmentIntent(int msgType) {
        FragmentIntent intent = new FragmentIntent(YzGuanFangFragment.class);
        intent.putInt("extraMsgType", msgType);
        return intent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        presenter.loadData(yzMsgType);
        // Only type 14 gets the ixnetor_gf title; every other type uses yabo_chat_with.
        binding.yzTitleBar.setTitleText(getResString(yzMsgType == 14 ? R.string.ixnetor_gf : R
                .string
                .yabo_chat_with));
        // The past-messages link is made visible only for type 15, but the click listener below is
        // attached for every type.
        if (yzMsgType == 15) {
            binding.yztvYaboChatWithPast.setVisibility(View.VISIBLE);
        }
        binding.yztvYaboChatWithPast.setOnClickListener(onClickListener);
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        // initView, refresh and getYzMsgType all use the value read here.
        yzMsgType = intent.getInt("extraMsgType");
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.yztv_yabo_chat_with_past) {
                // 跳转到以前的信息界面
                String url = CommonConfig.DEBUG_MODE ? HttpUrls.URL_DEBUG_YABO_CHAT_WITH_PAST :
                        HttpUrls.URL_YABO_CHAT_WITH_PAST;
                GoWebHelper.getInstance().goWebDefault(YzGuanFangFragment.this, url, false);
            }
        }
    };

    @Override
    public void onLoadDataResult(boolean result, List<YzGfMessage.PushInfoEntity> data) {
        if (result) {
            // A loaded page is inserted at index 0 ahead of existing entries, and the refresh
            // indicator is finished only on success.
            mAdapter.addData(0, data);
            mAdapter.notifyItemRangeInserted(0, data.size());
            binding.tkRefresh.finishRefreshing();
        }
    }

    @Override
    public void onReceivedData(YzGfMessage.PushInfoEntity entity) {
        // A received entry is appended and notified at the new last index; unlike the other two
        // system message screens, this one does not scroll to it.
        mAdapter.addData(entity);
        mAdapter.notifyItemInserted(mAdapter.getItemCount() - 1);
    }

    @Override
    public int getYzMsgType() {
        return yzMsgType;
    }

    private class OnGuanfanItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            YzGfMessage.PushInfoEntity data = mAdapter.getItem(position);
            // 上报推送服务到达率
            PushReachStaticsHelper.getInstance().pushReachStatics(data.pushid, 2);
            if (StringUtils.isNotEmpty(data.url)) {
                GoWebHelper.getInstance().goWebWithShare(YzGuanFangFragment.this, data.url, 5, true, 0);
            }
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter and its click listener are created once and reused on later calls.
        if (mAdapter == null) {
            mAdapter = new YzGuanFangAdapter(activity);
            mAdapter.setOnItemClickListener(new OnGuanfanItemClickListener());
        }
        return mAdapter;
    }

    @Override
    protected void refresh() {
        // Refresh reloads the same message type that initView loaded.
        presenter.loadData(yzMsgType);
    }
}

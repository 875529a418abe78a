/*
 * Shows the hongbao notice list. initView starts the presenter's loads and shows a settings icon
 * that opens YbHongBaoNoticeSettingFragment. The adapter's tips click opens a dialog built from
 * the held waitTime and validTime. Loaded batches go to the top of the list and received notices
 * to the bottom, and both can set those times. Tapping a notice opens its room; a notice keyed
 * "-1000" also marks up to three new-user push notices as clicked and then asks the presenter to
 * update.
 */
package com.ixnetor.community.ui.biz.yzmsg.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentYzSystemMessageBinding;
import com.ixnetor.community.entity.im.msgpush.YbHongbaoNoticeMessage;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.ui.biz.yzmsg.adapter.YbHongbaoNoticeAdapter;
import com.ixnetor.community.ui.biz.yzmsg.contract.YbHongbaoNoticeContract$View;
import com.ixnetor.community.ui.biz.yzmsg.model.YbHongbaoNoticeModel;
import com.ixnetor.community.ui.biz.yzmsg.presenter.YbHongbaoNoticePresenter;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.CustomDialogUtils;

import java.util.List;

public class YbHongBaoNoticeFragment extends BaseYzSystemMessageFragment<FragmentYzSystemMessageBinding,
        YbHongbaoNoticeModel, YbHongbaoNoticePresenter> implements YbHongbaoNoticeContract$View {
    private YbHongbaoNoticeAdapter adapter;
    /**
     * waitTime and validTime start at 0; while both are 0 or less, the tips click shows nothing.
     */
    private int waitTime;
    private int validTime;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Loads the list; the wait and valid times used by the tips dialog come with its notices.
        presenter.loadData();
        presenter.getHongbaoTime();
        binding.yzTitleBar.setTitleText(getResString(R.string.yabo_hongbao));
        binding.yzivHongbaoSetting.setVisibility(View.VISIBLE);
        initEvent();
    }

    private void initEvent() {
        binding.yzivHongbaoSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到设置界面
                startFragment(new FragmentIntent(YbHongBaoNoticeSettingFragment.class));
            }
        });
    }


    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter and its item listener are created once, but the tips listener below is set
        // again on every call.
        if (adapter == null) {
            adapter = new YbHongbaoNoticeAdapter(getContext());
            adapter.setOnItemClickListener(new YbHongBaoOnItemClickListener());
        }
        adapter.setTipsOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 抢红包的时间有说明
                if (waitTime <= 0 && validTime <= 0) {
                    return;
                }
                // The template's literal #WaitTime and #ValidTiem placeholders are replaced, so
                // their spelling must match the string resource; with waitTime 5 and validTime 30,
                // the text shows 5 and 30.
                String tips = ResourceUtils.getString(R.string.yabo_hongbao_list_item_tips).replace("#WaitTime",
                        waitTime + "").replace("#ValidTiem",
                        validTime + "");
                View.OnClickListener l = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling by the same DialogID passed to showDialog below closes this
                        // dialog.
                        cancelDialog(DialogID.ZHAIXIN_HONGBAO_LIST_ITEM_TIPS);
                    }
                };
                dialog = CustomDialogUtils.showLongTextSingleButtonDialog(getContext(), null, tips, 14, 14, Gravity
                                .CENTER,
                        ResourceUtils.getString(R.string.yabo_hongbao_list_item_tips_know), ResourceUtils.getColor
                                (R.color.blue_text_color), ResourceUtils.getColor(R.color.black_text_color), l);
                showDialog(dialog, DialogID.ZHAIXIN_HONGBAO_LIST_ITEM_TIPS);
            }
        });
        return adapter;
    }


    @Override
    protected void refresh() {
        presenter.loadData();
    }

    @Override
    public void onLoadDataResult(boolean result, List<YbHongbaoNoticeMessage> data) {
        if (result) {
            // Loaded notices are inserted at index 0, ahead of those already listed, and the same
            // range is notified; an empty list inserts nothing.
            adapter.addData(0, data);
            adapter.notifyItemRangeInserted(0, data.size());
            // finishRefreshing runs only on a successful load.
            binding.tkRefresh.finishRefreshing();
            // Until times are held, they are taken from the newest loaded notice that carries them.
            for (int i = data.size() - 1; i >= 0 && waitTime <= 0 && validTime <= 0; i--) {
                // Example: with both held times at 0, a last notice whose times give 0, and a
                // previous notice with waitTime "5", the first pass sets both to 0, the second
                // sets waitTime to 5, and the loop stops.
                waitTime = StringUtils.toInt(data.get(i).waitTime, 0);
                validTime = StringUtils.toInt(data.get(i).validTime, 0);
            }
        }
    }


    @Override
    public void onReceivedMsg(YbHongbaoNoticeMessage msg) {
        // A received notice is appended, then notified and scrolled to at the new last index; with
        // 7 items after adding, both use position 6.
        adapter.addData(msg);
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
        binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        // A live notice's times replace those held; one without them keeps them.
        waitTime = StringUtils.toInt(msg.waitTime, waitTime);
        validTime = StringUtils.toInt(msg.validTime, validTime);
    }


    public class YbHongBaoOnItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            YbHongbaoNoticeMessage message = adapter.getItem(position);
            // roomid must parse as an int, because Integer.valueOf throws otherwise. Notices keyed
            // "-1000" pass -1 where others pass 0, and they also mark new-user notices.
            if (message.key.equals("-1000")) {
                BusinessHelper.getInstance().goNormalRoom(getBaseActivity(), new RoomLiveEntity.Builder().roomId
                                (Integer.valueOf(message.roomid)).build(), "", null, null, -1,
                        false, 0);
                // i counts marks starting at 1 and is checked before each mark, so at most the
                // first three new-user push notices in list order are updated.
                int i = 1;
                for (int j = 0; j < adapter.getItemCount(); j++) {
                    YbHongbaoNoticeMessage msg = adapter.getItem(j);
                    if (msg.isNewUserHongbaoPushMsg()) {
                        if (i > 3) {
                            break;
                        }
                        // The entry at j is replaced by the value setNewUserClickedHongbaoMsg
                        // returns.
                        adapter.updateItem(j, msg.setNewUserClickedHongbaoMsg());
                        i++;
                    }
                }
                // updateData runs only after the marks are in the adapter.
                presenter.updateData();

            } else {
                BusinessHelper.getInstance().goNormalRoom(getBaseActivity(), new RoomLiveEntity.Builder().roomId
                                (Integer.valueOf(message.roomid)).build(), "", null, null, 0,
                        false, 0);
            }
        }
    }

}

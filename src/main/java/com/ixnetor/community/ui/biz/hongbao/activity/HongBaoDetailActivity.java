/*
 * Shows the details of one HongbaoInfo passed in the intent under "extra_hongbao_info". A header
 * view holds the sender's face, message, type label and summary, and a list below shows one row
 * per member who grabbed a share. The header is inflated and its text views are looked up before
 * they are filled in. When every share has been grabbed, the member with the largest amount is
 * flagged as lucky. The header's animated block plays a scale animation once, just before it is
 * first drawn.
 */
package com.ixnetor.community.ui.biz.hongbao.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.ui.widget.CommonAdapter;
import com.ixnetor.common.util.AnimatorUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.UnitUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ActivityHongBaoDetailBinding;
import com.ixnetor.community.entity.im.room.HongbaoDetail.HongbaoInfo;
import com.ixnetor.community.entity.im.room.HongbaoDetail.HongbaoInfo.MemberEntity;
import com.ixnetor.community.ui.widget.FaceImageView;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.UiTool;

import java.util.List;

public class HongBaoDetailActivity extends
        BaseActivity<ActivityHongBaoDetailBinding, NullModel, NullPresenter> {

    private FaceImageView                             face;
    private View                                      animatLayoutView;
    private TextView                                  tv_summary;
    private TextView                                  tv_msg;
    private TextView                                  tv_type;
    private TextView                                  tv_host;
    private CommonAdapter<HongbaoInfo.MemberEntity> adapter;
    private HongbaoInfo hongbaoInfo;

    /**
     * Set from the data binding in initView before addHeader uses it.
     */
    ListView listview;

    /**
     * Only a click on the title bar's left button does anything: it closes the screen.
     */
    public void onTitlebarClick(int where) {
        if (where == YZTitleBar.CLICK_ID_LEFT) {
            finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binds this activity as the layout's view model, so the layout can call its public
        // methods.
        binding.setViewModel(this);
        hongbaoInfo = getIntent().getParcelableExtra("extra_hongbao_info");
        // With no info in the intent, the screen stays on its bare layout and nothing is filled in
        // or wired.
        if (hongbaoInfo == null)
            return;
        listview = binding.listview;
        // Must run before setAdapter. addHeader assigns face and the text views used below, and
        // older Android versions require ListView header views to be added before the adapter is
        // set.
        addHeader();
        adapter = new CommonAdapter<HongbaoInfo.MemberEntity>(context) {
            @Override
            protected void updateItemView(ViewHolder viewHolder, MemberEntity memberEntity, int position) {
                FaceImageView face = viewHolder.get(R.id.face);
                TextView tv_name = viewHolder.get(R.id.tv_name);
                TextView isthelucky = viewHolder.get(R.id.tv_lucky);
                // The lucky tag is shown only when the member is flagged and from is not 1.
                isthelucky.setVisibility(memberEntity.isLucky ? View.VISIBLE : View.GONE);
                if (hongbaoInfo.from == 1) {
                    isthelucky.setVisibility(View.GONE);
                }
                TextView subtitle = viewHolder.get(R.id.tv_subtitle);
                TextView chengzuan = viewHolder.get(R.id.tv_chengzuan);
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(memberEntity.face), face);
                // Formats the member's amount with UnitUtils.formatFloat and adds a fixed unit
                // suffix.
                chengzuan.setText(UnitUtils.formatFloat(memberEntity.num) + "银币");
                tv_name.setText(memberEntity.nickname);
                subtitle.setText(memberEntity.grabtime);
            }

            @Override
            public int getItemViewType(int position) {
                // Every row reports the same layout resource id as its view type.
                return R.layout.list_item_red_packet_detail;
            }
        };
        adapter.setData(hongbaoInfo.list);
        listview.setAdapter(adapter);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic( hongbaoInfo.face),face);
        // Only hides the summary; its text is still set below.
        if (hongbaoInfo.from == 1) {
            tv_summary.setVisibility(View.GONE);
        }

        // When every share is taken, the summary shows the total count and useTime formatted by
        // second2Hours, and the largest amount is flagged. Otherwise it shows grabbed over total.
        // For example, grabnum 3 and num 5 give a summary ending in 3/5.
        if (hongbaoInfo.grabnum == hongbaoInfo.num) {
            tv_summary.setText(hongbaoInfo.num + "个红包，在" + UnitUtils.second2Hours(hongbaoInfo.useTime) + "被抢完");
            setLuckyBoy(hongbaoInfo.list);
        } else {
            tv_summary.setText("已领取" + hongbaoInfo.grabnum + "/" + hongbaoInfo.num);
        }
        tv_msg.setText(hongbaoInfo.msg);
        // Type 1 gets one label. Any other type gets a second label when from is 1 and a third
        // label otherwise.
        if (hongbaoInfo.type == 1) {
            tv_type.setText("令");
        } else {
            if (hongbaoInfo.from == 1) {
                tv_type.setText("普");
            } else {
                tv_type.setText("随");
            }
        }
        tv_host.setText(hongbaoInfo.nickname);
    }

    /**
     * Starts from a fresh MemberEntity and keeps each entry whose num is strictly greater than the
     * best so far. With nums 2, 5, 5 the entry at index 1 is flagged, because a tie does not
     * replace the earlier one.
     */
    private void setLuckyBoy(List<MemberEntity> list) {
        MemberEntity    memberEntity;
        memberEntity = new MemberEntity();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).num > memberEntity.num) {
                memberEntity = list.get(i);
            }
        }
        memberEntity.isLucky = true;
    }
    private void addHeader() {
        // Inflated with no parent because ListView.addHeaderView attaches it.
        View   headerView =  LayoutInflater.from(this).inflate(R.layout.view_red_packets_detail_top,null);
        face = (FaceImageView) headerView.findViewById(R.id.face);
        animatLayoutView = headerView.findViewById(R.id.ll_animat_layout);
        tv_summary = (TextView) headerView.findViewById(R.id.tv_summary);
        tv_msg = (TextView) headerView.findViewById(R.id.tv_msg);
        tv_type = (TextView) headerView.findViewById(R.id.tv_type);
        tv_host = (TextView) headerView.findViewById(R.id.tv_host);
        listview.addHeaderView(headerView);
       animatLayoutView
                .getViewTreeObserver()
                .addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // Removes the listener first so the animation runs only on the
                                // first pre-draw, not on every frame. Returning true lets that
                                // frame be drawn.
                                animatLayoutView.getViewTreeObserver().removeOnPreDrawListener(this);
                                // Scales the block from 1.5 to 1 over 500 milliseconds.
                                AnimatorUtils.playScaleAnimator(animatLayoutView, 1.5f, 1f, 500);
                                return true;
                            }
                        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hong_bao_detail;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}

/*
 * Hosts a two-page pager for choosing a red packet kind: page 0 is a command packet, and page 1 is
 * a common one, shown as RANDOM mode in the tab styling. Two tab buttons move the pager and a page
 * listener restyles the tabs, so the tabs follow the page however it changes. Each child page
 * receives the single-chat flag and this fragment as its callback. When a child calls sendPackets,
 * the bean is returned as the fragment result and the page closes.
 */
package com.ixnetor.community.ui.biz.hongbao.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.allen.fragmentstack.FragmentIntent;
import com.jakewharton.rxbinding.view.RxView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentGivingHongbaoBinding;
import com.ixnetor.community.ui.widget.YZTitleBar;

import java.io.Serializable;

import rx.functions.Action1;

/**
 * 发送红包界面
 */

public class GivingHongBaoFragment extends YzBaseFragment<FragmentGivingHongbaoBinding, NullModel, NullPresenter>
        implements BaseGivingRedPacketsFragment.GivingRedPacketsCallBack {

    /**
     * Read from the "extra_is_single_chat" argument; stays false when there are no arguments, and
     * is passed on to both child pages.
     */
    private boolean isSingleChat;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_giving_hongbao;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setViewModel(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getLong("extra_uid");
            isSingleChat = bundle.getBoolean("extra_is_single_chat");
        }

        if (isSingleChat) {
            // In a single chat the common tab shows the common_hongbao label instead of its layout
            // text.
            binding.btnCommonRedpackets.setText(ResourceUtils.getString(R.string.common_hongbao));
        }
        RxView.clicks(binding.btnCommandRedpackets).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                binding.viewpager.setCurrentItem(0);
            }
        });
        RxView.clicks(binding.btnCommonRedpackets).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                binding.viewpager.setCurrentItem(1);
            }
        });

        // Styles the command tab to match page 0, which the pager shows first.
        switchRedPacketsMode(Mode.COMMAND);
        binding.viewpager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                BaseGivingRedPacketsFragment fragment = null;
                // Position 0 builds CommandHongBaoFragment and any other position builds
                // CommonHongBaoFragment, matching the buttons' setCurrentItem(0) and
                // setCurrentItem(1).
                if (position == 0) {
                    fragment = new CommandHongBaoFragment();
                    BaseGivingRedPacketsFragment.buildGivingRedPacketFragment(fragment,
                            isSingleChat);
                } else {
                    fragment = new CommonHongBaoFragment();
                    BaseGivingRedPacketsFragment.buildGivingRedPacketFragment(fragment,
                            isSingleChat);
                }
                // Every child reports back through sendPackets on this fragment.
                fragment.setGivingRedPacketsCallBack(GivingHongBaoFragment.this);
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });


        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    switchRedPacketsMode(Mode.COMMAND);
                } else {
                    switchRedPacketsMode(Mode.RANDOM);
                }
            }
        });
    }

    public void onTitlebarClick(int position) {
        if (position == YZTitleBar.CLICK_ID_LEFT) {
            finish();
        }
    }

    @Override
    public void sendPackets(GivingRedPacketsBean bean) {
        // Reuses the intent this page was started with and adds the bean under "extra_result";
        // putSerializable is why the bean implements Serializable.
        FragmentIntent fragmentIntent = getIntent();
        fragmentIntent.putSerializable("extra_result", bean);
        setResult(Activity.RESULT_OK, fragmentIntent);
        finish();
    }

    public enum Mode {
        RANDOM, COMMAND
    }

    private void switchRedPacketsMode(Mode currentMode) {
        switch (currentMode) {
            case COMMAND:
                binding.btnCommonRedpackets.setTextColor(getResources().getColor(R.color.black));
                binding.btnCommandRedpackets.setTextColor(getResources().getColor(R.color.primary_color));
                // LayoutParams heights are in pixels: the selected tab gets a 5 px primary-colour
                // underline and the other tab a 1 px line-colour one.
                binding.commonLine.getLayoutParams().height = 1;
                binding.commonLine.setBackgroundColor(getResources().getColor(R.color.line_color));

                binding.commandLine.getLayoutParams().height = 5;
                binding.commandLine.setBackgroundColor(getResources().getColor(R.color.primary_color));
                break;
            case RANDOM:
                binding.btnCommandRedpackets.setTextColor(getResources().getColor(R.color.black));
                binding.btnCommonRedpackets.setTextColor(getResources().getColor(R.color.primary_color));

                binding.commonLine.getLayoutParams().height = 5;
                binding.commonLine.setBackgroundColor(getResources().getColor(R.color.primary_color));

                binding.commandLine.getLayoutParams().height = 1;
                binding.commandLine.setBackgroundColor(getResources().getColor(R.color.line_color));
                break;
        }
        // Changing a LayoutParams height alone does not re-measure the views, so both lines
        // request a new layout.
        binding.commandLine.requestLayout();
        binding.commonLine.requestLayout();
    }

    public static class GivingRedPacketsBean implements Serializable {
        public int     type;
        public int     num;
        public boolean isSingleChat;
        public long    uid;
        public int     coin;
        public String  msg;

        /**
         * uid is not set here and stays 0 unless assigned directly after construction.
         */
        public GivingRedPacketsBean(int type, int num, int coin, String msg, boolean
                isSingleChat) {
            this.type = type;
            this.isSingleChat = isSingleChat;
            this.num = num;
            this.coin = coin;
            this.msg = msg;
        }

        @Override
        public String toString() {
            return "GivingRedPacketsBean{" +
                    "type=" + type +
                    ", num=" + num +
                    ", isSingleChat=" + isSingleChat +
                    ", uid=" + uid +
                    ", coin=" + coin +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }


}

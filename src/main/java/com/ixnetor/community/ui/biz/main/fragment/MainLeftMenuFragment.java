/*
 * Side menu that shows the signed-in user's avatar, blurred backdrop, level, nickname, id and
 * diamond and gold balances, with entries that open other screens. initView binds views with
 * ButterKnife, subscribes to the event bus and asks the presenter to load data. Results arrive
 * through onLoadDataResult, which reads the user from AccountInfoUtils rather than from its
 * arguments. EditInfoEvent types 1 and 3 trigger the same reload, and synFromServer lets a host
 * request a server sync. onDestroyView undoes both the event bus registration and the ButterKnife
 * binding.
 */
package com.ixnetor.community.ui.biz.main.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.IBitmapListener;
import com.ixnetor.common.constant.CommonConfig;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.TestActivity;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentMainLeftMenuBinding;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.biz.main.contract.MenuContract$View;
import com.ixnetor.community.ui.biz.main.model.MainLeftMenuModel;
import com.ixnetor.community.ui.biz.main.presenter.MainLeftMenuPresenter;
import com.ixnetor.community.ui.biz.pay.fragment.BuyDiamondFragment;
import com.ixnetor.community.ui.biz.pay.fragment.MyDiamondFragment;
import com.ixnetor.community.ui.biz.pay.fragment.MyIncomeFragment;
import com.ixnetor.community.ui.biz.pay.fragment.TaskRoomFragment;
import com.ixnetor.community.ui.biz.settings.fragment.SettingFragment;
import com.ixnetor.community.ui.biz.verify.fragment.PersonVerifyFragment;
import com.ixnetor.community.ui.biz.zone.fragment.MyZonePageFragment;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;

public class MainLeftMenuFragment extends YzBaseFragment<FragmentMainLeftMenuBinding, MainLeftMenuModel, MainLeftMenuPresenter>
        implements MenuContract$View {
    /**
     * Bound by ButterKnife against the data-binding root in initView, so these fields are unset
     * before initView and cleared again when onDestroyView unbinds.
     */
    @BindView(R.id.iv_blur)
    YzImageView ivBlur;
    @BindView(R.id.iv_head)
    YzImageView ivHead;
    @BindView(R.id.head_rich_bg)
    RichBgWithIconView headRichBg;

    @BindView(R.id.tv_lev)
    CircleTextView tvLev;
    @BindView(R.id.tv_nickname)
    YzTextView tvNickname;
    @BindView(R.id.tv_zhai_id)
    YzTextView tvZhaiId;
    @BindView(R.id.tv_diamond_count)
    YzTextView tvDiamondCount;
    @BindView(R.id.tv_gold_count)
    YzTextView tvGoldCount;
    /**
     * Snapshot of the current user, taken only on a successful load. It stays null until then,
     * which the copy-id click checks for.
     */
    private RespSyncMe.UserEntity me;
    /**
     * Kept so onDestroyView can release the binding; it is nulled afterwards so a second
     * onDestroyView skips the unbind.
     */
    private Unbinder unbinder;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding comes before the load request, since a load result writes to these bound views.
        unbinder = ButterKnife.bind(this, binding.getRoot());
        registerEventBus();
        presenter.loadData();
    }

    public void synFromServer(){
        // Does nothing when no presenter is set.
        if(this.presenter != null) this.presenter.syncFromServer();
    }
    @Override
    public void onLoadDataResult(boolean success, String msg) {
        // A failed load leaves every view as it was, and the message is not used.
        if (success) {
            me = AccountInfoUtils.getCurrentUser();
            ImageLoaderHelper.getInstance().showSmallImage(
                    UiTool.getSrcPic(me.face)
                    , ivHead);
            // level drives the face background and the nickname colour, while lev is the separate
            // number shown in the level badge.
            headRichBg.setFaceBgAndLevelIconByLevel(me.level);
            tvNickname.setTextColor(LevelManagerUtils.getInstance().getColorByLevel(me.level, false));
            tvNickname.setText(me.nickname);
            tvLev.setTextContent(me.lev + "");
            // The label is the string resource followed directly by the uid, with no separator
            // added.
            tvZhaiId.setText(ResourceUtils.getString(R.string.yabo_id_str) + me.uid);
            tvDiamondCount.setText(me.diamond + "");
            tvGoldCount.setText(me.gold + "");
            // The same face URL loaded into ivHead is fetched again here only to produce the
            // blurred backdrop.
            blurBitmap(UiTool.getSrcPic(me.face));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterEventBus();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Loads the face into a throwaway YzImageView at 100 by 100 only to receive the loader's
     * callbacks. Only the blurred bitmap is used, set on ivBlur. Failures and the other callbacks
     * are ignored, so the previous backdrop stays.
     */
    private void blurBitmap(String face) {
        ImageLoaderHelper.getInstance().showFixImage(this, face, new YzImageView(getContext()), 100, 100, R.mipmap.default_place_holder_circle, new IBitmapListener() {
            @Override
            public void getBlurBitmap(Bitmap bitmap) {
                ivBlur.setImageBitmap(bitmap);
            }

            @Override
            public void getOriginalBitmap(Bitmap bitmap) {

            }

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onUiThreadFinish(Drawable drawable) {

            }
        }, 30, true);

    }


    /**
     * One handler serves every listed id, and the annotation limits it to API level M and above.
     * iv_head and rl_top open the same zone page as ll_my_zone.
     */
    @OnClick({R.id.ll_help ,R.id.iv_head ,R.id.rl_top,R.id.ll_yz_store,R.id.tv_setting,R.id.ll_my_diamond, R.id.ll_my_recharge, R.id.ll_my_verify, R.id.ll_my_earn, R.id.ll_my_zone, R.id.ll_my_service, R.id.ll_my_task, R.id.ll_my_game, R.id.ll_my_zhai_num})
    @RequiresApi(api = Build.VERSION_CODES.M)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.rl_top:
                startFragment(MyZonePageFragment.class);
                break;
            case R.id.tv_setting:
                startFragment(SettingFragment.class);
                break;
            case R.id.ll_my_diamond:
                startFragment(MyDiamondFragment.class);
                break;
            case R.id.ll_my_recharge:
                startFragment(BuyDiamondFragment.class);
                break;
            case R.id.ll_my_verify:
                startFragment(PersonVerifyFragment.class);
                break;
            case R.id.ll_my_earn:
                startFragment(MyIncomeFragment.class);
                break;
            case R.id.ll_my_zone:
                startFragment(MyZonePageFragment.class);
                break;
            case R.id.ll_my_service:
                KeFuFragment.start(this, "1000");
                break;
            case R.id.ll_my_task:
                startFragment(TaskRoomFragment.class);
                break;
            case R.id.ll_my_game:
                // Opens album selection with a limit of 6, matching the prompt text that says at
                // most six may be chosen.
                AlbumSelectActivity.startCameraFragment(this, 6, "最多选择6张", 3, true, 0);
                break;
            case R.id.ll_my_zhai_num:
                // in debug mode this entry opens the memory leak test page instead
                if (CommonConfig.DEBUG_MODE) {
                    ToastUtils.show("测试内存泄露");
                    getBaseActivity().startActivity(new Intent(getBaseActivity(), TestActivity.class));
                    // The current activity finishes right after the test page starts, so the
                    // menu's host closes.
                    getBaseActivity().finish();
                } else {

                    // Before the first successful load there is no uid to copy, so the click is
                    // ignored.
                    if (me == null) {
                        break;
                    }
                    ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The uid is copied as plain text with no clip label.
                    manager.setPrimaryClip(ClipData.newPlainText(null, me.uid + ""));
                    ToastUtils.show(activity.getString(R.string.copy_zhai_number_succeed));
                }
                break;
            case R.id.ll_help:
                GoWebHelper.getInstance().goWebShare(this, HttpUrls.URL_HELP, true ,false,0);
                break;
            case R.id.ll_yz_store:
                GoWebHelper.getInstance().goWeb(this, HttpUrls.URL_ZUOJIA_STORE, null, null, null, 0, false, true, false, 0);
                break;

        }
    }

    @Subscribe
    public void onEvent(EditInfoEvent event) {

        // Types 1 and 3 both reload the menu, so nickname, balances and avatar are refreshed
        // together.
        if (event.type == 1 || event.type == 3) {
            presenter.loadData();

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_left_menu;
    }
}

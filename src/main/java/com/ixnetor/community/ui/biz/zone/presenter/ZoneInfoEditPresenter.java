/*
 * Drives the profile-editing screen: each setter opens a chooser dialog or popup, and its
 * completion callback pushes the new value to the view and, for some fields, posts an
 * EditInfoEvent on the shared EventBus. Network edits (photo upload, sex change, nickname price)
 * go through HttpUtils observables with RxCallbackSubscriber callbacks, most of which check the
 * view for null, since onDestroy clears it. Dialog and popup instances are kept in fields so
 * dimissDialog can close them; each setter call replaces the previous instance in its field. The
 * current user record comes from AccountInfoUtils and, after a first sex change, is edited in
 * place and then saved.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxProgressSubscriber;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.net.EditInfoBean;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.entity.zone.NickNameBean;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.adapter.ChooseSexPopAdapter;
import com.ixnetor.community.ui.biz.zone.contract.ZoneInfoEditContract$ZoneInfoEditPresenter;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.ui.widget.dialog.DateChooserDialog;
import com.ixnetor.community.ui.widget.dialog.HeightChooserDialog;
import com.ixnetor.community.ui.widget.dialog.RegionChooserDialog;
import com.ixnetor.community.ui.widget.dialog.SalaryChooserDialog;
import com.ixnetor.community.ui.widget.dialog.WeightChooserDialog;
import com.ixnetor.community.ui.widget.popupwindow.ListPopupWindow;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ZoneInfoEditPresenter extends ZoneInfoEditContract$ZoneInfoEditPresenter {

    /**
     * Built only on the first setUserSex call and reused afterwards, together with itemTextList.
     */
    private ChooseSexPopAdapter changeSexAdapter;
    private ListPopupWindow changeSexPopupWindow;
    /**
     * Latest chooser dialogs, kept so dimissDialog can close them; each setter overwrites its own
     * field with a new instance.
     */
    private DateChooserDialog dateChooserDialog;
    private HeightChooserDialog heightChooserDialog;
    private WeightChooserDialog weightChooserDialog;
    private SalaryChooserDialog salaryChooserDialog;
    private RegionChooserDialog regionChooserDialog;
    /**
     * User snapshot taken in setUserSex and setAddress; the sex click handler reads its uid and
     * writes the chosen sex into it before saving.
     */
    private RespSyncMe.UserEntity user;
    /**
     * Sex popup labels: two options followed by cancel as the last entry, whose index is how a
     * cancel tap is detected.
     */
    private List<String>         itemTextList;

    /**
     * 检查图片的宽度和高度是否大于等于500
     */
    public boolean isPicSizeOk(String filePath) {
        // Only the image header is read (inJustDecodeBounds), so no pixel memory is allocated; the
        // size arrives in outWidth and outHeight.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(filePath, options);
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        // Both sides must reach 500 px: 600x480 fails on height, 500x500 passes. BitmapFactory
        // sets the out sizes to -1 on a decode error, so unreadable files fail too.
        if (imageWidth < 500 || imageHeight < 500)
            return false;
        else
            return true;
    }

    /**
     * 上传照片
     */
    public void upLoadPhoto(final String filePath, final FragmentActivity activity) {
        // This dialog is closed by the success path only when a response body is present, and by
        // upLoadPhotoFail on failure or exception.
        final CustomDialog dialog = CustomDialogUtils.showCommonLoadingDialog(activity, ResourceUtils.getString(R.string.upLoadHeaderPic));
        dialog.show();
        HttpUtils.requestEditUploadPhoto(new String[]{filePath}).subscribeUiHttpRequest(new RxCallbackSubscriber<RxProgressSubscriber.Progress<UploadPhotoBean>>() {
            @Override
            public void onSuccess(RxProgressSubscriber.Progress<UploadPhotoBean> uploadPhotoBeanProgress) {
                if (uploadPhotoBeanProgress.getData() != null) {
                    // A successful response hands the bean to the view and removes the local file;
                    // a server rejection only toasts the detail and keeps the file.
                    if (uploadPhotoBeanProgress.getData().httpRequestSuccess()) {
                        if (view != null)
                            view.upLoadPhotoSuccess(uploadPhotoBeanProgress.getData());
                        deleteTempFile(filePath);//删除缓存的上传图片
                    } else {
                        uploadPhotoBeanProgress.getData().toastDetail();
                    }
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailed(int retCode, String retMsg) {
                super.onFailed(retCode, retMsg);
                // Failure and exception share one cleanup: notify the view, close the dialog,
                // delete the local file.
                upLoadPhotoFail(dialog, filePath);
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                upLoadPhotoFail(dialog, filePath);
            }
        });
    }

    public void setBirthDay(Fragment fragment, String birthDay) {

        // A new dialog on every call; the field keeps it for dimissDialog.
        dateChooserDialog = DateChooserDialog.newInstance(fragment.getContext());
        // The placeholder literal means no date is stored, so the dialog keeps its default;
        // otherwise a value such as 1990-05-21 becomes setTime(1990, 5, 21). Text that does not
        // split into exactly three parts leaves the default.
        if (!"未知".equals(birthDay)) {
            LogUtils.i(birthDay);
            String[] dates = birthDay.split("-");
            if (dates.length == 3)
                dateChooserDialog.setTime(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]), Integer.parseInt(dates[2]));
        }
        // The view is given the birth value read back from the current user rather than the
        // callback argument, then listeners get event code 2.
        dateChooserDialog.setOnChoosedCompleteListener(date -> {
            RespSyncMe.UserEntity currentUser = AccountInfoUtils.getCurrentUser();
            view.setBirthDaySuc(currentUser.birth);
            EventBus.get().post(new EditInfoEvent(2));
        });
        dateChooserDialog.show();

    }

    public void setUserSex(Fragment fragment) {
        // Captured now and used later by the click handler for the uid and the in-place sex
        // update.
        user = AccountInfoUtils.getCurrentUser();
        changeSexPopupWindow = new ListPopupWindow(fragment.getContext(), 1);
        changeSexPopupWindow.setDimbackground(true);
        // Read once when the popup opens; it picks the header hint and, in the success callback,
        // whether the change is applied or reported as already made.
        final boolean isChangeSex = SharedPrefUtils.readBoolean("userIsChangeSex", false);
        if (changeSexAdapter == null) {
            itemTextList = new ArrayList<>();
            itemTextList.add(fragment.getString(R.string.yz_change_user_sex1));
            itemTextList.add(fragment.getString(R.string.yz_change_user_sex2));
            itemTextList.add(fragment.getString(R.string.yz_change_user_cancel));
            changeSexAdapter = new ChooseSexPopAdapter(fragment.getContext(), itemTextList);
        }
        changeSexPopupWindow.setAdapter(changeSexAdapter);
        changeSexPopupWindow.setBackgroundColor(fragment.getResources().getColor(R.color.transparent));
        // Header row above the options, with 11 dp side margins and 10 dp vertical padding; its
        // text turns red when a change is already recorded.
        TextView hintHeadView = new TextView(fragment.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtil.dipToPx(fragment.getContext(), 11.0f);
        layoutParams.rightMargin = DensityUtil.dipToPx(fragment.getContext(), 11.0f);
        hintHeadView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.getResources().getDimensionPixelSize(R.dimen.size_normal_15sp));
        hintHeadView.setPadding(0, DensityUtil.dipToPx(fragment.getContext(), 10.0f), 0, DensityUtil.dipToPx(fragment.getContext(), 10.0f));
        hintHeadView.setGravity(Gravity.CENTER);
        if (isChangeSex) {
            hintHeadView.setText(R.string.yz_change_user_hint2);
            hintHeadView.setTextColor(fragment.getResources().getColor(R.color.red));
        } else {
            hintHeadView.setText(R.string.yz_change_user_hint1);
        }
        hintHeadView.setLayoutParams(layoutParams);
        hintHeadView.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.shape_change_sex_hint));
        changeSexPopupWindow.addHeadView(hintHeadView);
        changeSexPopupWindow.show();
        changeSexPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private int sex;

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                changeSexPopupWindow.dismiss();
                // Position 0 sends sex 1 and position 1 sends 0; the last position (2 with three
                // labels) is cancel and returns after the popup has been dismissed.
                if (position == 0) {
                    sex = 1;
                } else if (position == 1) {
                    sex = 0;
                }
                if (position == itemTextList.size() - 1)
                    return;//取消

                HttpUtils.updateUserSex(user.uid, sex).subscribeUiHttpRequest(new RxCallbackSubscriber<EditInfoBean>() {
                    @Override
                    public void onSuccess(EditInfoBean editInfoBean) {
                        if (editInfoBean.httpRequestSuccess()) {
                            // Any successful response marks the one-time change as used.
                            SharedPrefUtils.write("userIsChangeSex", true);
                            // Uses the flag value from when the popup opened: a first change
                            // updates the view label, the cached user and the saved account, and
                            // posts event code 4; otherwise the view is told the sex was already
                            // changed.
                            if (!isChangeSex) {
                                if (view != null)
                                    view.setSexSuc(itemTextList.get(position));
                                user.sex = sex;
                                AccountInfoUtils.saveChange();
                                EventBus.get().post(new EditInfoEvent(4));
                            } else {
                                if (view != null)
                                    view.sexHasChanged();
                            }
                        } else {
                            // The -48 response sets the same flag as a success, so the next popup
                            // shows the already-changed hint.
                            if (editInfoBean.getCode() == -48) {//已改过
                                SharedPrefUtils.write("userIsChangeSex", true);
                            }
                            editInfoBean.toastDetail();
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        // Exceptions pass a null message to the view, while failures pass the
                        // server message.
                        if (view != null)
                            view.setSexFail(null);
                    }

                    @Override
                    public void onFailed(int retCode, String retMsg) {
                        super.onFailed(retCode, retMsg);
                        if (view != null)
                            view.setSexFail(retMsg);
                    }
                });

            }
        });

    }

    public void setAddress(Fragment fragment, String address) {

        user = AccountInfoUtils.getCurrentUser();
        regionChooserDialog = RegionChooserDialog.newInstance(fragment.getActivity());
        // No preset when the shown text is the not-set string. Otherwise the stored addr is split
        // on a space: one token listed in special_city is used for both levels, two tokens such as
        // "A B" give ("A", "B"), and anything else falls back to the beijing resource with an
        // empty second level.
        if (!getContext().getString(R.string.city_not_set).equals(address)) {
            String[] split = user.addr.split(" ");
            if (split.length == 1 && ResourceUtils.getString(R.string.special_city).contains(split[0])) {
                regionChooserDialog.setRegion(split[0], split[0]);
            } else if (split.length == 2) {
                regionChooserDialog.setRegion(split[0], split[1]);
            } else {
                regionChooserDialog.setRegion(ResourceUtils.getString(R.string.beijing), "");
            }
        }
        // The display text comes from the freshly reloaded current user, followed by event code 5.
        regionChooserDialog.setOnRegionChoosedCompleteListener(region -> {
            user = AccountInfoUtils.getCurrentUser();
            view.setAddressSuc(user.addr);
            EventBus.get().post(new EditInfoEvent(5));
        });
        regionChooserDialog.show();

    }

    public void setHeight(Fragment fragment, final int height) {
        heightChooserDialog = HeightChooserDialog.newInstance(fragment.getContext());
        heightChooserDialog.setHeightStr(height);
        heightChooserDialog.setOnChoosedCompleteListener(chosenHeight -> {
            // Values up to 200 show with the unit suffix, for example 175 becomes 175 followed by
            // height_unit; anything above shows the above_max_height text.
            if (chosenHeight <= 200) {
                view.setHeightSuc(chosenHeight + getContext().getString(R.string.height_unit));
            } else {
                view.setHeightSuc(getContext().getString(R.string.above_max_height));
            }
        });
        heightChooserDialog.show();
    }

    public void setWeight(Fragment fragment, final int weight) {
        weightChooserDialog = WeightChooserDialog.newInstance(fragment.getContext());
        weightChooserDialog.setWeightValue(weight);
        weightChooserDialog.setOnChoosedCompleteListener(chosenWeight -> {
            // Same rule with a limit of 100: 80 shows with weight_unit, 101 shows
            // above_max_weight.
            if (chosenWeight <= 100) {
                view.setWeightSuc(chosenWeight + getContext().getString(R.string.weight_unit));
            } else {
                view.setWeightSuc(getContext().getString(R.string.above_max_weight));
            }
        });
        weightChooserDialog.show();
    }

    public void setIncome(Fragment fragment, String income) {
        salaryChooserDialog = SalaryChooserDialog.newInstance(fragment.getContext());
        salaryChooserDialog.setSalaryValue(income);
        // The chosen salary string goes to the view unchanged and no event is posted.
        salaryChooserDialog.setOnChoosedCompleteListener(s -> view.setSalarySuc(s));
        salaryChooserDialog.show();

    }

    private void upLoadPhotoFail(CustomDialog dialog, String filePath) {
        // The view gets the re_upload_pic text; the dialog is null-checked before dismissing.
        if (view != null)
            view.upLoadPhotoFail(ResourceUtils.getString(R.string.re_upload_pic));
        if (dialog != null) {
            dialog.dismiss();
        }
        deleteTempFile(filePath);//删除缓存的上传图片
    }

    /**
     * 删除缓存的上传图片
     *
     * @param filePath 原文件路径
     */
    private void deleteTempFile(String filePath) {
        File file = new File(filePath);
        // Missing files are skipped and the result of delete is ignored.
        if (file.exists()) {
            file.delete();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that requests finishing later skip their null-checked view calls.
        view = null;
    }

    /**
     * Closes every dialog created so far; the fields stay set, so each holds only the latest
     * instance.
     */
    public void dimissDialog() {
        if (dateChooserDialog != null)
            dateChooserDialog.dismiss();
        if (heightChooserDialog != null)
            heightChooserDialog.dismiss();
        if (weightChooserDialog != null)
            weightChooserDialog.dismiss();
        if (salaryChooserDialog != null)
            salaryChooserDialog.dismiss();
        if (changeSexPopupWindow != null)
            changeSexPopupWindow.dismiss();
        if (regionChooserDialog != null)
            regionChooserDialog.dismiss();
    }

    public void nickname() {
        // Success shows the price, a rejection toasts the detail, an exception shows the network
        // error toast; onFailed only defers to the base handler.
        HttpUtils.requestNickName().subscribeUiHttpRequest(new RxCallbackSubscriber<NickNameBean>() {
            @Override
            public void onSuccess(NickNameBean nickNameBean) {
                if (nickNameBean.httpRequestSuccess()) {
                    if (view != null)
                        view.nicknamePriceSuc(nickNameBean.getPrice());
                } else {
                    ToastUtils.show(nickNameBean.getDetail());
                }
            }

            @Override
            public void onFailed(int retCode, String retMsg) {
                super.onFailed(retCode, retMsg);
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                YzToastUtils.showNetWorkError();
            }
        });
    }
}

/*
 * Shows the video live verification screen. It displays whether the phone, ID card and video
 * checks are done, and lets the user add a verification video by picking it from the album or
 * recording it. The data bean arrives as a fragment extra and is replaced by each successful state
 * query. A picked video goes to compressVideo, and a recorded one goes to upLoadVideo. Deleting a
 * video, a successful upload, returning from request 18 and becoming visible again each call
 * checkVideoState(2), and getVideoStateSus then redraws the badges and the video view from the new
 * bean.
 */
package com.ixnetor.community.ui.biz.myinfo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentVideoVerifyLayoutBinding;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.entity.net.RespOfficialVerifyBean;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity;
import com.ixnetor.community.ui.biz.myinfo.model.SingleLiveVerifyModel;
import com.ixnetor.community.ui.biz.myinfo.presenter.SingleLiveVerifyPresenter;
import com.ixnetor.community.ui.biz.verify.fragment.VerifyMobileFragment;
import com.ixnetor.community.ui.biz.verify.view.ViewVideoVerify;
import com.ixnetor.community.ui.widget.YzTextView;

import java.util.List;

public class VideoLiveVerifyFragment extends SingleLiveVerifyBaseFragment<FragmentVideoVerifyLayoutBinding,
        SingleLiveVerifyModel, SingleLiveVerifyPresenter> {

    /**
     * Verification state being shown; it is null if the caller's response had no data, and it is
     * replaced by each successful state query.
     */
    private RespOfficialVerifyBean.DataBean mDataBean;

    /**
     * 视频认证预设条件
     */
    private RelativeLayout rl_precondition;
    private YzTextView     tv_precondition_tips;

    private YzTextView  tv_not_verify_phone;
    private YzTextView  tv_not_verify_personal;
    private ImageView   img_alread_verify_phone;
    private ImageView   img_alread_verify_personal;
    private ImageView   img_alread_verify_vedio;
    private ViewVideoVerify video_verify;

    /**
     * A null response opens nothing. Only bean.getData() is passed on, under the "data_bean" key
     * that initExtra reads back.
     */
    public static void StartVideoLiveVerifyFragment(BaseView baseView, RespOfficialVerifyBean bean) {
        if (bean == null) {
            return;
        }
        FragmentIntent intent = new FragmentIntent(VideoLiveVerifyFragment.class);
        intent.putParcelable("data_bean", bean.getData());
        baseView.startFragment(intent);
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        mDataBean = (RespOfficialVerifyBean.DataBean) intent.getParcelable("data_bean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_verify_layout;
    }

    @Override
    protected void applyCheck() {
        // Type 2 is the value this screen passes for every presenter call, including
        // checkVideoState(2); the voice screen passes 1.
        presenter.applyCheck(2);
    }

    @Override
    protected void applicationSus() {
        // Once the apply button is disabled, the verification video is made non-clickable.
        if (!mApplyBtn.isEnabled()) {
            video_verify.setVideoPlayNoClick();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // mApplyBtn is an inherited field; the base class uses it, so it must be assigned here
        // before any apply flow runs.
        mApplyBtn = binding.applyBtn;
        mApplyBtn.setOnClickListener(this);

        rl_precondition = binding.rlPrecondition;
        tv_precondition_tips = binding.tvPreconditionTips;

        tv_not_verify_phone = binding.tvNotVerifyPhone;
        tv_not_verify_personal = binding.tvNotVerifyPersonal;

        img_alread_verify_phone = binding.imgAlreadVerifyPhone;
        img_alread_verify_personal = binding.imgAlreadVerifyPersonal;
        img_alread_verify_vedio = binding.imgAlreadVerifyVedio;
        video_verify = binding.videoVerify;
        video_verify.setmBaseView(this);
        // Clicks on the add-video control inside ViewVideoVerify come back to onClick as
        // R.id.ly_add_video.
        video_verify.setAddVideoBtnClick(this);
        video_verify.setVideo(mDataBean);
        // After a video is deleted, the state is fetched again so the badges and the video view
        // match the server.
        video_verify.setOnDeleteListener(() -> presenter.checkVideoState(2));

        tv_not_verify_phone.setOnClickListener(this);
        tv_not_verify_personal.setOnClickListener(this);
        // With no bean, the badges and the precondition block keep their layout defaults.
        if (null != mDataBean) {
            setVerifyIconState(mDataBean);

            // The precondition block is hidden when readyitem is null or empty; when it is
            // present, the text is rendered as HTML.
            rl_precondition.setVisibility(TextUtils.isEmpty(mDataBean.getReadyitem()) ? View.GONE : View.VISIBLE);
            tv_precondition_tips.setText(getHTMLSpanned(mDataBean.getReadyitem()));
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_not_verify_phone:
                startFragment(VerifyMobileFragment.class);
                break;
            case R.id.tv_not_verify_personal:
                presenter.checkAuthStateBeforeIndentity();
                break;
            case R.id.ly_add_video:
                // 20 is the request code that onActivityResult checks for both the picked and the
                // recorded result.
                AlbumSelectActivity.startCameraFragment(this, 1, getString(R.string
                                .one_video_atmost),
                        2, true, 20);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            // The picker returns a list under "extra_result". Only its first entry is compressed,
            // so if several were returned the rest are ignored.
            case Activity.RESULT_OK://选择视频的返回
                if (requestCode == 20 && data != null) {
                    List<AlbumPhotoEntity> videoList = data.getParcelableArrayListExtra
                            ("extra_result");
                    if (videoList.size() != 0 && videoList.get(0) != null) {
                        LogUtils.debug("----videoList.size()---- = " + videoList.size());
                        presenter.compressVideo(this, videoList.get(0).getOriginalPath());
                    }
                }
                break;
            // The recorder reports a path with RESULT_FIRST_USER instead of RESULT_OK. The file is
            // uploaded and also passed to updataMedia.
            case Activity.RESULT_FIRST_USER://拍摄视频的返回
                if (requestCode == 20 && data != null) {
                    String filePath = data.getStringExtra("video_path");
                    presenter.upLoadVideo(this, filePath, true, true);
                    presenter.updataMedia(getContext(), filePath);
                }
                break;
        }
        // Request 18 triggers a state refresh whatever the result code, so a cancelled return also
        // reloads.
        if (requestCode == 18) {
            presenter.checkVideoState(2);
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment is shown again, so changes made on other screens appear.
        if (!hidden) {
            presenter.checkVideoState(2);
        }
    }

    /**
     * 设置认证标志的显示状态
     *
     * @param img   已认证标志
     * @param tv    未认证提示
     * @param state 认证状态 0 未认证，其他为已认证
     */
    private void setVerifyState(ImageView img, YzTextView tv, int state) {
        // INVISIBLE, not GONE, keeps both views' space, so the row layout does not shift when the
        // state changes.
        if (state == 0) {
            img.setVisibility(View.INVISIBLE);
            tv.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.VISIBLE);
            tv.setVisibility(View.INVISIBLE);
        }
    }

    private Spanned getHTMLSpanned(String text) {
        // Null text gives a null Spanned, which setText shows as empty.
        if (text == null) {
            return null;
        }
        // From API 24 the flag-taking overload is used; older devices fall back to the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }

    @Override
    public void videoUpLoadSuc(RespVideoUpLoadEntity respVideoUpLoadEntity) {
        ToastUtils.show(getString(R.string.video_upload_suc));
        // Re-querying after upload is what sets the new video and its badge; the upload response
        // itself is not read.
        presenter.checkVideoState(2);
    }

    @Override
    public void videoUpLoadFail(String msg) {
        // A server message is shown when there is one; otherwise the generic failure string is
        // shown.
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        } else {
            ToastUtils.show(getString(R.string.video_upload_fail));
        }
    }

    @Override
    public void getVideoStateSus(RespOfficialVerifyBean res) {
        // A null response or null data keeps the current bean and views unchanged.
        if (res == null) {
            return;
        }
        if (res.getData() == null) {
            return;
        }
        mDataBean = res.getData();
        setVerifyIconState(mDataBean);
        video_verify.setVideo(mDataBean);
    }

    /**
     * The parameter hides the field of the same name, so callers can pass either one.
     */
    private void setVerifyIconState(RespOfficialVerifyBean.DataBean mDataBean) {
        if (mDataBean == null) {
            return;
        }
        // Phone and ID card follow setVerifyState: 0 shows the "not verified" link, and any other
        // value shows the badge.
        setVerifyState(img_alread_verify_phone, tv_not_verify_phone, mDataBean.getPhone());
        setVerifyState(img_alread_verify_personal, tv_not_verify_personal, mDataBean.getIdcard());
        img_alread_verify_vedio.setVisibility(mDataBean.getVideo() == 0 ? View.INVISIBLE : View.VISIBLE);
        // Video 0 hides both the badge and the video display; for example, video 1 shows both.
        video_verify.setVideoIsShow(mDataBean.getVideo() == 0 ? false : true);
    }
}

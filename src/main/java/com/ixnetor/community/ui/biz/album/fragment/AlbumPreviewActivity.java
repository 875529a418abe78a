/*
 * Shows a paged preview of the album entries passed in the "preview_image" extra, starting at
 * "preview_position", and lets the user check or uncheck each entry in the entity's selection
 * list. initView connects the pager adapter. The adapter's click callback switches between a
 * full-screen mode and a mode that shows the title and bottom bars. onPageSelected goes through
 * turnToPager, which keeps the "n/size" title, the check icon and the send label in step. Back,
 * the title-bar back button and send all end in returnPhotos, which hands the selection back under
 * "select_result" with a result code from AlbumSelectActivity.
 */
package com.ixnetor.community.ui.biz.album.fragment;

import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.AnimationUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.FragmentAlbumPreviewBinding;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.entity.biz.AlbumPreviewEntity;
import com.ixnetor.community.ui.biz.album.adapter.AlbumPreviewAdapter;
import com.ixnetor.community.ui.widget.ViewPagerFixedView;
import com.ixnetor.community.util.PictureMimeTypeUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumPreviewActivity extends BaseActivity<FragmentAlbumPreviewBinding, NullModel, NullPresenter> {
    public AlbumPreviewAdapter mAdapter;
    /**
     * Replaced in initView by the list from getImages(); its first element's getMimeType() decides
     * the layout and whether updateView does anything.
     */
    public List<AlbumPhotoEntity> mShowImages = new ArrayList<>();
    /**
     * Index of the page on screen; the check toggle in onTitleBarClick acts on the entry at this
     * index.
     */
    public int currentPosition;
    public AlbumPreviewEntity mAlbumPreviewEntity;
    private ImageView mIvRight;
    public ObservableField<String> mTitle = new ObservableField<>();
    /**
     * Null until the first setMode call, so at first it equals neither mode.
     */
    private ViewMode viewMode;
    public ViewPagerFixedView mViewPager;

    public enum ViewMode{
        MODE_FULL_SCREEN,
        MODE_HAS_TITLE,
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Intent intent = getIntent();
        // Everything below dereferences this entity at once, so the extra must be present.
        mAlbumPreviewEntity = intent.getParcelableExtra("preview_image");
        currentPosition = intent.getIntExtra("preview_position",0);
        mShowImages = mAlbumPreviewEntity.getImages();
        binding.setFragment(this);
        mIvRight = (ImageView) binding.yzTitleBar.getRightView();
        // The title is set before the pager exists; position 2 of 5 images shows "3/5".
        setCurrenPositiontState(mAlbumPreviewEntity.getImages().size(),currentPosition);
        mViewPager = binding.viewPager;
        mAdapter = new AlbumPreviewAdapter(getContext(),mAlbumPreviewEntity.getImages(), new AlbumPreviewAdapter.onPhotoClicklistener() {
            @Override
            public void onClick(AlbumPhotoEntity entity) {
                // Result 1 toggles between the two modes; results 2 and 3 only bring the bars
                // back. On the first click viewMode is still null, so the ternary picks
                // MODE_FULL_SCREEN and the bars slide away.
                switch (PictureMimeTypeUtils.isPictureType(entity.getPictureType())){
                    case 1:
                        setMode(getViewMode() == ViewMode.MODE_FULL_SCREEN ? ViewMode.MODE_HAS_TITLE : ViewMode.MODE_FULL_SCREEN);
                        break;
                    case 2:
                        showTitle();
                        break;
                    case 3:
                        showTitle();
                        break;
                }
            }
        });
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(currentPosition);
        updateView();
        // turnToPager makes the check icon and title match the starting page.
        turnToPager(currentPosition);
        // When the first entry's getMimeType() is 2, the bars turn transparent, the title and line
        // are hidden and the button reads confirm; updateView then leaves that label alone.
        if (mShowImages.get(0).getMimeType() == 2) {
            binding.yzTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
            binding.tvSending.setText(getString(R.string.confirm));
            binding.yzTitleBar.getTitleView().setVisibility(View.GONE);
            binding.yzTitleBar.setLineViewVisibility(View.GONE);
            binding.bottomView.setBackgroundColor(getResColor(R.color.transparent_45));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed edit from a child screen is handed to this screen's caller unchanged,
        // without the "select_result" extra that returnPhotos would add.
        if (requestCode == AlbumSelectActivity.ACTIVITY_RESULT_SELECTED_PREVIEW_EDIT && resultCode == AlbumSelectActivity.ACTIVITY_RESULT_SELECTED_PREVIEW_EDIT_CONFIRM){
            setResult(AlbumSelectActivity.ACTIVITY_RESULT_SELECTED_PREVIEW_EDIT_CONFIRM, data);
            finish();
        }
    }

    void setCurrenPositiontState(int size,int position) {
        // Turns the zero-based index into a one-based count: index 0 of 4 reads "1/4".
        mTitle.set((position-0+1)+"/"+size);
    }

    private void setMode(ViewMode mode) {
        // The mode is stored before the animations start, so getViewMode reports the target mode
        // while the bars are still moving.
        viewMode = mode;
        switch (viewMode){
            case MODE_FULL_SCREEN:
                startTranslateAnimation(binding.yzTitleBar, R.anim.translate_up, View.GONE);
                startTranslateAnimation(binding.bottomView, R.anim.translate_down, View.GONE);
                break;
            case MODE_HAS_TITLE:
                startTranslateAnimation(binding.yzTitleBar, R.anim.translate_down_current, View.VISIBLE);
                startTranslateAnimation(binding.bottomView, R.anim.translate_up_current, View.VISIBLE);
                break;
        }
    }

    private ViewMode getViewMode(){
        return viewMode;
    }

    /**
     * Visibility changes only when the animation ends, and setFillAfter keeps the moved position.
     * Hiding slides a bar out and then sets GONE; showing slides it in and ends VISIBLE.
     */
    private void startTranslateAnimation(View target, int anim, final int visibility){
        new AnimationUtil(YzApplication.context, anim).setOnAnimationEndLinstener(new AnimationUtil.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                target.setVisibility(visibility);
            }
        }).setInterpolator(new LinearInterpolator()).setFillAfter(true).startAnimation(target);
    }

    private void showTitle() {
        // Only leaves full screen; the titled mode stays as it is.
        if (getViewMode() == ViewMode.MODE_FULL_SCREEN) {
            setMode(ViewMode.MODE_HAS_TITLE);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called; returnPhotos ends the activity through finish.
        returnPhotos(AlbumSelectActivity.ACTIVITY_RESULT_SELECTED_PREVIEW_BACK);
    }

    private void returnPhotos(int type) {
        Intent intent = getIntent();
        // The launching intent is reused, so the caller gets its own extras back plus a new list
        // built from the current selection.
        intent.putParcelableArrayListExtra("select_result",new ArrayList<>( mAlbumPreviewEntity.getSelectImages()));
        setResult(type, intent);
        finish();
    }

    public void onTitleBarClick(View v, int which) {
        switch (which) {
            case 0:
                returnPhotos(AlbumSelectActivity.ACTIVITY_RESULT_SELECTED_PREVIEW_BACK);
                break;
            case 3: //选中
                AlbumPhotoEntity photoEntity = mAlbumPreviewEntity.getImages().get(currentPosition);
                // The duration is divided by 1000 with integer division before comparing with 15:
                // 15999 gives 15 and passes, 16000 gives 16 and is refused.
                if (PictureMimeTypeUtils.isVideo(photoEntity.getPictureType()) && (photoEntity.getDuration() / 1000) > 15) {
                    ToastUtils.show(getContext().getString(R.string.select_length_less_video));
                    return;
                }
                int type = mAlbumPreviewEntity.getPictureType();
                int maxCount =
                        (type == 2) ? mAlbumPreviewEntity.getVideoMaxCount() : mAlbumPreviewEntity.getImageMaxCount();
                // The limit only blocks adding, while the icon is unselected; unchecking is always
                // allowed. A picture type of 2 selects the video limit and tip, any other value
                // the image ones.
                if (!mIvRight.isSelected() && mAlbumPreviewEntity.getSelectImages().size() >= maxCount) {
                    ToastUtils.show(mAlbumPreviewEntity.getPictureType() == 2
                            ? mAlbumPreviewEntity.getVideoMaxTips() : mAlbumPreviewEntity.getImageMaxTips());
                    return;
                }
                // The icon is flipped first, and its new state then decides whether to add or
                // remove.
                mIvRight.setSelected(!mIvRight.isSelected());
                if (mIvRight.isSelected()) {
                    mAlbumPreviewEntity.getImages().get(currentPosition).setChecked(true);
                    // Adds at index size(), that is, at the end, so the selection keeps the order
                    // of picking.
                    mAlbumPreviewEntity.getSelectImages().add(mAlbumPreviewEntity.getSelectImages().size(),
                            mAlbumPreviewEntity.getImages().get(currentPosition));
                } else {
                    mAlbumPreviewEntity.getImages().get(currentPosition).setChecked(false);
                    // Removal matches by original path, not by object identity.
                    removeImage(currentPosition);
                }
                updateView();
                break;
        }
    }

    private void turnToPager(int position) {
        currentPosition = position;
        setCurrenPositiontState(mAlbumPreviewEntity.getImages().size(),currentPosition);
        if (mAlbumPreviewEntity != null && mAlbumPreviewEntity.getImages() != null && mAlbumPreviewEntity
                .getImages().size() >=
                currentPosition) {
            // The icon mirrors the isChecked flag of the entry now on screen.
            mIvRight.setSelected(mAlbumPreviewEntity.getImages().get(currentPosition).isChecked());
        }
        updateView();
    }

    public void onPageSelected(int position){
        turnToPager(position);
    }

    private void updateView() {
        // In the layout where the first entry's MIME type is 2, the button keeps its confirm
        // label.
        if(mShowImages.get(0).getMimeType()==2){
            return ;
        }
        boolean mSelectImages = mAlbumPreviewEntity.getSelectImages().isEmpty();
        // With an empty selection the button is disabled and reads plain send; with 3 selected it
        // reads "(3)" followed by the send text.
        binding.tvSending.setEnabled(!mSelectImages);// 没有已选中的
        if (mSelectImages) {
            binding.tvSending.setText(getResources().getString(R.string.send));
        } else {
            binding.tvSending
                    .setText("(" + mAlbumPreviewEntity.getSelectImages().size() + ")" + getResources()
                            .getString(R.string.send));
        }
    }

    public void send() {
        returnPhotos(AlbumSelectActivity.ACTIVITY_RESULT_SELECTED_PREVIEW_CONFIRM);
    }

    private void removeImage(int pos) {
        // An empty selection returns at once; otherwise only the first entry with a matching
        // original path is removed.
        if (mAlbumPreviewEntity.getSelectImages().size() == 0)
            return;
        for (int i = 0; i < mAlbumPreviewEntity.getSelectImages().size(); i++) {
            if (mAlbumPreviewEntity.getSelectImages().get(i).getOriginalPath().equals(
                    mAlbumPreviewEntity.getImages().get(pos).getOriginalPath())) {
                mAlbumPreviewEntity.getSelectImages().remove(i);
                break;
            }
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_album_preview;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.debug("-------AlbumPreviewActivity--onDestroy-------");
        if(null!=mAdapter){
            // Releases the adapter's media player so playback does not outlive this screen.
            mAdapter.releaseMediaplayer();
        }
    }
}

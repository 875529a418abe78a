/*
 * Shows a swipeable full-size preview of the image URLs passed in the fragment arguments, with a
 * title bar that reads "current/total". onCreate reads the start position, URL, URL list and
 * origin flag; onCreateView gives the list to the presenter; initView builds the pager over that
 * same list and jumps to the start page. Every page change goes through turnToPager, which keeps
 * mPosition, mUrl and the title in step. Opened from the user's own album, the title bar's right
 * view starts a presenter operation on the current picture, and the view callbacks show the
 * set-header and delete results, with deleteSuc shrinking the list in place. Tapping a picture
 * toggles the title bar with a slide animation.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.ixnetor.common.base.BitmapListenerAdapter;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.util.AnimationUtil;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentZonephotoPreviewBinding;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.eventbus.UpdateZoneAlbumEvent;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.zone.contract.ZonePhotoPreViewContract$View;
import com.ixnetor.community.ui.biz.zone.model.ZonePhotoPreViewModel;
import com.ixnetor.community.ui.biz.zone.presenter.ZonePhotoPreViewPresenter;
import com.ixnetor.community.ui.widget.PhotoPreview;
import com.ixnetor.community.ui.widget.YZTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the contract view, so the set-header and delete results arrive through the callback
 * methods below.
 */
public class ZonePhotoPreViewFragment extends YzBaseFragment<FragmentZonephotoPreviewBinding, ZonePhotoPreViewModel, ZonePhotoPreViewPresenter> implements ZonePhotoPreViewContract$View {

    private YZTitleBar mYztitleBar;
    private ViewPager mPhotoVp;
    private TextView mTitleText;
    private PhotoPagerAdapter mAdapter;
    private int mPosition = 0;// 当前图片位置
    private String mUrl = "";// 当前图片地址
    /**
     * When true, the title bar's right view starts an operation on the current picture; otherwise
     * it is hidden.
     */
    private boolean mIsFromMyZone = false;// 从那个相册里面点击进来的

    public enum ViewMode {
        MODE_FULL_SCREEN, MODE_HAS_TITLE
    }

    /**
     * Null until initView calls setMode; after that, each tap on a page flips it between the two
     * modes.
     */
    private ZonePhotoPreViewFragment.ViewMode viewMode;

    /**
     * The mode is stored before the animation starts, so a tap during the animation already
     * toggles from the new mode. The visibility change is applied only when the animation ends.
     */
    private void setMode(ZonePhotoPreViewFragment.ViewMode viewMode) {
        this.viewMode = viewMode;
        switch (viewMode) {
            case MODE_FULL_SCREEN:
                startTranslateAnimation(mYztitleBar, R.anim.translate_up, View.GONE);
                break;
            case MODE_HAS_TITLE:
                startTranslateAnimation(mYztitleBar, R.anim.translate_down_current, View.VISIBLE);
                break;
        }
    }

    private ZonePhotoPreViewFragment.ViewMode getViewMode() {
        return viewMode;
    }

    /**
     * The adapter wraps this same list object, so removals in deleteSuc show up directly in
     * getCount.
     */
    private ArrayList<String> mUrlList = null;// 存放图片的容器

    /**
     * 初始化当前的position和图片的地址映射
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys missing from the bundle give Bundle defaults: position 0, url null, list null, flag
        // false.
        Bundle arguments = getIntent().getArguments();
        if (null != arguments) {
            mPosition = arguments.getInt("position");
            mUrl = arguments.getString("url");
            mUrlList = arguments.getStringArrayList("url_list");
            mIsFromMyZone = arguments.getBoolean("from_flag");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the base class has built the view, and gives the presenter the list the pager
        // shows.
        presenter.setmUrlList(mUrlList);
        return rootView;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mYztitleBar = binding.zonePhotoPreviewYzTitleBar;

        mPhotoVp = binding.zonePhotoPreviewVp;
        mTitleText = (TextView) mYztitleBar.getTitleView();

        // Starts with a visible title and makes viewMode non-null before the first tap.
        setMode(ZonePhotoPreViewFragment.ViewMode.MODE_HAS_TITLE);

        mAdapter = new PhotoPagerAdapter(mUrlList);
        // ViewPager treats limits below 1 as 1, so one neighbour page on each side is still kept.
        mPhotoVp.setOffscreenPageLimit(0);
        mPhotoVp.setAdapter(mAdapter);
        // Runs before the listener is attached, so the start page sets the title and mUrl without
        // a page-selected callback.
        turnToPager(mPosition);
        mPhotoVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps mPosition, mUrl and the "n/total" title in line with the swiped page.
                turnToPager(position);
            }
        });
        if (mIsFromMyZone) {
            // mUrl and mPosition are read at click time, so the operation targets the picture
            // shown at that moment.
            mYztitleBar.getRightView().setOnClickListener(v -> {
                presenter.operatePicture(getActivity(), mUrl, mPosition);
            });
        } else {
            mYztitleBar.getRightView().setVisibility(View.GONE);
        }

        if (mYztitleBar.getLeftView() != null)
            mYztitleBar.getLeftView().setOnClickListener(v -> {
                finish();
            });

    }


    @Override
    public void setHeaderSuc(int position) {
        ToastUtils.show(getContext().getResources().getString(R.string.set_header_suc));
        // Saves the path with the server address removed. For example, server address + "a/b.jpg"
        // becomes "a/b.jpg".
        AccountInfoUtils.getCurrentUser().face = mUrlList.get(position).replace(HttpUrls.ALI_SERVER_ADDRESS, "");
        AccountInfoUtils.saveChange();
        EventBus.get().post(new EditInfoEvent(1));
    }

    @Override
    public void setHeaderFail() {
        ToastUtils.show(getContext().getResources().getString(R.string.set_header_fail));
    }

    @Override
    public void deleteSuc(int position) {
        // The URL is captured before removal so the album update event can name the deleted
        // picture.
        String lastItem = mUrlList.get(position);
        ToastUtils.show(getContext().getResources().getString(R.string.photo_delete_suc));
        mUrlList.remove(position);
        EventBus.get().post(new UpdateZoneAlbumEvent(lastItem));
        // Deleting the only remaining picture closes the screen before the adapter or list is
        // touched again.
        if (position == 0 && mUrlList.size() == 0) {
            finish();
            return;
        }
        int viewPagerLine = 0;
        // With getItemPosition returning POSITION_NONE, this rebuilds every page, so the removed
        // image is not left on screen.
        mAdapter.notifyDataSetChanged();
        // viewPagerLine is 1-based. With 3 pictures, deleting index 1 leaves 2; 1 < 2, so the
        // pager shows the old third picture at index 1 and the title reads "2/2". Deleting index 2
        // gives position == size, so index 1 is shown and the title again reads "2/2".
        if (position<mUrlList.size()) {
            viewPagerLine = position+1;
            mPhotoVp.setCurrentItem(position);
            mUrl = mUrlList.get(position);
        }else if (position == mUrlList.size()){
            mPhotoVp.setCurrentItem(position-1);
            mUrl = mUrlList.get(position-1);
            viewPagerLine = position ;
        }
        mTitleText.setText(viewPagerLine + "/" + mUrlList.size());
    }

    @Override
    public void deleteFail() {
        ToastUtils.show(getContext().getResources().getString(R.string.photo_delete_fail));
    }

    /**
     * Example: position 0 of 5 URLs gives the title "1/5". A position outside the list makes
     * ArrayList.get throw.
     */
    private void turnToPager(int position) {
        mPosition = position;
        mTitleText.setText((position + 1) + "/" + mUrlList.size());
        mPhotoVp.setCurrentItem(position);
        mUrl = mUrlList.get(position);
    }

    /**
     * Builds one fresh PhotoPreview per page. The item object is the view itself, so destroyItem
     * and isViewFromObject work by identity.
     */
    public class PhotoPagerAdapter extends PagerAdapter {

        private List<String> dataContent = null;

        public PhotoPagerAdapter(List<String> content) {
            this.dataContent = content;
        }

        @Override
        public int getCount() {
            return dataContent.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final PhotoPreview photoView = new PhotoPreview(getContext());
            container.addView(photoView);
            // A tap on any page toggles between full screen and the titled view.
            photoView.setOnClickListener(v -> {
                setMode(getViewMode() == ViewMode.MODE_FULL_SCREEN ? ViewMode.MODE_HAS_TITLE : ViewMode.MODE_FULL_SCREEN);
            });
            // The loading indicator stays on until the image load either fails or finishes on the
            // UI thread.
            photoView.setLoadingImagVisiable(true);
            photoView.loadImage(dataContent.get(position), new BitmapListenerAdapter() {
                @Override
                public void onFail(Exception e) {
                    photoView.setLoadingImagVisiable(false);
                }

                @Override
                public void onUiThreadFinish(Drawable loadedDrawable) {
                    photoView.setLoadingImagVisiable(false);
                }
            });
            return photoView;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(((View) object));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Forces the pager to drop and rebuild all pages on notifyDataSetChanged, which
            // deleteSuc relies on.
            return POSITION_NONE;
        }

    }

    //平移动画
    private void startTranslateAnimation(View view, int anim, final int visibility) {
        // fillAfter keeps the bar at its end offset. The final visibility is set only in the end
        // listener.
        new AnimationUtil(getContext(), anim)
                .setOnAnimationEndLinstener(animation -> view.setVisibility(visibility))
                .setInterpolator(new LinearInterpolator())
                .setFillAfter(true)
                .startAnimation(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zonephoto_preview;
    }
}

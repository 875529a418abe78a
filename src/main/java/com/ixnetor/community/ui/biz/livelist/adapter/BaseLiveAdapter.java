/*
 * Shared base for the live-room list adapters. It binds each room, its position and the presenter
 * into the row's data binding, then loads the room's cover image asynchronously. bindBitmap first
 * looks the URL up in an in-memory LRU cache. On a miss it loads the image through the image
 * loader, shrinks it to a 100 by 100 ARGB_4444 bitmap, caches it and reports it back. A weak map
 * from each binding to its latest URL lets onBindView drop results that arrive after the row has
 * been rebound to another room.
 */
package com.ixnetor.community.ui.biz.livelist.adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.helper.LruImageCache;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 直播页面的Adapter基类，用于定义可复用的数据及方法
 */

public abstract class BaseLiveAdapter extends BaseBindingAdapter {
    protected List<RoomEntity> mRoomList = new ArrayList<>();
    protected CommonPresenter presenter;
    protected LruImageCache mImageCache;//图片显示缓存
    /**
     * Weak keys let bindings that are no longer referenced elsewhere drop out of the map without
     * explicit removal.
     */
    private final Map<ViewDataBinding, String> mBoundUrls = new WeakHashMap<>();
    public BaseLiveAdapter(List<RoomEntity> mRoomList, CommonPresenter presenter) {
        this.mRoomList = mRoomList;
        this.presenter = presenter;
        ActivityManager am = (ActivityManager) presenter.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo myMemoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(myMemoryInfo);
        // The cache is given one eighth of the memory that ActivityManager reports as currently
        // available, cast to int; for example, 800,000,000 available bytes gives 100,000,000.
        mImageCache = new LruImageCache((int) (myMemoryInfo.availMem / 8));
    }

    @Override
    public void onBindView(final ViewDataBinding binding, int position) {
        binding.setVariable(49, mRoomList.get(position));
        binding.setVariable(27, position);
        binding.setVariable(17, presenter);
        // Uses the faceimg field when it is not empty and falls back to the face field otherwise.
        String faceUrl = StringUtils.isNotEmpty(mRoomList.get(position).getFaceimg())?mRoomList.get(position).getFaceimg():mRoomList.get(position).getFace();

        final String srcPic = UiTool.getSrcPic(faceUrl);
        mBoundUrls.put(binding, srcPic);
        // Clears the image variable first so a recycled row does not keep the previous room's
        // bitmap while the new one loads.
        binding.setVariable(10, null);
        bindBitmap(YzApplication.context, srcPic, new BindCallBack() {
            @Override
            public void loadSuc(Bitmap bm) {
                // This compares references. Each later bind stores its own srcPic for this
                // binding, so unless it is the same String object, this earlier result is
                // discarded.
                if (mBoundUrls.get(binding) == srcPic) {
                    binding.setVariable(10, bm);
                }
            }
        });
    }

    /**
     * 直播封面加载
     * @param dataBinding
     * @param faceUrl
     * @param callBack
     */
    protected void bindBitmap(final Context dataBinding, final String faceUrl, final BindCallBack callBack) {
        if (mImageCache.get(faceUrl) != null) {
            // A cache hit calls back synchronously, before onBindView returns.
            callBack.loadSuc(mImageCache.get(faceUrl));
        } else {
            ImageLoaderHelper.getInstance().loadImageView(dataBinding,
                    faceUrl, -1, new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                            try {
                                // Converting to a small fixed-size bitmap keeps each cache entry
                                // small. A conversion error is only printed, and the callback is
                                // then never called.
                                Bitmap bitmap = ImageUtil.drawableToBitmap(resource, 100, 100, Bitmap.Config.ARGB_4444);
                                mImageCache.put(faceUrl, bitmap);
                                callBack.loadSuc(bitmap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, 100, 100);
        }
    }

    @Override
    public int getItemCount() {
        return mRoomList == null ? 0 : mRoomList.size();
    }

    public interface BindCallBack {
        void loadSuc(Bitmap bm);
    }
}

/*
 * Feeds a ViewPager with one PhotoPreview page per photo entity, building each page on demand and
 * removing it when the pager drops it. Taps on every page go through one shared listener, which
 * forwards to whichever listener was set last, so a listener set after pages exist still takes
 * effect.
 */
package com.ixnetor.community.ui.biz.photo.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.community.entity.biz.PhotoEntity;
import com.ixnetor.community.ui.widget.PhotoPreview;

import java.util.List;

public class PreviewPhotoPagerAdapter extends PagerAdapter {
    /**
     * Shared by all pages; it reads onPhotoItemClickListener at click time, so while that is null
     * a tap does nothing.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onPhotoItemClickListener != null) {
                onPhotoItemClickListener.onClick(v);
            }
        }
    };
    private List<PhotoEntity> photoEntities;
    private View.OnClickListener onPhotoItemClickListener;

    public PreviewPhotoPagerAdapter(List<PhotoEntity> infos) {
        photoEntities = infos;
    }

    @Override
    public int getCount() {
        return photoEntities.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {

        PhotoPreview view = new PhotoPreview(container.getContext());
        container.addView(view);
        view.loadImage(photoEntities.get(position));
        view.setOnClickListener(onClickListener);
        return view;
    }

    public void setOnPhotoItemClickListener(View.OnClickListener onPhotoItemClickListener) {
        this.onPhotoItemClickListener = onPhotoItemClickListener;
    }
}

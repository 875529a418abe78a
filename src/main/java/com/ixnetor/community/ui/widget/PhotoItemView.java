/*
 * Is built once per cell with a selection list that the caller owns and shares among cells, then
 * rebound through update to each photo and position. The check mark changes that shared list in
 * place, so every cell and the caller see one selection. The listener hears of every add or
 * remove, but not of an add blocked by the limit.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.PhotoEntity;

import java.util.List;

/**
 * One cell of the photo chooser: the photo and a check mark. The mark adds the photo to or removes
 * it from the shared selection (up to maxCount; past that maxTips is shown) and reports it to the
 * listener; a tap on the photo reports the photo and its position.
 */
public class PhotoItemView extends FrameLayout implements View.OnClickListener {

    public interface OnSelectResultListener {
        void onSelectResult(PhotoEntity photo);

        void onItemClick(PhotoEntity photo, int position);
    }

    private final YzImageView photoView;
    private final ImageView checkView;
    /**
     * Membership uses contains and remove, so PhotoEntity equality decides which photo counts as
     * already selected.
     */
    private final List<PhotoEntity> selectedPhotos;
    private final int maxCount;
    private final String maxTips;
    private final OnSelectResultListener listener;
    private PhotoEntity photo;
    private int position;

    public PhotoItemView(Context context, List<PhotoEntity> selectedPhotos, int maxCount, String maxTips,
                         OnSelectResultListener listener) {
        super(context);
        this.selectedPhotos = selectedPhotos;
        this.maxCount = maxCount;
        this.maxTips = maxTips;
        this.listener = listener;
        LayoutInflater.from(context).inflate(R.layout.view_photo_item, this, true);
        photoView = (YzImageView) findViewById(R.id.iv_photo);
        checkView = (ImageView) findViewById(R.id.iv_checkbox);
        photoView.setOnClickListener(this);
        checkView.setOnClickListener(this);
    }

    public void update(PhotoEntity photo, int position) {
        this.photo = photo;
        this.position = position;
        // The mark is recomputed on each bind because a cell may be reused for a different photo.
        checkView.setSelected(selectedPhotos.contains(photo));
        ImageLoaderHelper.getInstance().showSmallImage("file://" + photo.getOriginalPath(), photoView);
    }

    @Override
    public void onClick(View v) {
        if (v == checkView) {
            if (selectedPhotos.contains(photo)) {
                selectedPhotos.remove(photo);
            } else if (selectedPhotos.size() >= maxCount) {
                ToastUtils.show(maxTips);
                return;
            } else {
                selectedPhotos.add(photo);
            }
            // The mark is read back from the list rather than toggled, so it always matches the
            // shared selection.
            checkView.setSelected(selectedPhotos.contains(photo));
            if (listener != null) listener.onSelectResult(photo);
        } else if (listener != null) {
            listener.onItemClick(photo, position);
        }
    }
}

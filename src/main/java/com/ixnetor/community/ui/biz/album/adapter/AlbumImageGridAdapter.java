/*
 * Backs a RecyclerView grid for picking album media, with an optional camera entry in the first
 * cell. The images list feeds the cells and holds each entry's checked flag, while selectImages
 * holds the picks in order; the two are matched by original path. Taps on the select area pass the
 * count and video-length checks and then go to selectImage, which reports a copy of the selection
 * to the listener. Taps on the photo open the recorder or a preview activity. The type of the
 * first selected item decides which count limit applies and, when isShowUnselectedMask is set,
 * which cells are masked.
 */
package com.ixnetor.community.ui.biz.album.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.TimeUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.entity.biz.AlbumPreviewEntity;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.PictureMimeTypeUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public OnPhotoSelectChangedListener mListener;
	private Context mContext;
	public List<AlbumPhotoEntity> images;
	public List<AlbumPhotoEntity> selectImages;
	/**
	 * These limit how many items may be picked. Which one applies depends on the type of the first
	 * selected item, as returned by getSelectPictureType.
	 */
	public int imageMaxCount;
	public int videoMaxCount;
	public BaseActivity mFragment;
	public String imageMaxTips;
	public String videoMaxTips;
	/**
	 * True when position 0 holds the camera entry added by bindImagesData; clicks and binding then
	 * treat that cell specially.
	 */
	private boolean mIsOpenCamera = false;
	//是否显示已选择的其他类型的图片置灰蒙层
	public boolean isShowUnselectedMask;
	private AddRcorderVideoClick addRcorderVideoClick;

	public interface AddRcorderVideoClick{
		 void recorderVideo();
	 }

	public void setAddRcorderVideoClick(AddRcorderVideoClick addRcorderVideoClick) {
		this.addRcorderVideoClick = addRcorderVideoClick;
	}
	public AlbumImageGridAdapter(Context mContext, int imageMaxCount, int videoMaxCount,
								 boolean isShowUnselectedMask, String imageMaxTips, String videoMaxTips,
								 BaseActivity fragment, OnPhotoSelectChangedListener l) {
		this.mContext = mContext;
		this.imageMaxCount = imageMaxCount;
		this.videoMaxCount = videoMaxCount;
		this.isShowUnselectedMask = isShowUnselectedMask;
		this.imageMaxTips = imageMaxTips;
		this.videoMaxTips = videoMaxTips;
		images = new ArrayList<>();
		selectImages = new ArrayList<>();
		this.mFragment = fragment;
		this.mListener = l;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext()).
				inflate(R.layout.picture_select_grid_item, viewGroup, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder( RecyclerView.ViewHolder viewHolder,  int position) {
		final ViewHolder holder= (ViewHolder) viewHolder;
		holder.rl_select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isOverMaxAccount(holder)) {
					//超出数量，点已经选上的可以取消
					ToastUtils.show(
							getSelectPictureType() == 2 ? videoMaxTips :
									imageMaxTips);
				} else {
					// Integer division rounds down, so videos up to 15999 ms pass and those of
					// 16000 ms or more are refused; for example, 15800 / 1000 is 15.
					if (PictureMimeTypeUtils.isVideo(images.get(position).getPictureType())
							&& images.get(position).getDuration()/1000>15) {
						ToastUtils.show(mContext.getString(R.string.select_length_less_video));
						return;
					}
					//非超出数量，点已经选取不加入选择里面了
					selectImage(holder, !holder.iv_select.isSelected(), position);
				}
			}
		});

		// An empty listener makes the mask clickable, so taps on a masked cell stop there and do
		// not reach the views below it.
		holder.iv_unable_select_mask.setOnClickListener(v -> {});
		holder.iv_photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int newPosition = position;
				if (mIsOpenCamera && position == 0) {
					if (addRcorderVideoClick != null) {
						// While the call service reports state 1, the calling dialog is shown
						// first, and recording starts only from the listener passed to that
						// dialog.
						if(CallService.getServiceState()==1){
							BusinessHelper.getInstance().showCallingDialog(mFragment, new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									addRcorderVideoClick.recorderVideo();
								}
							});
						}else {
							addRcorderVideoClick.recorderVideo();
						}
					}
				} else {
					List<AlbumPhotoEntity> newList = new ArrayList<AlbumPhotoEntity>();
					if (mIsOpenCamera) {
						// The camera entry is left out of the preview, so the tapped position
						// shifts down by one.
						newList.addAll(new ArrayList<AlbumPhotoEntity>(images.subList(1, images.size())));
						newPosition --;
					} else {
						newList.addAll(new ArrayList<AlbumPhotoEntity>(images));
					}
					// The preview gets at most 500 items, taken from the block of 500 that holds
					// the tapped item.
					int start = newList.size() > 500 ? Math.min(newPosition / 500 * 500, newList.size() - 500) : 0;
					// Example: with 1200 items and a tap at 1150, start is min(1000, 700) = 700.
					// The preview then gets items 700 to 1199, and the position becomes 450.
					List<AlbumPhotoEntity> tempPreviewList = newList.size() > 500 ?
							newList.subList(start, start + 500) : newList;
					newPosition -= start;
					// The preview receives copies of the window and of the current selection,
					// together with the limits. Its result returns to the activity with request
					// code 1.
					AlbumPreviewEntity previewEntity = new AlbumPreviewEntity(
							new ArrayList<>(tempPreviewList),
							new ArrayList<>(selectImages),
							imageMaxCount,
							videoMaxCount,
							imageMaxTips,
							videoMaxTips);
					Intent intent = new Intent(mFragment, AlbumPreviewActivity.class);
					intent.putExtra("preview_image", previewEntity);
					intent.putExtra("preview_position", newPosition);
					mFragment.startActivityForResult(intent, 1);
				}
			}
		});
		// The select state is drawn from the entry's checked flag, which selectImage and
		// upDateSelect keep in line with selectImages.
		AlbumPhotoEntity imagePath = images.get(position);
		holder.iv_select.setSelected(imagePath.isChecked());
		holder.iv_filter.setSelected(imagePath.isChecked());
		String path = imagePath.getOriginalPath();
		int pictureType = PictureMimeTypeUtils.isPictureType(
				imagePath.getPictureType());
		//已达到最大选择数量或类型与已选不同时，其余选项显示不可选蒙层
		if (isShowUnselectedMask) {
			if (isOverMaxAccount(holder)) {
				if(imagePath.isChecked()){
					holder.iv_unable_select_mask.setVisibility(View.GONE);
				}else {
					holder.iv_unable_select_mask.setVisibility(View.VISIBLE);
				}
			} else {
				if (CollectionsUtils.isNotEmpty(selectImages)) {
					if (getSelectPictureType() != pictureType) {
						holder.iv_unable_select_mask.setVisibility(View.VISIBLE);
					} else {
						holder.iv_unable_select_mask.setVisibility(View.GONE);
					}
				} else {
					holder.iv_unable_select_mask.setVisibility(View.GONE);
				}
			}
		}

		// pictureType
		// 1图片 2视频 3音频
		holder.rl_select.setVisibility(View.VISIBLE);
		if (pictureType == 1) {
			holder.tv_duration.setVisibility(View.INVISIBLE);
		} else if (pictureType == 2) {
			// The camera entry has no duration and cannot be selected, so both views are hidden
			// for it.
			if (this.mIsOpenCamera && position == 0) {
				holder.tv_duration.setVisibility(View.INVISIBLE);
				holder.rl_select.setVisibility(View.GONE);
			} else {
				holder.tv_duration.setVisibility(View.VISIBLE);
				String fir = "00:0";
				String sec = "00:";
				String last;
				modifyTextViewDrawable(holder.tv_duration,R.mipmap.icon_album_video,0);
				// Up to 15000 ms the label is built by hand in whole seconds, with 14.x seconds
				// shown as 15. For example, 9500 ms gives "00:09" and 14200 ms gives "00:15".
				// Longer videos use TimeUtils.timeParse instead.
				if(imagePath.getDuration()>15000){
					last = TimeUtils.timeParse(imagePath.getDuration());
				}else {
					long s = imagePath.getDuration() / 1000;
					if (s == 14 && imagePath.getDuration() % 1000 > 0) {
						s = 15;
					}
					last = s < 10 ? fir + s : sec + s;
				}
				holder.tv_duration.setText(last);
			}
		} else if (pictureType == 3) {
			holder.tv_duration.setVisibility(View.VISIBLE);
			modifyTextViewDrawable(holder.tv_duration,R.mipmap.icon_album_audio,0);
			String time = TimeUtils.timeParse(imagePath.getDuration());

			holder.tv_duration.setText(time);
		}
		holder.tv_is_gif.setVisibility(
				PictureMimeTypeUtils.isGif(imagePath.getPictureType()) ? View.VISIBLE
						: View.INVISIBLE);
		// Audio cells use a fixed background rather than loading the file.
		if (pictureType == 3) {
			holder.iv_photo.setImageResource(R.mipmap.icon_album_audio_bg);
		} else {
			// The camera entry's path "localCameraImage" makes the cell show the recorder icon
			// instead of loading a file.
			if ("localCameraImage".contains(path)) {
				BitmapRequestBuilder<Integer, Bitmap> bitmapRequestBuilder= Glide.with(mContext)
						.load(R.mipmap.icon_video_recorder)
						.asBitmap();
				bitmapRequestBuilder.placeholder(R.mipmap.icon_picture_no);
				bitmapRequestBuilder.error(R.mipmap.icon_picture_no);
				bitmapRequestBuilder.fitCenter();
				bitmapRequestBuilder.centerCrop();
				bitmapRequestBuilder.into(holder.iv_photo);

			} else {
				BitmapRequestBuilder<String, Bitmap> bitmapRequestBuilder= Glide.with(mContext)
						.load(path)
						.asBitmap();
				bitmapRequestBuilder.placeholder(R.mipmap.icon_picture_no);
				bitmapRequestBuilder.error(R.mipmap.icon_picture_no);
				bitmapRequestBuilder.fitCenter();
				bitmapRequestBuilder.centerCrop();
				bitmapRequestBuilder.into(holder.iv_photo);
			}
		}
	}

	@Override
	public int getItemCount() {
		return images.size();
	}

	public void bindImagesData(List<AlbumPhotoEntity> images, boolean isOpenCamera) {
		// The camera entry is added only for an empty list or when the first item has mime type 2
		// or 0; otherwise mIsOpenCamera is cleared. The entry goes into the caller's
		// list, which is then copied.
		boolean mIsOpenCameraVideo = isOpenCamera && (images.size() == 0 || (images.get(0).getMimeType() == 2));
		boolean mIsOpenCameraImage = isOpenCamera && (images.size() == 0 || (images.get(0).getMimeType() == 0));
		boolean mIsOpenCamera = mIsOpenCameraImage || mIsOpenCameraVideo;
		this.mIsOpenCamera = mIsOpenCamera;
		if (mIsOpenCamera) {
			setOpenCamera(images, isOpenCamera);
		}
		this.images.clear();
		this.images.addAll(images);
		notifyDataSetChanged();
	}

	/**
	 * Replaces the whole selection with list, then re-marks the checked flags of all entries by
	 * path. It reports a copy to the listener and redraws every cell.
	 */
	public void upDateSelect(List<AlbumPhotoEntity> list ) {
		selectImages.clear();
		selectImages.addAll(list);
		updateIsCheck(images,selectImages);
		mListener.onPictureSelect(new ArrayList<>(selectImages));
		notifyDataSetChanged();
	}

	/**
	 * action picks the side for the icon: 0 left, 1 top, 2 right, 3 bottom; any other value leaves
	 * the text view unchanged. Bounds are set from the drawable's minimum size because
	 * setCompoundDrawables draws with the bounds it is given.
	 */
	private void modifyTextViewDrawable(TextView textView, int drawable, int action) {
		Drawable rightDrawable = ContextCompat.getDrawable(mContext, drawable);
		rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
		switch (action) {
			case 0:
				textView.setCompoundDrawables(rightDrawable, null, null, null);
				break;
			case 1:
				textView.setCompoundDrawables(null, rightDrawable, null, null);
				break;
			case 2:
				textView.setCompoundDrawables(null, null, rightDrawable, null);
				break;
			case 3:
				textView.setCompoundDrawables(null, null, null, rightDrawable);
				break;
		}
	}

	/**
	 * On select, the entry is added to the end of selectImages only if no selected entry has the
	 * same original path. On deselect, the first path match is removed, so repeating a call with
	 * the same state changes nothing. The listener gets a fresh copy every time. All cells are
	 * redrawn only when masks are shown, because other cells' masks depend on the selection.
	 */
	public void selectImage(ViewHolder holder, boolean isChecked, int position) {
		holder.iv_select.setSelected(isChecked);
		holder.iv_filter.setSelected(isChecked);

		if (isChecked && !isAlreadyAdd(position)) {
			images.get(position).setChecked(true);
			selectImages.add(selectImages.size(), images.get(position));
		}
		if (!isChecked && isAlreadyAdd(position)) {
			images.get(position).setChecked(false);
			removeImage(position);
		}
		mListener.onPictureSelect(new ArrayList<>(selectImages));
		if (isShowUnselectedMask) {
			notifyDataSetChanged();
		}
	}

	//已添加到已经选择集合里
	private boolean isAlreadyAdd(int position) {
		// Entries are matched by original path rather than by object, so a different object with
		// the same path counts as already added.
		if (selectImages.size() == 0) {
			return false;
		}
		for (AlbumPhotoEntity media : selectImages) {
			if (media.getOriginalPath().equals(images.get(position).getOriginalPath())) {
				return true;
			}
		}
		return false;
	}

	//是否超出设置的最大数量
	private boolean isOverMaxAccount(ViewHolder holder) {
		boolean isSelected = false;
		boolean isVideo = getSelectPictureType() == 2;
		// With nothing selected, getSelectPictureType returns 1, so the image limit applies. For
		// example, with videoMaxCount 1 and one video picked, every unselected cell is over the
		// limit.
		int maxSelectNum = isVideo ? videoMaxCount : imageMaxCount;
		//已达到最大数量且当前项未选中
		if (selectImages.size() >= maxSelectNum && !holder.iv_select.isSelected()) {
			isSelected = true;//不选中
		}
		return isSelected;
	}

	//删除已经选择集合里的照片
	private void removeImage(int position) {
		if (selectImages.size() == 0) {
			return;
		}

		for (int index = 0; index < selectImages.size(); index++) {
			AlbumPhotoEntity media = selectImages.get(index);
			if (media.getOriginalPath().equals(images.get(position).getOriginalPath())) {
				selectImages.remove(index);
				break;
			}
		}
	}


	private void updateIsCheck(List<AlbumPhotoEntity>allImage,List<AlbumPhotoEntity>selectedImage){
		// Every entry is unchecked first, so entries dropped from the selection lose their flag.
		// Each selected path then marks its first match, at a cost of selections times entries.
		for (int i = 0; i < allImage.size(); i++) {
			allImage.get(i).setChecked(false);
		}

		if (selectedImage.size()==0){
			return;
		}
		for (int i = 0; i < selectedImage.size(); i++) {
			for (int i1 = 0; i1 < allImage.size(); i1++) {
				if(selectedImage.get(i).getOriginalPath().equals(allImage.get(i1).getOriginalPath())){
					allImage.get(i1).setChecked(true);
					break;
				}
			}
		}

	}



	/**
	 * 如果有相机
	 *
	 * @param images
	 */
	private void setOpenCamera(List<AlbumPhotoEntity> images, boolean openCamera) {
		// Inserts a video-typed entry with path "localCameraImage" and zero duration at index 0 of
		// the given list. Binding and clicks recognise the camera cell by position 0 and by this
		// path.
		this.mIsOpenCamera = openCamera;
		AlbumPhotoEntity entity = new AlbumPhotoEntity();
		entity.setMimeType(2);
		entity.setChecked(false);
		entity.setDuration(0L);
		entity.setOriginalPath("localCameraImage");
		entity.setPictureType("video/mp4");
		images.add(0, entity);
	}

	/**
	 * 获取当前已选择多媒体资源的类型
	 *
	 * @return 1 图片, 2 视频, 3 音频；未选择时为 1
	 */
	public int getSelectPictureType() {
		return
				CollectionsUtils.isNotEmpty(selectImages) ?
						(PictureMimeTypeUtils.isPictureType(
								selectImages.get(0).getPictureType())) : 1;
	}

	/**
	 * Holds the cell's views, looked up once from picture_select_grid_item. iv_select and
	 * iv_filter both show the checked state, and iv_unable_select_mask is the grey-out mask.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		YzImageView iv_photo;
		ImageView iv_filter;
		ImageView iv_select;
		TextView tv_duration;
		TextView tv_is_gif;
		RelativeLayout rl_select;
		View iv_unable_select_mask;
		public ViewHolder(View itemView) {
			super(itemView);
			iv_photo = itemView.findViewById(R.id.iv_photo);
			iv_filter = itemView.findViewById(R.id.iv_filter);
			iv_select = itemView.findViewById(R.id.iv_select);
			tv_is_gif = itemView.findViewById(R.id.tv_is_gif);
			tv_duration = itemView.findViewById(R.id.tv_duration);
			rl_select = itemView.findViewById(R.id.rl_select);
			iv_unable_select_mask = itemView.findViewById(R.id.iv_unable_select_mask);
		}
	}

	public interface OnPhotoSelectChangedListener {
		/**
		 * Receives a new list after each change, so modifying it leaves the adapter's selectImages
		 * untouched, though the entries inside are shared.
		 */
		void onPictureSelect(List<AlbumPhotoEntity> selectImages);
	}
}

/*
 * Lets the user pick photos from an album, preview them and return the selection to the calling
 * screen. The presenter loads albums and album photos and reports back through the two load
 * callbacks. Each adapter is created on its first successful load and only updated after that. The
 * same mSelectedPhotoEntities instance is handed to the photo adapter, so it is only ever cleared
 * and refilled, never reassigned. Preview screens get copies of the selection and the album
 * photos, and return either photos to send at once or an edited selection to keep.
 */
package com.ixnetor.community.ui.biz.photo.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ActivityChoosePhotosBinding;
import com.ixnetor.community.entity.biz.AlbumEntity;
import com.ixnetor.community.entity.biz.PhotoEntity;
import com.ixnetor.community.entity.biz.PreviewPhotoBean;
import com.ixnetor.community.ui.biz.photo.adapter.ChooseAlbumAdapter;
import com.ixnetor.community.ui.biz.photo.adapter.ChoosePhotosAdapter;
import com.ixnetor.community.ui.biz.photo.contract.ChoosePhotosContract$View;
import com.ixnetor.community.ui.biz.photo.model.ChoosePhotosModel;
import com.ixnetor.community.ui.biz.photo.presenter.ChoosePhotosPresenter;
import com.ixnetor.community.ui.widget.PhotoItemView;
import com.ixnetor.community.ui.widget.YZTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ChoosePhotosActivity extends BaseActivity<ActivityChoosePhotosBinding, ChoosePhotosModel, ChoosePhotosPresenter> implements ChoosePhotosContract$View, PhotoItemView.OnSelectResultListener {
	private ChooseAlbumAdapter mAlbumAdapter;
	private ChoosePhotosAdapter mPhotoAdapter;
	
	/**
	 * Current selection. updateText derives the send label and the enabled state of both buttons
	 * from its size.
	 */
	private List<PhotoEntity> mSelectedPhotoEntities = new ArrayList <>();
	/**
	 * Photos of the album loaded last. Preview screens receive a copy of it as the full list.
	 */
	private List<PhotoEntity> mAlbumPhotos = new ArrayList <>();
	
	/**
	 * Read by the layout through the binding: album list visibility and the title text.
	 */
	public ObservableInt ofAlbumVisible = new ObservableInt(View.GONE);
	public ObservableField <String> ofTitle = new ObservableField <>("");
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_choose_photos;
	}
	
	/**
	 * Passes the selection limit and its tip text as extras. The result is delivered to the
	 * fragment under requestCode.
	 */
	public static void startForResult(Fragment fragment, int maxCount, String maxTips, int requestCode) {
		Intent intent = new Intent(fragment.getContext(), ChoosePhotosActivity.class);
		intent.putExtra("extra_max_count", maxCount);
		intent.putExtra("extra_max_tips", maxTips);
		fragment.startActivityForResult(intent, requestCode);
	}
	
	@Override
	protected void initView(Bundle savedInstanceState) {
		binding.setViewModel(this);
		ofTitle.set(ResourceUtils.getString(R.string.recent_album_photo));
	}
	
	@SuppressWarnings ("unused")
	public void onTitlebarClick(int eventType) {
		// The right button closes the screen and the left one toggles the album list. Other event
		// types are ignored.
		switch (eventType) {
			case YZTitleBar.CLICK_ID_RIGHT:
				finish();
				break;
			case YZTitleBar.CLICK_ID_LEFT:
				toggleAlbum();
				break;
		}
	}
	
	public void clickPreviewPhotos() {
		// Copies are passed, so the preview bean does not share these lists. Preview opens at
		// position 0 under request code 1, which onActivityResult handles.
		ArrayList <PhotoEntity> selectedEntities = new ArrayList <>(mSelectedPhotoEntities);
		ArrayList <PhotoEntity> list = new ArrayList <>(mAlbumPhotos);
		PreviewPhotoBean bean = new PreviewPhotoBean(selectedEntities,
				list,
				1,
				0,
				presenter.maxTips,
				presenter.maxCount);
		Intent intent = new Intent(this, PreviewPhotoActivity.class);
		intent.putExtra("extra_preview_photo_bean", bean);
		startActivityForResult(intent, 1);
	}
	
	@SuppressWarnings ("unused")
	public void clickSend() {
		prepareToSendingPhotos(mSelectedPhotoEntities);
	}
	
	
	private void toggleAlbum() {
		// Only the exact value GONE opens the list; any other value hides it.
		if (ofAlbumVisible.get() == View.GONE) {
			popAlbum();
		} else {
			hideAlbum();
		}
	}
	
	private void popAlbum() {
		ofAlbumVisible.set(View.VISIBLE);
		ofTitle.set(getResources().getString(R.string.choose_album));
		// The left button is hidden while the list is open, so only an album pick or the right
		// button leaves this state.
		binding.yzTitleBar.getLeftView().setVisibility(View.INVISIBLE);
	}
	
	/**
	 * The title is left as it is; onAlbumItemClick then sets it to the chosen album's name.
	 */
	private void hideAlbum() {
		ofAlbumVisible.set(View.GONE);
		binding.yzTitleBar.getLeftView().setVisibility(View.VISIBLE);
	}
	
	
	@SuppressWarnings ("unused")
	public void onAlbumItemClick(int position) {
		// Toggling first closes the list and restores the left button. Then the title shows the
		// album name and its photos are loaded by that name.
		toggleAlbum();
		AlbumEntity entity = mAlbumAdapter.getItem(position);
		ofTitle.set(entity.getName());
		presenter.loadAlbumPhotos(entity.getName());
	}
	
	
	@Override
	public void onLoadAllAlbumsResult(boolean result, List <AlbumEntity> albums) {
		if (result) {
			
			// The adapter is created and bound once, on the first successful result; later results
			// only update it. A failed result changes nothing.
			if (mAlbumAdapter == null) {
				mAlbumAdapter = new ChooseAlbumAdapter(this, new ArrayList <>());
				binding.setAlbumAdapter(mAlbumAdapter);
			}
			
			mAlbumAdapter.update(albums);
		}
	}
	
	
	@Override
	public void onLoadAlbumPhotosResult(boolean result, List <PhotoEntity> photos) {
		
		if (result) {
			
			// Built on the shared selection list and the presenter's limits, with this activity as
			// its select listener.
			if (mPhotoAdapter == null) {
				mPhotoAdapter = new ChoosePhotosAdapter(this, new ArrayList <>(), mSelectedPhotoEntities, presenter.maxCount, presenter.maxTips, this);
				binding.setPhotosAdapter(mPhotoAdapter);
			}
			
			mPhotoAdapter.update(photos);
			// The list is refilled rather than replaced, keeping the same instance across album
			// changes.
			mAlbumPhotos.clear();
			mAlbumPhotos.addAll(photos);
			// Any earlier selection is dropped whenever a new set of photos loads, so picks do not
			// carry over between albums.
			reset();
		}
	}
	
	@Override
	public void onSelectResult(PhotoEntity selectedPhotos) {
		updateText();
		
	}
	
	@Override
	public void onItemClick(PhotoEntity photo, int position) {
		ArrayList <PhotoEntity> selectedEntities = new ArrayList <>(mSelectedPhotoEntities);
		ArrayList <PhotoEntity> list = new ArrayList <>(mAlbumPhotos);
		
		// Same as clickPreviewPhotos, but preview opens at the tapped position.
		PreviewPhotoBean bean = new PreviewPhotoBean(selectedEntities, list, 1, position, presenter.maxTips, presenter.maxCount);
		Intent intent = new Intent(this, PreviewPhotoActivity.class);
		intent.putExtra("extra_preview_photo_bean", bean);
		startActivityForResult(intent, 1);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			// A preview closed without result data leaves the selection and the screen untouched.
			if(data == null){
				return;
			}
			ArrayList <PhotoEntity> photoEntities = data.getParcelableArrayListExtra("SELECTED_PHOTOS");
			// With 152 the returned photos are sent at once; with 153 they replace the selection.
			// Any other code still refreshes the label and the grid.
			if (resultCode == 152) {
				prepareToSendingPhotos(photoEntities);
			} else if (153 == resultCode) {
				mSelectedPhotoEntities.clear();
				mSelectedPhotoEntities.addAll(photoEntities);
				
			}
			updateText();
			// Redraws the grid so its items reflect a replaced selection.
			mPhotoAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Same state updateText produces for an empty list: plain label, both buttons disabled.
	 */
	private void reset() {
		mSelectedPhotoEntities.clear();
		binding.tvSending.setText("发送");
		binding.tvPreview.setEnabled(false);
		binding.tvSending.setEnabled(false);
	}
	
	private void updateText() {
		if (mSelectedPhotoEntities.isEmpty()) {
			binding.tvSending.setText("发送");
		} else {
			// For example, three selected photos give the label 发送(3).
			binding.tvSending.setText("发送" + "(" + mSelectedPhotoEntities.size() + ")");
		}
		if (mSelectedPhotoEntities.isEmpty()) {
			binding.tvSending.setEnabled(false);
			binding.tvPreview.setEnabled(false);
		} else {
			binding.tvSending.setEnabled(true);
			binding.tvPreview.setEnabled(true);
			
		}
	}
	
	
	private void prepareToSendingPhotos(List <PhotoEntity> photos) {
		// The launch intent is reused, so its original extras go back to the caller along with the
		// copied list under extra_result.
		Intent intent = getIntent();
		intent.putParcelableArrayListExtra("extra_result", new ArrayList <>(photos));
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
}

/*
 * Shows a horizontal strip of recent album photos inside the chat input panel and sends pictures
 * to the chat as an EventBus "chat_send_picture" event wrapping a list of PhotoEntity. Pictures
 * come from ticking strip items, the camera, the full album picker or the preview screen. Ticked
 * photos live in selectedPhotos: the adapter reads it to draw each checkbox, preview and send read
 * it, and tv_send shows its size. onAttach computes tile sizes and registers a media-store
 * observer before initView builds the strip. Each media change schedules a debounced reload that
 * rebuilds the adapter.
 */
package com.ixnetor.community.ui.biz.chat.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentChatSendPicBinding;
import com.ixnetor.community.entity.biz.PhotoEntity;
import com.ixnetor.community.entity.biz.PreviewPhotoBean;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.helper.AlbumController;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity;
import com.ixnetor.community.ui.biz.photo.activity.PreviewPhotoActivity;
import com.ixnetor.community.ui.biz.photo.activity.TakePhotoActivity;
import com.ixnetor.community.ui.widget.ViewChatRecentPic;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.PermissionMananger;

import java.util.ArrayList;
import java.util.List;

public class ChatSendPicFragment extends YzBaseFragment<FragmentChatSendPicBinding, NullModel, NullPresenter> {

    private static final int OBSERVER_POST = 1;
    /**
     * Selection cap handed to the album chooser and the preview screen; addPhoto enforces the same
     * limit with a literal 6.
     */
    private static final int maxNum = 6;
    RecyclerView    recyclerView;
    TextView        tv_send;
    /**
     * Photos ticked in the strip, in tick order; cleared after every send and whenever the album
     * picker opens.
     */
    private ArrayList<PhotoEntity> selectedPhotos = new ArrayList<>();
    /**
     * Recent album photos; replaced as a whole on each reload, never edited in place.
     */
    private ArrayList<PhotoEntity> photoEntities;
    private RecyclerViewAdapter    adapter;

    /**
     * Tile sizes in pixels, fixed once in onAttach and read by showPic when each image arrives.
     */
    private int photoViewHeight;
    private int photoViewWidth;
    private int photoViewMaxWidth;

    private ContentObserver observer;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        registerReceiver();
        // Tile height is the usable keyboard panel height minus 45 dp.
        photoViewHeight = KeyboardUtil.getValidPanelHeight(context) - DensityUtil.dip2px(context, 45);

        // Width bounds are 9:16 and 16:9 of the height, e.g. a 400 px height gives a minimum of
        // 225 px and a maximum of 711 px.
        photoViewWidth = (int) (photoViewHeight * 0.5625d);
        photoViewMaxWidth = (int) (photoViewHeight * 1.7777777777777777);

        // The observer's onChange posts to this handler, so it must exist before the first media
        // change is delivered.
        observerHandler = new ObserverHandler(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView = binding.recyclerView;
        YzTextView tv_album = binding.tvAlbum;
        tv_send = binding.tvSend;

        // Hands this fragment to the layout binding as its view model.
        binding.setViewModel(this);
        // Must run before setData, because setData builds the adapter from whatever photoEntities
        // holds at that moment.
        initSendRecentPicData();
        setData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Paired with the registration made in onAttach.
        unregisterReceiver();
    }

    public void takePhoto() {
        // Camera capture is refused while a call is active or the live state check passes.
        if (isCalling() || isLive()) {
            ToastUtils.show(R.string.is_live_or_calling_cannot_take_photo);
            return;
        }
        // Request code 10 routes the camera result to onTakePhotoResult; the screen width is
        // handed to the camera screen.
        PermissionMananger.getInstances().requestCameraAndExternalStorage(granted -> {
            if (granted) {
                TakePhotoActivity.startForResult(this, 10, false, ScreenUtils.getScreenWidth(getContext()));
            } else {
                ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
            }
        }, getBaseActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_send_pic;
    }

    private static class ObserverHandler extends Handler {
        private ChatSendPicFragment sendPicFragment;

        public ObserverHandler(ChatSendPicFragment fragment) {
            this.sendPicFragment = fragment;
        }

        @Override
        public void handleMessage(Message msg) {
            // Both steps are needed: reloading only swaps the list, and setData wraps it in a new
            // adapter.
            sendPicFragment.initSendRecentPicData();
            sendPicFragment.setData();
        }
    }

    private ObserverHandler observerHandler;

    private void registerReceiver() {
        observer = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                // Debounce: each change cancels the pending reload and restarts a 2-second wait,
                // so a burst of inserts triggers a single reload 2 s after the last one.
                observerHandler.removeMessages(OBSERVER_POST);
                observerHandler.sendEmptyMessageDelayed(OBSERVER_POST, 2000);
                LogUtils.i("媒体库发生变化");
            }
        };
        // Passing true for descendants means changes to individual image URIs under the collection
        // are also reported.
        getActivity().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }


    private void unregisterReceiver() {
        if (observer != null) {
            getActivity().getContentResolver().unregisterContentObserver(observer);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match the launch sites: 10 for camera, 18 for album, 11 for preview. Other
        // codes are ignored.
        switch (requestCode) {
            case 10:
                onTakePhotoResult(resultCode, data);
                break;
            case 18:
                onChoosePhotosResult(resultCode, data);
                break;
            case 11:
                onPreviewReturn(resultCode, data);
                break;
        }
    }

    void onTakePhotoResult(int resultCode, Intent data) {
        // Only result code 100 is handled. The captured photo replaces any ticked ones and is sent
        // alone, so earlier ticks are discarded. A missing extra or failed construction leaves
        // photo null and shows a toast.
        if (resultCode == 100) {
            PhotoEntity photo = null;
            try {
                String imagePath = data.getStringExtra("RESULT");
                photo = new PhotoEntity(imagePath);
                selectedPhotos.clear();
                selectedPhotos.add(photo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapter.notifyDataSetChanged();
            if (photo == null) {
                ToastUtils.show("拍照失败！");
            }
            // A copy is posted because selectedPhotos is cleared on the next line.
            postPhotos(new ArrayList<>(selectedPhotos));
            selectedPhotos.clear();
        }
    }

    /**
     * PreviewPhotoActivity 返回时进行选择照片，刷新界面
     */
    void onPreviewReturn(int resultCode, Intent data) {
        // The selection is always reset and the list refreshed, even when no extras came back.
        selectedPhotos.clear();
        // The button is reset before the extras are read, so it stays disabled unless the 153
        // branch restores a non-empty selection.
        tv_send.setEnabled(false);
        tv_send.setText(ResourceUtils.getString(R.string.send));
        if (data != null && data.getExtras() != null) {
            Bundle extras = data.getExtras();
            if (resultCode == 152) {
                //点击发送后，获取 选择的photo
                final List<PhotoEntity> selectedPhotos = extras.getParcelableArrayList("SELECTED_PHOTOS");
                // The send is delayed 500 ms through the RecyclerView's queue. The local list
                // taken from the extras shadows the field, which stays empty.
                binding.recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        postPhotos(selectedPhotos);
                    }
                }, 500);
            }else if (resultCode == 153){
                //点击小勾后 获取 选择的photo 以供刷新界面
                ArrayList<PhotoEntity> photos = extras.getParcelableArrayList("SELECTED_PHOTOS");
                if (photos != null) {
                    // The preview's selection becomes the whole selection, and the label gains the
                    // count, e.g. three photos give the send text followed by "(3)".
                    this.selectedPhotos.addAll(photos);
                    if (!this.selectedPhotos.isEmpty()) {
                        tv_send.setEnabled(true);
                        tv_send.setText(ResourceUtils.getString(R.string.send) + "(" + this.selectedPhotos.size() + ")");
                    }
                }
            }
        }
        // Rebinding rows redraws each checkbox from the updated selection.
        adapter.notifyDataSetChanged();
    }

    private void postPhotos(List<PhotoEntity> pics){
        // Every path that sends pictures ends here or in send(), using the same event key.
        EventBus.get().post("chat_send_picture", new Event(pics));
    }

    /**
     * 相册
     */
    public void clickSelectPhotoFromAlbum() {
        selectedPhotos.clear();
        tv_send.setEnabled(false);
        tv_send.setText(ResourceUtils.getString(R.string.send));
        // Re-setting the same adapter rebinds every row, so the checkboxes clear to match the
        // emptied selection.
        recyclerView.setAdapter(adapter);
        ChoosePhotosActivity.startForResult(this, maxNum, "最多选择6张图片", 18);
    }

    protected void onChoosePhotosResult(int resultCode, Intent data) {
        // A result without an Intent, as on cancel, sends nothing. Album picks are posted directly
        // and never merged with strip ticks.
        if (data == null) {
            return;
        }
        ArrayList<PhotoEntity> pics = data.getParcelableArrayListExtra("extra_result");
        //send pics
        postPhotos(pics);
    }


    /**
     * 刷新最新照片
     */
    void initSendRecentPicData() {
        // The cast requires the returned list to be an ArrayList; any other List type throws
        // ClassCastException here.
        photoEntities = (ArrayList<PhotoEntity>) AlbumController.getRecentAlbumPhotos();
    }

    void setData() {
        // recyclerView is only set in initView, so a reload before then just stores the list. Each
        // call replaces the adapter and layout manager.
        if (recyclerView != null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new RecyclerViewAdapter(photoEntities);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 添加 图片
     * @return is added success
     */
    private boolean addPhoto(PhotoEntity photoEntity) {
        // Returning false tells the checkbox click handler to leave the item unticked.
        if (selectedPhotos.size() >= 6) {
            ToastUtils.show("一次最多发送6张图片");
            return false;
        }
        selectedPhotos.add(photoEntity);
        String str = ResourceUtils.getString(R.string.send) + "(" + selectedPhotos.size() + ")";
        if (selectedPhotos.isEmpty()) {
            str = ResourceUtils.getString(R.string.send);
        }
        // After an add the list holds at least one photo, so the button is always enabled here.
        tv_send.setEnabled(true);
        tv_send.setText(str);
        return true;
    }

    public void send() {
        // A copy is posted because the selection is cleared immediately afterwards.
        EventBus.get().post("chat_send_picture", new Event(new ArrayList(selectedPhotos)));
        selectedPhotos.clear();
        adapter.notifyDataSetChanged();
        tv_send.setEnabled(false);
        tv_send.setText(ResourceUtils.getString(R.string.send));
    }


    /**
     * 移除 图片
     */
    private void removePhoto(PhotoEntity photoEntity) {
        // Removal relies on PhotoEntity equality, the same test onBindViewHolder uses with
        // contains.
        selectedPhotos.remove(photoEntity);
        if (selectedPhotos.isEmpty()) {
            tv_send.setEnabled(false);
        } else {
            tv_send.setEnabled(true);
        }
        // The label shows the remaining count, or the plain send text once nothing is ticked.
        String str = ResourceUtils.getString(R.string.send) + "(" + selectedPhotos.size() + ")";
        if (selectedPhotos.isEmpty()) {
            str = ResourceUtils.getString(R.string.send);
        }
        tv_send.setText(str);
    }

    public static boolean isLive() {
        // True only when MainActivity is the top activity and the live presenter reports state 2.
        return SystemTool.isActivityTaskTop(MainActivity.class) && (BaseLivePresentImpl.getLiveState() == 2);
    }

    public static boolean isCalling() {
        return MessageRecevieUtil.getInstance().isCalling();
    }


    private class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ChatRecentPicHolder> {
        /**
         * Holds the list given at construction; a reload replaces the whole adapter instead of
         * editing this list.
         */
        private ArrayList<PhotoEntity> photoEntities;

        public RecyclerViewAdapter(ArrayList<PhotoEntity> photoEntities) {
            this.photoEntities = photoEntities;
        }

        @Override
        public ChatRecentPicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is a new ViewChatRecentPic; there is a single view type.
            ViewChatRecentPic infoAnchorView = new ViewChatRecentPic(getActivity());
            return new ChatRecentPicHolder(infoAnchorView);
        }

        @Override
        public void onBindViewHolder(ChatRecentPicHolder holder, final int position) {

            final YzImageView imageView = (YzImageView) holder.itemView.findViewById(R.id.iv_recent);
            final ImageView checkBox = (ImageView) holder.itemView.findViewById(R.id.iv_checkbox);
            // Tick state is derived from membership in selectedPhotos on every bind, so
            // notifyDataSetChanged keeps recycled rows in sync.
            checkBox.setSelected(selectedPhotos.contains(photoEntities.get(position)));
            checkBox.setOnClickListener(new View.OnClickListener() {//添加事件
                @Override
                public void onClick(View v) {
                    LogUtils.i("点击事件");
                    // Ticked items are removed. Unticked items are ticked only if addPhoto
                    // accepted them under the six-photo limit.
                    if (v.isSelected()) {
                        removePhoto(photoEntities.get(position));
                        v.setSelected(false);
                    } else {
                        if (addPhoto(photoEntities.get(position))) {
                            v.setSelected(true);
                        }
                    }
                    LogUtils.i("view is selected:" + v.isSelected());
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //根据所选的 图片 跳转到 预览
                    PreviewPhotoBean previewData;
                    // The preview receives the current selection, the whole strip list, the tapped
                    // position and the limit; its result returns through request code 11 to
                    // onPreviewReturn.
                    previewData = new PreviewPhotoBean(selectedPhotos, photoEntities, 2, position, "最多只能选择6张照片", maxNum);
                    Intent mIntent = new Intent(activity, PreviewPhotoActivity.class);
                    mIntent.putExtra("extra_preview_photo_bean", previewData);
                    startActivityForResult(mIntent, 11);
                }
            });
            showPic(imageView, "file://" + photoEntities.get(position).getOriginalPath());
        }


        private void showPic(final YzImageView imageView, String picUrl) {
            // The last Glide target is kept in the view's tag under R.id.iv_recent. Clearing it
            // stops a recycled view from receiving an earlier row's image.
            Object previous = imageView.getTag(R.id.iv_recent);
            if (previous instanceof SimpleTarget) {
                Glide.clear((SimpleTarget<?>) previous);
            }
            // A white placeholder covers the recycled view until the new image is ready.
            imageView.setImageDrawable(new ColorDrawable(0xffffffff));
            //get a bitmap so that we get that real width and real height of image
            imageView.setTag(R.id.iv_recent, Glide.with(ChatSendPicFragment.this)
                    .load(picUrl)
                    .into(new SimpleTarget<GlideDrawable>(300, 300) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            LogUtils.i("图片的真是长宽 ： " + resource.getIntrinsicHeight() + "  " + resource.getIntrinsicWidth());
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            layoutParams.height = photoViewHeight;
                            //需要宽度的时候，高度乘以比值，带入宽度即可
                            int result = resource.getIntrinsicWidth() * photoViewHeight / resource.getIntrinsicHeight();
                            if (result < photoViewWidth) {
                                result = photoViewWidth;
                            }else if (result > photoViewMaxWidth){
                                result = photoViewMaxWidth;
                            }
                            layoutParams.width = result;
                            LogUtils.i("width:" + result);
                            LogUtils.i("height:" + photoViewHeight);
                            imageView.setLayoutParams(layoutParams);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            }
                            // The decoded drawable is converted to a bitmap, which is then set on
                            // the view.
                            Bitmap bitmap = ImageUtil.drawableToBitmap(resource);
                            LogUtils.i("转成bitmap的宽高：" + bitmap.getWidth() + "  " + bitmap.getHeight());
                            imageView.setImageBitmap(bitmap);
                        }
                    }));
        }

        @Override
        public int getItemCount() {
            // Row count follows the list this adapter was built with, not the current
            // photoEntities field.
            return photoEntities.size();
        }

        protected class ChatRecentPicHolder extends RecyclerView.ViewHolder {
            public ChatRecentPicHolder(View itemView) {
                super(itemView);
            }
        }
    }

}

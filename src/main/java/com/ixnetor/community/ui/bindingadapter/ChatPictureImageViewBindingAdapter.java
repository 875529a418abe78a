/*
 * Drives ChatPictureImageView from a single-chat picture message. It links the message and the
 * view to each other and sets the look for outgoing upload states. It then picks a placeholder,
 * percent, reload, destroyed or thumbnail look by download state, and starts a download for
 * pending states. Official senders and other senders differ in receiver, callback, placeholder and
 * thumbnail fallback. A second adapter runs a loading animation while the message is sending, and
 * a third passes the failed-click listener to the view.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.BaseMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.helper.BlurImageCache;
import com.ixnetor.community.helper.picture.KeFuPictureMessageReceiver;
import com.ixnetor.community.helper.picture.PictureMessageReceiver;
import com.ixnetor.community.helper.picture.SingleChatPictureDownloadCallback;
import com.ixnetor.community.helper.picture.SingleChatPictureKeFuDownloadCallback;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.widget.ChatPictureImageView;
import com.ixnetor.community.util.YzBusinessUtils;

/**
 * 描述：处理图片消息的显示
 */
public class ChatPictureImageViewBindingAdapter {


    /**
     * Passes the bound listener to the view unchanged.
     */
    @BindingAdapter("onFailedClick")
    public static void setOnFailedClickListener(ChatPictureImageView cpiv, View.OnClickListener onClickListener) {
        cpiv.setOnFailedClickListener(onClickListener);

    }

    /**
     * Drives the view from pictureMessage.state. Messages sent by the user go through the first
     * switch, and then every message also goes through the second one. UP_LOAD_FAIL, UP_LOAD_SUC,
     * UP_LOADING and UP_NONE have no case there and fall to default.
     */
    @BindingAdapter(value = {"pictureMessage", "adapter"}, requireAll = false)
    public static void update(ChatPictureImageView chatPictureImageView, SinglePictureMessage pictureMessage, SingleChatMessageAdapter pictureChatMessageAdapter) {
        // A null message returns before any tag or state is touched, so the view keeps what an
        // earlier bind set.
        if (pictureMessage == null) {
            return;
        }

        // Each log line calls toString, so every bind formats the message twice.
        LogUtils.i("pictureMessage:" + pictureMessage.toString());
        LogUtils.i("pictureMessage Length:" + pictureMessage.toString().length());
        final String picture_path = pictureMessage.object_path;
        // The image tag is overwritten on every bind, so a recycled view carries the object_path
        // of the message it shows now.
        chatPictureImageView.getPicImage().setTag(picture_path);
        // Type 0 is set for outgoing messages and 1 for incoming ones.
        chatPictureImageView.setType(pictureMessage.isFromMe() ? 0 : 1);
        // The message keeps this view as its tag, and binding the same message to another view
        // later replaces it.
        pictureMessage.setTag(chatPictureImageView);
        if (pictureMessage.isFromMe()) {//消息是自己发送
            switch (pictureMessage.state) {
                case SinglePictureMessage.UP_LOAD_FAIL:
                    // The failed, sent, in-progress and UP_NONE looks all use the same
                    // thumbnail_path lookup in BlurImageCache.
                    chatPictureImageView.setCombineBitmap(BlurImageCache.getInstance().get(pictureMessage.thumbnail_path));
                    chatPictureImageView.showPercent(false);
                    chatPictureImageView.showResending();
                    chatPictureImageView.setClickable(true);
                    break;
                case SinglePictureMessage.UP_LOAD_SUC://success picture 状态为发送成功
                    chatPictureImageView.hideResending();
                    // A sent picture is shown only while the local file at object_path exists.
                    // Once that file is gone, the bubble shows destroyed and is made unclickable.
                    if (FileUtil.isFileExist(pictureMessage.object_path)) {
                        chatPictureImageView.setCombineBitmap(BlurImageCache.getInstance().get(pictureMessage.thumbnail_path));
                        chatPictureImageView.showPercent(false);
                        chatPictureImageView.setClickable(true);
                    } else {
                        chatPictureImageView.showDestroyed();
                        chatPictureImageView.setClickable(false);
                    }
                    break;
                case SinglePictureMessage.UP_LOADING:
                    // 发送中
                    chatPictureImageView.setCombineBitmap(BlurImageCache.getInstance().get(pictureMessage.thumbnail_path));
                    // The percent is taken as stored on the message at bind time.
                    chatPictureImageView.setPercent(pictureMessage.percent);
                    chatPictureImageView.setClickable(true);
                    chatPictureImageView.hideResending();
                    break;
                // UP_NONE is shown at 0% and moved to UP_LOADING in place. A later bind of the same
                // message then takes the in-progress branch with its real percent.
                case SinglePictureMessage.UP_NONE:
                    chatPictureImageView.setCombineBitmap(BlurImageCache.getInstance().get(pictureMessage.thumbnail_path));
                    chatPictureImageView.setPercent(0.0F);
                    chatPictureImageView.setClickable(true);
                    chatPictureImageView.hideResending();

                    // 预加载(第一次读)
                    pictureMessage.state = SinglePictureMessage.UP_LOADING;
                    break;
            }
        }
        // Official senders are handled by KeFuPictureMessageReceiver with the KeFu callback and
        // the icon_picture_no placeholder. Other senders go through PictureMessageReceiver with
        // the icon_gift_placehold bitmap.
        if (YzBusinessUtils.isOfficialUid(pictureMessage.fromUid)) {
            // For an outgoing message this switch runs right after the first one, so a state with
            // no case here keeps the look set above.
            switch (pictureMessage.state) {
                // DOWN_LOADED_FAIL and both deleted states are handled the same way in both
                // branches.
                case SinglePictureMessage.DOWN_LOADED_FAIL:
                    chatPictureImageView.showReloading();
                    chatPictureImageView.setClickable(true);
                    break;
                case SinglePictureMessage.UP_LOAD_DELETED:
                case SinglePictureMessage.DOWN_LOADED_DELETED:
                    chatPictureImageView.showDestroyed();
                    chatPictureImageView.setClickable(false);

                    break;
                // DOWN_NONE and DOWN_LOADED start a network receive on every bind that sees them.
                // The callback is built from the message, not from the view.
                case SinglePictureMessage.DOWN_NONE:
                case SinglePictureMessage.DOWN_LOADED:// 下载中
                    // Clicks are disabled while the placeholder shows, and the percent is hidden
                    // rather than driven from here.
                    chatPictureImageView.showImageResource(R.mipmap.icon_picture_no);
                    chatPictureImageView.showPercent(false);
                    chatPictureImageView.getPicImage().setCombine(true);
                    chatPictureImageView.setClickable(false);

                    // 开始从网络接收图片
                    KeFuPictureMessageReceiver.getInstance().receivePicture(pictureMessage,
                            new SingleChatPictureKeFuDownloadCallback(pictureMessage));
                    break;
                case SinglePictureMessage.DOWN_LOADED_SUC:
                    // Unlike the other branch, there is no fallback to thumbnail_path_temp when
                    // the cache has no entry for thumbnail_path.
                    chatPictureImageView.setCombineBitmap(BlurImageCache.getInstance().get(pictureMessage.thumbnail_path));
                    chatPictureImageView.setClickable(true);
                    break;
                default:
                    break;
            }
        } else {
            switch (pictureMessage.state) {
                case SinglePictureMessage.DOWN_LOADED_FAIL:
                    chatPictureImageView.showReloading();
                    chatPictureImageView.setClickable(true);
                    break;
                case SinglePictureMessage.UP_LOAD_DELETED:
                case SinglePictureMessage.DOWN_LOADED_DELETED: // 显示已过期
                    chatPictureImageView.showDestroyed();
                    chatPictureImageView.setClickable(false);

                    break;
                case SinglePictureMessage.DOWN_NONE:
                case SinglePictureMessage.DOWN_LOADED:// 下载中
                    chatPictureImageView.showPercent(false);
                    chatPictureImageView.getPicImage().setCombine(true);
                    chatPictureImageView.setClickable(false);
                    // The placeholder bitmap is decoded from resources each time this branch runs.
                    chatPictureImageView.setCombineBitmap(BitmapFactory.decodeResource(chatPictureImageView.getResources(),
                            R.mipmap.icon_gift_placehold));

                    // 开始从网络接收图片
                    PictureMessageReceiver
                            .getInstance()
                            .receivePicture(pictureMessage,
                                    new SingleChatPictureDownloadCallback(
                                            pictureMessage));

                    // This lookup only writes a debug log on a miss and changes nothing on screen.
                    if (BlurImageCache.getInstance().get(pictureMessage.thumbnail_path) == null) {
                        LogUtils.debug("--------yaoshi--------kong");
                    }
                    break;
                case SinglePictureMessage.DOWN_LOADED_SUC:
                    // The blurred image under thumbnail_path wins. On a miss, the one under
                    // thumbnail_path_temp is used, and a hit calls get twice.
                    if (BlurImageCache.getInstance().get(pictureMessage.thumbnail_path) != null) {
                        chatPictureImageView.setCombineBitmap(BlurImageCache.getInstance().get(pictureMessage.thumbnail_path));
                    } else {
                        chatPictureImageView.setCombineBitmap(BlurImageCache.getInstance().get(pictureMessage.thumbnail_path_temp));
                    }

                    chatPictureImageView.setClickable(true);
                    break;
                default:
                    break;
            }
        }


    }

    /**
     * The drawable resource must be an AnimationDrawable or the cast throws. Only
     * SEND_STATUS_SENDING starts it, and the message must be non-null.
     */
    @BindingAdapter(value = "progressMessage", requireAll = false)
    public static void setAnimation(YzImageView imageView, SinglePictureMessage singleVoiceMessage) {
        imageView.setImageResource(R.drawable.button_load_black);
        AnimationDrawable anim = (AnimationDrawable) imageView.getDrawable();
        if (singleVoiceMessage.sendState == BaseMessage.SEND_STATUS_SENDING) {// 发送中
            anim.start();
        } else {
            anim.stop();// 如果没有正在上传，则关闭动画
        }
    }
}

/*
 * Keeps voice-message play UI in step with isHearing. A play button's selected state and an
 * animation image both follow isHearing == 1. While a message plays, it keeps one
 * AnimationDrawable in a static map across binds until clear() empties it. A second adapter runs a
 * loading animation while the message is being sent.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.BaseMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;

import java.util.HashMap;
import java.util.Map;

public class ChatVoiceBindingAdapter {

    /**
     * Entries are keyed by message through HashMap equals and hashCode, and leave the map only
     * through clear(). Because the map is static, it outlives any single list.
     */
    private static Map<SingleVoiceMessage, AnimationDrawable> voiceAnimationDrawable = new HashMap<>();

    /**
     * Replaces any earlier drawable stored for the same message.
     */
    public static void putDrawable(AnimationDrawable animationDrawable, SingleVoiceMessage message) {
        ChatVoiceBindingAdapter.voiceAnimationDrawable.put(message, animationDrawable);
    }

    public static void clear() {
        voiceAnimationDrawable.clear();
    }

    /**
     * 描述：会话中语音播放控制
     */

    @BindingAdapter(value = {"voiceMessage"}, requireAll = false)
    public static void playingVoiceAnimationUi(ImageView imageView, SingleVoiceMessage voiceMessage) {
        LogUtils.i("message:" + voiceMessage.toString());
        // The view id picks the role: iv_voice_play only toggles selected, animation_voice gets
        // the animation or a still image, and any other id is ignored.
        if (imageView.getId() == R.id.iv_voice_play) {
            imageView.setSelected(voiceMessage.isHearing == 1);
        } else if (imageView.getId() == R.id.animation_voice) {
            if (voiceMessage.isHearing == 1) { // 播放中

                LogUtils.i("imageView:" + imageView.toString());
                // Checking the cache first means a re-bind while playing reuses the already
                // running drawable instead of starting a new one.
                AnimationDrawable animationDrawable = voiceAnimationDrawable.get(voiceMessage);
                if (voiceMessage.isFromMe()) { // 发送的
                    if (animationDrawable == null) {
                        // The drawable is started before it is cached and shown, and the resource
                        // must be an AnimationDrawable or the cast throws.
                        animationDrawable = (AnimationDrawable) ResourceUtils.getDrawable(R.drawable.anim_recall_item_send);
                        animationDrawable.start();
                        putDrawable(animationDrawable, voiceMessage);
                    } else {
                        LogUtils.i("在缓存里面获取到了 - animationDrawable");
                    }

                } else { // 收到的
                    if (animationDrawable == null) {
                        animationDrawable = (AnimationDrawable) ResourceUtils.getDrawable(R.drawable.anim_recall_item_recevie);
                        animationDrawable.start();
                        putDrawable(animationDrawable, voiceMessage);
                    } else {
                        LogUtils.i("在缓存里面获取到了 - animationDrawable");
                    }
                }
                imageView.setImageDrawable(animationDrawable);
            } else {
                // When the message is not playing, a still image replaces the animation, but the
                // cached drawable stays in the map.
                if (voiceMessage.isFromMe()) { // 发送的
                    imageView.setImageResource(R.mipmap.voice_1);
                } else { // 收到的
                    imageView.setImageResource(R.mipmap.voice_org_1);
                }
            }
        }
    }

    /**
     * The drawable resource must be an AnimationDrawable. Only SEND_STATUS_SENDING starts it; every
     * other state stops it.
     */
    @BindingAdapter(value = "progressMessage", requireAll = false)
    public static void setAnimation(YzImageView imageView, SingleVoiceMessage singleVoiceMessage) {
        imageView.setImageResource(R.drawable.button_load_black);
        AnimationDrawable anim = (AnimationDrawable) imageView.getDrawable();
        if (singleVoiceMessage.sendState == BaseMessage.SEND_STATUS_SENDING) {// 发送中
            anim.start();
        } else {
            anim.stop();// 如果没有正在上传，则关闭动画
        }
    }
}

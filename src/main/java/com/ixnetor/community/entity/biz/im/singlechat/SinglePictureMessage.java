/*
 * Single-chat picture message that also drives its chat bubble view during an upload or download.
 * setTag binds the message and a ChatPictureImageView to each other. Callers set state and percent
 * and then call notifyChanged, which pushes that state into the bound view and releases the view
 * once a final state is reached.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

import com.ixnetor.common.util.FileUtil;
import com.ixnetor.community.helper.BlurImageCache;
import com.ixnetor.community.ui.widget.ChatPictureImageView;

public class SinglePictureMessage extends BaseSingleContentMessage {

    /**
     * Upload states use the low byte; UP_LOAD_PICTURE is all five upload flags combined,
     * 0x01|0x02|0x04|0x08|0x10 = 0x1F.
     */
    public static final int UP_LOAD_PICTURE = 0x1F;
    public static final int UP_LOAD_FAIL = 0x08;
    public static final int UP_LOAD_SUC = 0x04;
    public static final int UP_LOADING = 0x02;
    public static final int UP_LOAD_DELETED = 0x10;
    public static final int UP_NONE = 0x01;

    /**
     * Download states sit one byte higher, so 0x100|0x200|0x400|0x800|0x1000 = 0x1F00 never
     * overlaps an upload flag.
     */
    public static final int DOWN_LOAD_PICTURE = 0x1F00;
    public static final int DOWN_LOADED_FAIL = 0x800;
    public static final int DOWN_LOADED_SUC = 0x400;
    public static final int DOWN_LOADED = 0x200;
    public static final int DOWN_LOADED_DELETED = 0x1000;
    public static final int DOWN_NONE = 0x100;

    /**
     * Key under which a view stores the message currently bound to it.
     */
    public static final int MESSAGE_TAG = 0x8000000;

    public String object_path;
    public String thumbnail_path;

    public String thumbnail_path_temp;
    public int rotation;
    public String msgid_;
    /**
     * transient keeps the view out of Java serialization.
     */
    public transient ChatPictureImageView pictureImageView;
    public int state;
    public float percent;
    public String imgKey;
    public String md5;

    public SinglePictureMessage() {
        msgType = MSG_TYPE_PICTURE;
    }

    /**
     * Moves the binding: a message previously tagged on this view loses its view reference, so it
     * can no longer update a view that now shows another message. Passing null only clears this
     * message's view.
     */
    public void setTag(ChatPictureImageView imageView) {
        if (imageView != null) {
            if (imageView.getTag(MESSAGE_TAG) != null) {
                ((SinglePictureMessage) imageView.getTag(MESSAGE_TAG)).pictureImageView = null;
            }
            imageView.setTag(MESSAGE_TAG, this);
        }
        pictureImageView = imageView;
    }

    /**
     * Does nothing without a bound view, or for a state with no case, such as any download flag
     * other than DOWN_LOADED_SUC.
     */
    public void notifyChanged() {
        if (pictureImageView != null) {
            switch (state) {
                // After success the view is clickable only if the file at object_path still
                // exists; otherwise it is shown as destroyed.
                case UP_LOAD_SUC:
                    pictureImageView.hideResending();
                    if (FileUtil.isFileExist(object_path)) {
                        pictureImageView.setCombineBitmap(BlurImageCache.getInstance().get(thumbnail_path));
                        pictureImageView.showPercent(false);
                        pictureImageView.setClickable(true);
                    } else {
                        pictureImageView.showDestroyed();
                        pictureImageView.setClickable(false);
                    }
                    // Upload success, upload failure and DOWN_LOADED_SUC are final, so the view is
                    // released; UP_LOADING and UP_NONE keep it for later progress updates.
                    pictureImageView = null;
                    break;
                case UP_LOADING:
                    pictureImageView.hideResending();
                    pictureImageView.setPercent(percent);
                    break;
                case UP_LOAD_FAIL:
                    pictureImageView.setCombineBitmap(BlurImageCache.getInstance().get(thumbnail_path));
                    pictureImageView.showPercent(false);
                    pictureImageView.showResending();
                    pictureImageView.setClickable(true);
                    pictureImageView = null;
                    break;
                case UP_NONE:
                    pictureImageView.setCombineBitmap(BlurImageCache.getInstance().get(thumbnail_path));
                    pictureImageView.setPercent(0.0F);
                    pictureImageView.hideResending();
                    break;
                case DOWN_LOADED_SUC:
                    pictureImageView.setCombineBitmap(BlurImageCache.getInstance().get(thumbnail_path));
                    pictureImageView.setClickable(true);
                    pictureImageView = null;
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public String toString() {
        return "SinglePictureMessage{" + "imgKey='" + imgKey + '\'' + ", resmd5='" + md5 + '\'' + ", thumbnail_path='" + thumbnail_path + '\'' + ", object_path='" + object_path + '\''
                + ", face='" + face + '\'' + ", rotation=" + rotation + ", state=" + state + ", percent=" + percent + ", msgid_='" + msgid_ + '\'' + ", pictureImageView="
                + pictureImageView + '}';
    }
}

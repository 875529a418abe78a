// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMImageMessageBody.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    boolean sendOriginalImage;
    String thumbnailUrl;

    public EMImageMessageBody(File imageFile) {
        super(imageFile);
    }

    public void setSendOriginalImage(boolean sendOriginalImage) {
        this.sendOriginalImage = sendOriginalImage;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl != null ? thumbnailUrl : remoteUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}

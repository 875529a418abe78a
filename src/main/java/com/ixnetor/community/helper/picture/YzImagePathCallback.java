/*
 * Receives a local image path through getImagePath.
 */
package com.ixnetor.community.helper.picture;

public interface YzImagePathCallback {
    public void getImagePath(String localImgPath);
}

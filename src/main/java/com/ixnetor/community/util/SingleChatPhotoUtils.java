/*
 * Turns album picker and camera results into lists of AlbumPhotoEntity and publishes them on the
 * event bus under "chat_send_picture". The chat screen forwards its activity results here through
 * the singleton.
 */
package com.ixnetor.community.util;

import android.content.Intent;

import com.ixnetor.common.base.EventBus;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.entity.eventbus.Event;

import java.util.ArrayList;
import java.util.List;

public class SingleChatPhotoUtils {

    private static SingleChatPhotoUtils instance = new SingleChatPhotoUtils();

    private SingleChatPhotoUtils() {
    }

    public static SingleChatPhotoUtils getInstance() {
        return instance;
    }

    public void postAlbum(List<AlbumPhotoEntity> entities) {
        EventBus.get().post("chat_send_picture", new Event(entities));
    }

    /**
     * requestCode is ignored; any non-null result is posted. If the "extra_result" list is absent,
     * a null list is wrapped in the event.
     */
    public void onChooseAlbumResult(int requestCode, Intent data) {
        if (data == null) {
            return;
        }
            List<AlbumPhotoEntity> entities = data.getParcelableArrayListExtra("extra_result");
            postAlbum(entities);
    }

    public void onCameraAlbumResult(int requestCode, Intent data) {
        if (data == null) {
            return;
        }
            // Only request code 100 is handled: the "RESULT" path becomes a single-entity list.
            // Other codes are dropped, and errors are only printed.
            switch (requestCode) {
                case 100:
                    try {
                        String photoPath = data.getStringExtra("RESULT");
                        AlbumPhotoEntity entity = new AlbumPhotoEntity();
                        entity.setOriginalPath(photoPath);
                        List<AlbumPhotoEntity> entities = new ArrayList<>();
                        entities.add(entity);
                        postAlbum(entities);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
    }
}

/*
 * Wraps the callback-based LocalAlbumHelper media scan in an observable, so a presenter can
 * subscribe and receive the list of local album folders.
 */
package com.ixnetor.community.ui.biz.album.model;

import android.app.Activity;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;
import com.ixnetor.community.helper.LocalAlbumHelper;
import com.ixnetor.community.ui.biz.album.contract.AlbumSelectContract$Model;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class AlbumSelectModel implements AlbumSelectContract$Model {
    @Override
    public ObservableWrapper<List<LocalAlbumFolderEntity>> getAllAlbums(final Activity activity, final int type, final boolean isGif) {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<LocalAlbumFolderEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<LocalAlbumFolderEntity>> emitter) throws Exception {
                // The helper is built and run only when a subscriber attaches, once per
                // subscription. The media type, GIF flag and activity are passed straight through
                // from the caller.
                new LocalAlbumHelper(type, isGif, activity)
                        .loadAllMedia(new LocalAlbumHelper.LocalAlbumLoadListener() {
                            @Override
                            public void loadComplete(List<LocalAlbumFolderEntity> list) {
                                // Each loadComplete callback becomes one onNext. No completion is
                                // signalled here, so subscribers get the folder list without a
                                // following onComplete.
                                emitter.onNext(list);
                            }
                        });
            }
        });
    }
}

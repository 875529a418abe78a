package com.ixnetor.community.ui.biz.main.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixnetor.community.ui.biz.main.contract.MainContract$Presenter;
import com.ixnetor.community.util.FileDirManager;

import java.io.File;

/**
 * Switches the bottom tabs of the main screen and holds the tab icons the server may have put in
 * place of the local ones (files in the hot-data directory, see verifyBottomChangeIcon).
 */
public class MainPresenter extends MainContract$Presenter {
    /**
     * -1 until the first switch, so switchTab(0) at start always reaches the view.
     */
    private int currentIndex = -1;

    public Bitmap chatSelBitmap;
    public Bitmap chatDefBitmap;
    public Bitmap liveSelBitmap;
    public Bitmap liveDefBitmap;
    public Bitmap zoneSelBitmap;
    public Bitmap zoneDefBitmap;
    public Bitmap soundLiveDefBitmap;
    public Bitmap singleLiveDefBitmap;

    /**
     * A tap on the tab already shown plays its animation again (the live list goes back to its
     * first page); any other tap switches.
     */
    public void switchTab(int index) {
        if (currentIndex == index) {
            view.playTabAnimator(index);
        } else {
            currentIndex = index;
            view.switchTab(index);
        }
    }

    /**
     * 检查后台是否更换了底部图标
     */
    public void verifyBottomChangeIcon() {
        File dir = new File(FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_HOT_DATA), "bottom_icon");
        chatSelBitmap = decode(dir, "chat_sel.png");
        chatDefBitmap = decode(dir, "chat_def.png");
        liveSelBitmap = decode(dir, "live_sel.png");
        liveDefBitmap = decode(dir, "live_def.png");
        zoneSelBitmap = decode(dir, "zone_sel.png");
        zoneDefBitmap = decode(dir, "zone_def.png");
        soundLiveDefBitmap = decode(dir, "sound_live_def.png");
        singleLiveDefBitmap = decode(dir, "single_live_def.png");
    }

    private Bitmap decode(File dir, String name) {
        File file = new File(dir, name);
        return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public boolean isAllBtnIconBitmapGet() {
        return chatSelBitmap != null && chatDefBitmap != null && liveSelBitmap != null && liveDefBitmap != null
                && zoneSelBitmap != null && zoneDefBitmap != null && soundLiveDefBitmap != null && singleLiveDefBitmap != null;
    }
}

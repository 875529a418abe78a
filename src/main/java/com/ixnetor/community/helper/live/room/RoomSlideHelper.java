package com.ixnetor.community.helper.live.room;

import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.ui.biz.live.model.ViewerModelImpl;

import java.util.List;

/**
 * 直播间上下滑动切换房间：把竖直翻页的页码换算成房间列表中的位置（首尾循环），并把观众Model切到该房间
 */
public class RoomSlideHelper {
    private static RoomSlideHelper instance;
    private ViewerModelImpl model;
    /**
     * Pager page that shows the room at model.getLivePositionInList().
     */
    private int currentPage;
    /**
     * Set when the current room was removed from the list: the next room is then at the same
     * index and the previous one at the index before it.
     */
    private boolean currentRemoved;

    public static synchronized RoomSlideHelper getInstance() {
        if (instance == null) {
            instance = new RoomSlideHelper();
        }
        return instance;
    }

    public void init(ViewerModelImpl model, int startPage) {
        this.model = model;
        this.currentPage = startPage;
        this.currentRemoved = false;
    }

    /**
     * The room list or position of the model was replaced; the current page now shows it.
     */
    public void listChange() {
        currentRemoved = false;
    }

    public void onPageSelected(int page) {
        List<RoomLiveEntity> list = model.getRoomList();
        int delta = page - currentPage;
        currentPage = page;
        if (list == null || list.isEmpty() || delta == 0) {
            return;
        }
        int index = model.getLivePositionInList();
        if (currentRemoved && delta > 0) {
            delta--;
        }
        index = ((index + delta) % list.size() + list.size()) % list.size();
        currentRemoved = false;
        switchTo(list, index);
    }

    /**
     * Puts the room right after the current one and makes it the current room.
     */
    public void addRoom(RoomLiveEntity entity) {
        List<RoomLiveEntity> list = model.getRoomList();
        if (list == null) {
            return;
        }
        int index = currentRemoved ? model.getLivePositionInList() : model.getLivePositionInList() + 1;
        index = Math.min(Math.max(index, 0), list.size());
        list.add(index, entity);
        currentRemoved = false;
        switchTo(list, index);
    }

    /**
     * 主播下播后从滑动列表中移除，滑走后不会再回到这个房间
     */
    public void deleteEndLiveAnchor() {
        List<RoomLiveEntity> list = model.getRoomList();
        int index = model.getLivePositionInList();
        if (list == null || currentRemoved || index < 0 || index >= list.size()) {
            return;
        }
        list.remove(index);
        currentRemoved = true;
    }

    private void switchTo(List<RoomLiveEntity> list, int index) {
        RoomLiveEntity entity = list.get(index);
        model.reset(model.getmLiveType(), entity, null, null, list, index);
    }
}

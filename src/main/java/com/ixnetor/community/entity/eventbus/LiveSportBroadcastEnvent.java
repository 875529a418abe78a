/*
 * Wraps one LiveSportSocketBean. The field is private and has no setter, so once the event is
 * built it can only be read through getLiveSportBean.
 */
package com.ixnetor.community.entity.eventbus;

import com.ixnetor.community.entity.ranklist.LiveSportSocketBean;

public class LiveSportBroadcastEnvent {
    private LiveSportSocketBean liveSportBean;

    public LiveSportBroadcastEnvent(LiveSportSocketBean liveSportBean) {
        this.liveSportBean = liveSportBean;
    }

    public LiveSportSocketBean getLiveSportBean() {
        return liveSportBean;
    }
}

package com.ixnetor.community.live;

import android.graphics.Rect;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.WebpAnimationView;
import com.ixnetor.stubserver.LiveEndpoints;
import com.ixnetor.stubserver.Store;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A viewer watches a PK: both anchors split the screen, the points, the result, the end. */
public class WatchPkTest extends Live.OnDevice {
    @Test
    public void watchPk() {
        Store.Account me = Live.user(device, "小明");
        Store.Account left = Live.user(device, "红方主播");
        Store.Account right = Live.user(device, "蓝方主播");
        LiveEndpoints.Pk pk = live.invitePk(live.openRoom(left), live.openRoom(right), 1);
        live.startPk(pk);
        Live.enterRoom(device, me, left);
        device.awaitText(device.app.getString(R.string.in_pk_time), 3000);
        assertTrue(device.shows("蓝方主播"));
        assertTrue(device.shows(device.app.getString(R.string.our_points).replace("#POINTS#", "0")));
        assertTrue(device.shows("输的一方唱一首歌"));
        // the 首充 icon (the viewer never paid) leaves the PK bar's 我方 points readable
        Rect icon = new Rect();
        Rect points = new Rect();
        device.await("first_recharge_container", 3000).getGlobalVisibleRect(icon);
        device.find("tv_left_points").getGlobalVisibleRect(points);
        assertFalse(icon + " over " + points, Rect.intersects(icon, points));
        // the PK's start: both sides slide in and the vs plays between them, in a view with a size
        WebpAnimationView vs = (WebpAnimationView) device.find("iv_vs");
        for (int waited = 0; !(vs.getTag() instanceof AnimatedDrawable2); waited += 100) {
            assertTrue("the vs never played", waited < 5000);
            device.run(100);
        }
        assertTrue(vs.getWidth() + "x" + vs.getHeight() + " px", vs.getWidth() > 1 && vs.getHeight() > 1);

        live.give(Live.user(device, "粉丝"), right, 2, 3);
        device.awaitText(device.app.getString(R.string.others_points).replace("#POINTS#", "30"), 3000);

        // the PK's time is up, then its punishment: the room is the anchor's alone again
        live.finishPk(pk);
        device.run(1000);
        live.destroyPk(pk);
        device.run(1000);
        assertNull(device.find("fl_pk_video_anchor_local"));
        assertFalse(device.shows("蓝方主播"));
        assertTrue(device.shows(device.app.getString(R.string.miren_id_str) + left.uid));
    }

    @Test
    public void opponentPauses() {
        Store.Account me = Live.user(device, "小明");
        Store.Account left = Live.user(device, "红方主播");
        LiveEndpoints.Room right = live.openRoom(Live.user(device, "蓝方主播"));
        live.startPk(live.invitePk(live.openRoom(left), right, 1));
        Live.enterRoom(device, me, left);
        device.awaitText(device.app.getString(R.string.in_pk_time), 3000);
        // the opponent steps away: their half of the PK waits for them, until they are back
        String away = device.app.getString(R.string.tips_anchor_pause_and_come_back_soon);
        live.pause(right, 1);
        device.awaitText(away, 3000);
        live.pause(right, 0);
        device.run(1000);
        assertFalse(device.shows(away));
    }
}

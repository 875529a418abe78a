/*
 * Tests the card a viewer opens on another viewer in an anchor's room, and what a room manager can
 * do from it. Before each test, a second account enters the room through the stub server. That
 * account is the one Live.openFirstViewerCard opens the card on. The first test follows,
 * @-mentions, messages and reports that viewer, going back and reopening the card between steps.
 * The second makes me a manager, then mutes and kicks, and checks the room's gagged, kicked and
 * viewers sets.
 */
package com.ixnetor.community.live;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.community.R;
import com.ixnetor.stubserver.Store;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A viewer's card in a room (follow, @, message, report), and a room manager's moderation. */
public class UserCardTest extends Live.OpenRoom {
    /**
     * The viewer every card in these tests is opened on.
     */
    private Store.Account other;

    @Before
    public void otherWatches() {
        other = Live.user(device, "路人甲");
        // Entered through the stub server before the device's viewer joins, so the viewer list
        // already holds it.
        live.enter(live.room(anchor), other, true);
    }

    @Test
    public void followAtMessageReport() {
        me.friends.put(other.uid, "1");
        Live.enterRoom(device, me, anchor);
        Live.openFirstViewerCard(device);
        device.awaitText("路人甲", 3000);
        // in the viewer list the avatar (level 1) shows inside its crown: the crown leaves the avatar's middle clear
        View row = ((ViewGroup) device.find("recycler_view_viewer")).getChildAt(0);
        View crown = row.findViewById(R.id.crown_iv);
        View avatar = row.findViewById(R.id.avatar_view);
        // The crown is drawn into a bitmap of its own size; the avatar's left and top are used as
        // coordinates inside that bitmap.
        Bitmap drawn = Bitmap.createBitmap(crown.getWidth(), crown.getHeight(), Bitmap.Config.ARGB_8888);
        crown.draw(new Canvas(drawn));
        // Alpha 0 at the avatar's centre means the crown draws nothing over that point.
        assertEquals(0, Color.alpha(drawn.getPixel(avatar.getLeft() + avatar.getWidth() / 2, avatar.getTop() + avatar.getHeight() / 2)));
        device.click("care_about_btn");
        device.run(500);
        // The follow is checked on the server's record, me.follows, not on screen.
        assertTrue(me.follows.contains(other.uid));

        device.click("at_ta_container");
        device.run(800);
        // The mention lands in edt_content; back then leaves the editor before the card is
        // reopened.
        assertTrue(device.text("edt_content").contains("@路人甲"));
        device.back();

        Live.openFirstViewerCard(device);
        device.click("private_msg_btn");
        device.run(500);
        // page() is the page on top; its class's simple name tells which page the button opened.
        assertEquals("SingleChatFragment", device.page().getClass().getSimpleName());

        device.back();
        Live.openFirstViewerCard(device);
        device.click("report_btn");
        device.run(500);
        assertEquals("ReportFragment", device.page().getClass().getSimpleName());
    }

    @Test
    public void managerMutesAndKicks() {
        live.room(anchor).managers.add(me.uid);
        Live.enterRoom(device, me, anchor);
        Live.openFirstViewerCard(device);
        // yztv_manager opens the manager's choices; limit_speak must add the viewer to gagged.
        device.click("yztv_manager");
        device.clickText(device.app.getString(R.string.limit_speak));
        device.run(500);
        assertTrue(live.room(anchor).gagged.contains(other.uid));

        Live.openFirstViewerCard(device);
        device.click("yztv_manager");
        device.clickText(device.app.getString(R.string.remove_live));
        // The confirmation must name the viewer, with #NAME# replaced; tv_right_button confirms
        // it.
        assertTrue(device.shows(device.app.getString(R.string.tips_name_will_being_remove).replace("#NAME#", "路人甲")));
        device.click("tv_right_button");
        device.run(500);
        assertTrue(live.room(anchor).kicked.contains(other.uid));
        // One kick must both add the viewer to kicked and take it out of viewers.
        assertFalse(live.room(anchor).viewers.contains(other.uid));
    }
}

/*
 * Drives the app as an anchor through three PK flows against the stub server: an invitation the
 * anchor accepts and sees through to the end, one it refuses, and a random match it starts itself.
 * The @Before step opens the rival's room first, because each test reaches it through
 * live.room(rival). Each test goes live as me and lets the stub server's live endpoints invite or
 * match. It then checks the screen and the returned Pk record's state and points. A second
 * RtcEngine from Live.otherPhone joins the PK's channel as the rival before any state 1 is
 * expected.
 */
package com.ixnetor.community.live;

import com.ixnetor.community.R;
import com.ixnetor.stubserver.LiveEndpoints;
import com.ixnetor.stubserver.Store;

import org.junit.Before;
import org.junit.Test;

import io.agora.rtc.RtcEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** A PK between the app's anchor and another anchor: invited, accepted or refused, matched, ended. */
public class PkTest extends Live.OnDevice {
    /**
     * Account the device goes live with through Live.goLive in every test.
     */
    private Store.Account me;
    private Store.Account rival;

    /**
     * Runs before each test, so the rival's room exists when invitePk or matchPk asks
     * live.room(rival) for it.
     */
    @Before
    public void aRivalOnAir() {
        me = Live.user(device, "主播小美");
        rival = Live.user(device, "对手主播");
        live.openRoom(rival);
    }

    @Test
    public void invitedAcceptAndEnd() throws Exception {
        LiveEndpoints.Room room = Live.goLive(device, me, "PK来");
        // The rival's room invites the room just opened; the Pk returned is the stub server's
        // record, read later for state and points.
        LiveEndpoints.Pk pk = live.invitePk(live.room(rival), room, 1);
        device.await("tv_accept", 3000);
        // The invitation's text must name the rival, with the string's #NICKNAME# placeholder
        // replaced by the rival's nickname.
        device.awaitText(device.app.getString(R.string.no_friends_invite_pk).replace("#NICKNAME#", "对手主播"), 1000);
        // the anchor taps the accept button where the invitation shows it
        device.awaitText(device.app.getString(R.string.agree), 1000);
        device.tapOnScreen(device.findText(device.app.getString(R.string.agree)));
        device.run(1000);
        // the rival's phone joins the PK's channel: the two anchors see each other
        RtcEngine rivalPhone = Live.otherPhone();
        // Joins pk.channel() under the rival's uid; the assertion of state 1 comes only after this
        // join and 2000 ms of run.
        rivalPhone.joinChannel(null, pk.channel(), null, rival.uid);
        device.run(2000);
        assertEquals(1, pk.state);
        device.awaitText(device.app.getString(R.string.in_pk_time), 1000);

        Store.Account fan = Live.user(device, "粉丝");
        // A fan gives to me with arguments 3 and 1; the test expects 100 both in the our_points
        // text (#POINTS# replaced) and in pk.points under me.uid.
        live.give(fan, me, 3, 1);
        device.run(1000);
        device.awaitText(device.app.getString(R.string.our_points).replace("#POINTS#", "100"), 1000);
        // The (long) cast unboxes the map's value, so assertEquals compares two numbers rather
        // than 100L against a boxed object.
        assertEquals(100L, (long) pk.points.get(me.uid));

        // time's up and the rival leaves the channel: the PK is over
        live.finishPk(pk);
        // Leaving comes after finishPk; the test then expects the others_stop_pk text and no local
        // PK video frame.
        rivalPhone.leaveChannel();
        device.run(1000);
        device.awaitText(device.app.getString(R.string.others_stop_pk), 2000);
        assertNull(device.find("fl_pk_video_anchor_local"));
    }

    @Test
    public void invitedAndRefuse() throws Exception {
        LiveEndpoints.Room room = Live.goLive(device, me, "PK来");
        LiveEndpoints.Pk pk = live.invitePk(live.room(rival), room, 1);
        device.await("tv_refuse", 3000);
        device.click("tv_refuse");
        device.run(500);
        // A refusal is expected to leave state 3 on the Pk record, and live.pk(room) to return
        // null for the anchor's room.
        assertEquals(3, pk.state);
        assertNull(live.pk(room));
    }

    @Test
    public void randomMatch() throws Exception {
        LiveEndpoints.Room room = Live.goLive(device, me, "PK来");
        // Opens the PK panel, picks all_random_pk and starts; matchPk is called only after the
        // start and 500 ms of run, and must return a Pk.
        device.click("iv_pk");
        device.clickText(device.app.getString(R.string.all_random_pk));
        device.click("yztv_startpk");
        device.run(500);
        LiveEndpoints.Pk pk = live.matchPk(live.room(rival), 3);
        assertNotNull(pk);
        device.run(1000);
        Live.otherPhone().joinChannel(null, pk.channel(), null, rival.uid);
        device.run(2000);
        device.awaitText(device.app.getString(R.string.in_pk_time), 1000);
        assertEquals(1, pk.state);
    }
}

/*
 * Drives the chat screens of the app on a simulated phone and checks both sides of each exchange:
 * what the stub server received (the em inbox, the socket inbox, call orders, red packets,
 * balances) and what the app stored in its per-user SQLite message table. Before each test,
 * friendsAndLogIn makes a friend, befriends it and the inherited other account with me, and logs
 * me in. Most tests then reach the chat through openChat, which has the friend send a text and
 * opens that conversation from the conversations tab. Call tests go through ring, while rows and
 * tableExists read the app's database directly.
 */
package com.ixnetor.community.social;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.community.R;
import com.ixnetor.community.db.UserDatabaseOpenHelper;
import com.ixnetor.community.db.manager.SingleChatMessageManager;
import com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.helper.VoiceMediaPlayer;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.util.StorageUtils;
import com.ixnetor.stubserver.LiveEndpoints;
import com.ixnetor.stubserver.SocialEndpoints;
import com.ixnetor.stubserver.Store;
import com.ixnetor.stubserver.WalletEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat jobs: conversations, a chat with a friend and what can be sent in it. */
public class ChatTest extends Phone.Users {
    /**
     * The second party of most chats. It is reassigned in friendsAndLogIn before every test, so no
     * test sees another test's friend.
     */
    private Store.Account friend;

    /**
     * The friend is created with a phone number and nickname, and both it and the inherited other
     * account are made friends of me before login. Tests that open a chat with either of them rely
     * on that friendship already being in place.
     */
    @Before
    public void friendsAndLogIn() {
        friend = phone.user("13800000002", "小红");
        Phone.befriend(me, friend);
        Phone.befriend(me, other);
        phone.login(me);
    }

    /**
     * A text from the friend is expected to create both the conversation entry and a message table
     * named after the friend's uid. tv_del must then remove the entry and drop that table, which
     * tableExists checks through sqlite_master.
     */
    @Test
    public void conversationsListAndDeleteOne() throws Exception {
        phone.textFrom(friend, "在吗");
        // Half a second of device time lets the incoming text be handled before the conversations
        // tab is opened.
        phone.device.run(500);
        phone.click("find_btn");
        assertTrue(phone.shows("小红"));
        assertTrue(phone.shows("在吗"));
        assertTrue(tableExists("yz_single_message_table_" + friend.uid));

        phone.click("tv_del");
        assertFalse(phone.shows("在吗"));
        assertFalse(tableExists("yz_single_message_table_" + friend.uid));
    }

    @Test
    public void chatWithFriendTextAndSmileys() throws Exception {
        phone.textFrom(friend, "在吗");
        phone.device.run(500);
        phone.click("find_btn");
        phone.clickText("小红");
        phone.type("et_input", "你好");
        phone.click("btn_expression");
        AdapterView<?> smileys = (AdapterView<?>) phone.device.find("gv_expression");
        // performItemClick with position 0 and id 0 acts as a click on the first smiley without
        // needing its place on the screen.
        smileys.performItemClick(smileys.getChildAt(0), 0, 0);
        phone.device.run(300);
        phone.click("btn_send");
        phone.device.run(1000);

        assertEquals("你好😄 ", phone.social.em.inbox(friend.uid).get(1).get("text").getAsString());
        List<JsonObject> rows = rows(friend);
        assertEquals(String.valueOf(friend.uid), rows.get(0).get("fromUid").getAsString());
        assertEquals("在吗", rows.get(0).get("content").getAsString());
        assertEquals(String.valueOf(me.uid), rows.get(1).get("fromUid").getAsString());
        assertEquals("你好😄 ", rows.get(1).get("content").getAsString());
    }

    /**
     * start is called on the fragment instance that is already showing, not on a new one. The test
     * checks that this same instance switches its uid, the messages it shows, and the receiver of
     * btn_send to the other account.
     */
    @Test
    public void chatStartedAgainForAnotherFriendIsTheirs() throws Exception {
        phone.textFrom(other, "晚上好");
        openChat();
        // the open chat is started again for 小刚: his messages show and what is sent goes to him
        SingleChatFragment.start(SingleChatFragment.getInstance(), String.valueOf(other.uid));
        phone.device.run(500);
        assertEquals(String.valueOf(other.uid), SingleChatFragment.getUid());
        assertTrue(phone.shows("晚上好"));
        assertFalse(phone.shows("在吗"));
        phone.type("et_input", "你好");
        phone.click("btn_send");
        phone.device.run(1000);
        assertEquals("你好", phone.lastTo(other, "TXT").get("text").getAsString());
    }

    /**
     * A voice message arrives with a few bytes as its Base64 file and a length of 3. Tapping play
     * must start VoiceMediaPlayer and leave a non-empty local file, whose path is kept in the
     * stored row's localvoice field.
     */
    @Test
    public void voiceMessageSendAndPlay() throws Exception {
        JsonObject voice = new JsonObject();
        voice.addProperty("file", Base64.getEncoder().encodeToString(new byte[]{'#', '!', 'A', 'M', 'R', '\n'}));
        voice.addProperty("length", 3);
        phone.messageFrom(friend, "VOICE", voice);
        phone.device.run(500);
        phone.click("find_btn");
        phone.clickText("小红");
        phone.click("iv_voice_play");
        phone.device.run(1000);
        assertEquals(VoiceMediaPlayer.STATE_PLAYING, VoiceMediaPlayer.getInstance().getState());
        assertTrue(new File(rows(friend).get(0).get("localvoice").getAsString()).length() > 0);

        // RECORD_AUDIO is granted on the shadow application before voice mode is used. After a
        // 2500 ms hold on the record button, the sent length is expected to be at least 2, and the
        // stored row has msgType 6.
        shadowOf(phone.device.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        phone.click("btn_set_mode_voice");
        phone.hold("icon_recall_audio", 2500);
        phone.device.run(1000);
        JsonObject sent = phone.social.em.inbox(friend.uid).get(1);
        assertEquals("VOICE", sent.get("type").getAsString());
        assertTrue(sent.get("length").getAsInt() >= 2);
        assertEquals(6, rows(friend).get(1).get("msgType").getAsInt());
    }

    /**
     * Five seconds of device time outlast the message's 3-second length, so the player is expected
     * to be back in STATE_STOP before the second tap.
     */
    @Test
    public void voiceMessagePlaysAgainAfterItEnds() throws Exception {
        JsonObject voice = new JsonObject();
        voice.addProperty("file", Base64.getEncoder().encodeToString(new byte[]{'#', '!', 'A', 'M', 'R', '\n'}));
        voice.addProperty("length", 3);
        phone.messageFrom(friend, "VOICE", voice);
        phone.device.run(500);
        phone.click("find_btn");
        phone.clickText("小红");
        phone.click("iv_voice_play");
        phone.device.run(5000);
        assertEquals(VoiceMediaPlayer.STATE_STOP, VoiceMediaPlayer.getInstance().getState());

        // played to its end, the same message plays again on the next tap
        phone.click("iv_voice_play");
        phone.device.run(1000);
        assertEquals(VoiceMediaPlayer.STATE_PLAYING, VoiceMediaPlayer.getInstance().getState());
    }

    /**
     * Gallery puts one picture where the album picker finds it. The album path sends first, at
     * inbox index 1, and the camera path sends second, at index 2; both stored rows are expected
     * with msgType 2.
     */
    @Test
    public void pictureFromAlbumAndCameraViewedFullScreen() throws Exception {
        phone.grantAll();
        Gallery.install();
        Gallery.picture(phone.device.app);
        openChat();
        phone.chatMenu(12);
        phone.click("rl_select");
        phone.click("tv_sending");
        phone.device.run(2000);
        JsonObject sent = phone.social.em.inbox(friend.uid).get(1);
        assertEquals("IMAGE", sent.get("type").getAsString());

        phone.chatMenu(11);
        // The camera runs outside the app, so its intent is the last one recorded in elsewhere.
        // takePhoto is handed that intent to complete the capture.
        Intent camera = phone.device.elsewhere.get(phone.device.elsewhere.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        phone.takePhoto(camera);
        phone.device.run(2000);
        assertEquals("IMAGE", phone.social.em.inbox(friend.uid).get(2).get("type").getAsString());
        assertEquals(2, rows(friend).get(1).get("msgType").getAsInt());
        assertEquals(2, rows(friend).get(2).get("msgType").getAsInt());

        phone.click("pic_image_view");
        phone.device.run(1000);
        assertEquals("PhotoViewActivity", phone.device.top().getClass().getSimpleName());

        // a long press offers to save it: a new picture in my photo folder, shown to the gallery
        phone.hold("iv_original_photo", 1000);
        phone.click("save_btn");
        phone.device.run(1000);
        assertEquals(phone.string(R.string.save_bigimage_success), ShadowToast.getTextOfLatestToast());
        // The last broadcast sent by the application is expected to be the media scan request, and
        // the path of its data URI is the saved file.
        Intent scan = shadowOf(phone.device.app).getBroadcastIntents().get(shadowOf(phone.device.app).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File saved = new File(scan.getData().getPath());
        // The saved file must sit under my photo directory as given by StorageUtils for my uid. It
        // must also decode to a bitmap with a width, so an empty or unreadable file fails here.
        assertTrue(saved.getPath(), saved.getParent().startsWith(StorageUtils.getUserDir(String.valueOf(me.uid), StorageUtils.DirType.DIR_TYPE_PHOTO).getPath()));
        assertTrue(android.graphics.BitmapFactory.decodeFile(saved.getPath()).getWidth() > 0);
    }

    @Test
    public void pictureFromFriendKeptWhole() throws Exception {
        File photo = Gallery.picture(phone.device.app);
        JsonObject image = new JsonObject();
        // The friend's message carries the whole file that Gallery.picture made, Base64-encoded,
        // so the width checked below is that of Gallery's picture.
        image.addProperty("file", Base64.getEncoder().encodeToString(java.nio.file.Files.readAllBytes(photo.toPath())));
        phone.messageFrom(friend, "IMAGE", image);
        phone.device.run(500);
        phone.click("find_btn");
        phone.clickText("小红");
        phone.device.run(1000);
        // the chat shows a small copy; the picture it opens full screen is the friend's 400x300 one
        String picture = rows(friend).get(0).get("object_path").getAsString();
        assertEquals(400, android.graphics.BitmapFactory.decodeFile(picture).getWidth());
    }

    @Test
    public void locationSentAndOpened() throws Exception {
        // The shadow LocationManager is given an enabled GPS provider and a last known fix. The
        // location screen is expected to write it with six decimals, so 39.9087 shows as
        // 39.908700, and to send that text as address and the latitude as a number.
        phone.grantAll();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9087);
        here.setLongitude(116.3975);
        here.setTime(System.currentTimeMillis());
        ShadowLocationManager gps = shadowOf((LocationManager) phone.device.app.getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        openChat();
        phone.chatMenu(13);
        assertTrue(phone.shows("39.908700, 116.397500"));
        phone.click("btn_location_send");
        phone.device.run(1000);
        JsonObject sent = phone.social.em.inbox(friend.uid).get(1);
        assertEquals("LOCATION", sent.get("type").getAsString());
        assertEquals("39.908700, 116.397500", sent.get("address").getAsString());
        assertEquals(39.9087, sent.get("lat").getAsDouble(), 1e-6);

        // Tapping the sent location opens the map screen again, but only for viewing: the send
        // button is gone while the address still shows.
        phone.click("chat_Location_message");
        assertEquals("BaiduMapActivity", phone.device.top().getClass().getSimpleName());
        assertNull(phone.device.find("btn_location_send"));
        assertTrue(phone.shows("39.908700, 116.397500"));
    }

    /**
     * The card is chosen by tapping the other friend's row. The message's ext is expected to hold
     * text_type as the string 2 and card_nick as the chosen nickname, and the stored row has
     * msgType 8.
     */
    @Test
    public void friendsCardSent() throws Exception {
        phone.grantAll();
        openChat();
        phone.chatMenu(16);
        phone.clickRow("小刚");
        phone.clickText(phone.string(R.string.send_card));
        phone.device.run(1000);
        JsonObject sent = phone.social.em.inbox(friend.uid).get(1);
        assertEquals("2", sent.getAsJsonObject("ext").get("text_type").getAsString());
        assertEquals("小刚", sent.getAsJsonObject("ext").get("card_nick").getAsString());
        assertEquals(8, rows(friend).get(1).get("msgType").getAsInt());
    }

    @Test
    public void giftInChat() throws Exception {
        // Diamonds and gold are kept as strings on the accounts. One gift from a balance of 50 is
        // expected to leave 49, and the friend's gold goes to 1.
        me.diamond = "50";
        openChat();
        phone.chatMenu(17);
        phone.click("tv_chat_give");
        phone.device.run(1000);
        assertEquals("49", me.diamond);
        assertEquals("1", friend.gold);
        JsonObject sent = phone.social.em.inbox(friend.uid).get(1);
        assertEquals("3", sent.getAsJsonObject("ext").get("text_type").getAsString());
        assertEquals("玫瑰", sent.getAsJsonObject("ext").get("gift_show_name").getAsString());
        assertEquals(12, rows(friend).get(1).get("msgType").getAsInt());
    }

    @Test
    public void voiceCallMadeAnsweredWithGiftAndHungUp() throws Exception {
        // audioSwitch is set to 1 on the friend's purse before calling. ring then places the call
        // and returns the ring command the friend received.
        phone.device.server.part(WalletEndpoints.class).purse(friend.uid).audioSwitch = 1;
        JsonObject ring = ring(14);
        assertEquals("11", ring.getAsJsonObject("ext").get("cmd_type").getAsString());
        // The order id arrives as a string in the ring's ext. It is parsed both to look up the
        // server's CallOrder and to have the friend join that same order.
        int orderId = Integer.parseInt(ring.getAsJsonObject("ext").get("cmd_call_orderId").getAsString());
        SocialEndpoints.CallOrder order = phone.social.calls.get(orderId);
        assertEquals(friend, order.receiver);

        Phone.joinCallAs(friend, orderId);
        phone.device.run(2000);
        phone.click("btn_gift");
        phone.click("tv_chat_give");
        phone.device.run(1000);
        assertEquals(1, order.gifts);
        assertEquals("8", phone.lastTo(friend, "CMD").getAsJsonObject("ext").get("cmd_type").getAsString());

        // Hanging up goes through onBackPressed on the top activity and then a confirm dialog. An
        // endedBy of 1 and a last command with cmd_type 17 are what hanging up from my side is
        // expected to leave.
        phone.device.top().onBackPressed();
        phone.device.run(500);
        phone.clickText(phone.string(R.string.confirm));
        phone.device.run(1000);
        assertEquals(1, order.endedBy);
        assertEquals("17", phone.lastTo(friend, "CMD").getAsJsonObject("ext").get("cmd_type").getAsString());
        assertEquals(11, rows(friend).get(1).get("msgType").getAsInt());
    }

    @Test
    public void videoCallMadeAndConnected() throws Exception {
        // videoSwitch is set here instead of audioSwitch. A timer text starting with 00:0 matches
        // 00:00 through 00:09, which signals a connected call within its first ten seconds.
        phone.device.server.part(WalletEndpoints.class).purse(friend.uid).videoSwitch = 1;
        JsonObject ring = ring(15);
        assertEquals("12", ring.getAsJsonObject("ext").get("cmd_type").getAsString());
        // the friend answers with video: once it reaches the phone the call connects
        Phone.joinCallAs(friend, Integer.parseInt(ring.getAsJsonObject("ext").get("cmd_call_orderId").getAsString())).enableVideo();
        phone.device.run(2000);
        assertTrue(phone.shows("00:0"));

        phone.device.top().onBackPressed();
        phone.device.run(500);
        phone.clickText(phone.string(R.string.confirm));
        phone.device.run(1000);
        assertEquals("17", phone.lastTo(friend, "CMD").getAsJsonObject("ext").get("cmd_type").getAsString());
    }

    @Test
    public void incomingCallAnsweredAndHungUpByCaller() throws Exception {
        friend.diamond = "100";
        phone.device.server.part(WalletEndpoints.class).purse(me.uid).audioSwitch = 1;
        phone.grantAll();
        // Here the friend calls me. preOrder creates the only order so far, so the first value of
        // calls is that order. The ring command is then built by hand from its id and price and
        // delivered as a CMD message.
        phone.social.preOrder(friend, me, 1);
        SocialEndpoints.CallOrder order = phone.social.calls.values().iterator().next();
        JsonObject ext = new JsonObject();
        ext.addProperty("cmd_type", "11");
        ext.addProperty("cmd_other_nick", "小红");
        ext.addProperty("cmd_other_icon", "");
        ext.addProperty("cmd_earn_ratio", "50");
        ext.addProperty("cmd_call_orderId", String.valueOf(order.id));
        ext.addProperty("cmd_call_price", String.valueOf(order.price));
        JsonObject ring = new JsonObject();
        ring.addProperty("action", "");
        ring.add("ext", ext);
        phone.messageFrom(friend, "CMD", ring);
        phone.device.run(2000);

        phone.click("btn_answer_call");
        Phone.joinCallAs(friend, order.id);
        phone.device.run(2000);
        assertTrue(phone.shows("00:0"));

        // The caller's hang-up is a CMD with cmd_type 17 naming the same order. After it, endedBy
        // is expected to be 2, and the call record is the first stored row, because no text came
        // before the call in this test.
        JsonObject hangUp = new JsonObject();
        hangUp.addProperty("cmd_type", "17");
        hangUp.addProperty("cmd_call_connect_fail_hangup_orderid", String.valueOf(order.id));
        JsonObject end = new JsonObject();
        end.addProperty("action", "");
        end.add("ext", hangUp);
        phone.messageFrom(friend, "CMD", end);
        phone.device.run(3000);
        assertEquals(2, order.endedBy);
        assertEquals(11, rows(friend).get(0).get("msgType").getAsInt());
    }

    @Test
    public void deletedTipFromSomeoneNotAFriend() throws Exception {
        // one who has deleted me answers with the deleted tip (2); I keep no friend record of them
        Store.Account gone = phone.user("13800000005", "小丽");
        JsonObject tip = new JsonObject();
        tip.addProperty("cmd_type", "2");
        JsonObject cmd = new JsonObject();
        cmd.addProperty("action", "");
        cmd.add("ext", tip);
        phone.messageFrom(gone, "CMD", cmd);
        phone.device.run(1000);
        phone.textFrom(friend, "在吗");
        phone.device.run(500);
        phone.click("find_btn");
        assertTrue(phone.shows("在吗"));
    }

    @Test
    public void chatMenuClosesWithItsPlus() throws Exception {
        openChat();
        // the "+" opens its menu below the input bar, and a finger closes it with the same "+", still in the chat
        phone.device.tapOnScreen(phone.device.find("btn_more"));
        assertNotNull(phone.device.find("extend_menu"));
        phone.device.tapOnScreen(phone.device.find("btn_more"));
        assertNull(phone.device.find("extend_menu"));
        assertEquals("SingleChatFragment", phone.topFragment());
    }

    @Test
    public void redPacketSentInChat() throws Exception {
        // With 20 diamonds, a 5-diamond packet leaves 15. The server's single ChatPacket carries
        // the receiver, the amount and the greeting, and the stored row with msgType 9 links to it
        // through bId.
        me.diamond = "20";
        openChat();
        // the "+" menu shows 红包 under its icon: a finger taps the word
        phone.click("btn_more");
        phone.device.tapOnScreen(phone.device.findText(phone.string(R.string.yabo_hongbao)));
        phone.click("btn_common_redpackets");
        phone.type("edt_chengzuan_count", "5");
        phone.type("edt_red_packets_msg", "恭喜发财");
        phone.click("tv_submit");
        phone.device.run(1500);
        WalletEndpoints.ChatPacket packet = phone.device.server.part(WalletEndpoints.class).chatPackets.values().iterator().next();
        assertEquals(friend.uid, packet.to);
        assertEquals(5, packet.diamonds);
        assertEquals("恭喜发财", packet.content);
        assertEquals("15", me.diamond);
        JsonObject stored = rows(friend).get(1);
        assertEquals(9, stored.get("msgType").getAsInt());
        assertEquals(packet.bonusid, stored.get("bId").getAsString());

        // with the "+" menu closed, the packet is a bubble on my side (the right) with its greeting whole inside it
        phone.click("btn_more");
        View bubble = phone.device.find("hongbao_view");
        int[] at = new int[2];
        bubble.getLocationOnScreen(at);
        // at[0] is the gap to the left of the bubble. It must be larger than the gap to its right,
        // which is root width minus left edge minus bubble width. For example, on a 1080-wide
        // root, a 400-wide bubble at x 600 has a left gap of 600 and a right gap of 80.
        assertTrue(at[0] > bubble.getRootView().getWidth() - at[0] - bubble.getWidth());
        View greeting = phone.device.findText("恭喜发财");
        Rect shown = new Rect();
        assertTrue(greeting.getGlobalVisibleRect(shown));
        assertTrue(shown.width() > 0);
        // The visible rectangle must equal the view's full width and height, so a greeting clipped
        // on any side fails.
        assertEquals(greeting.getWidth(), shown.width());
        assertEquals(greeting.getHeight(), shown.height());

        // A tap on the bubble is expected to show the toast text of R.string.outday_by_hongbao.
        phone.device.tapOnScreen(bubble);
        assertEquals(phone.string(R.string.outday_by_hongbao), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redPacketWithTooFewDiamondsIsNotSent() throws Exception {
        // Asking for 5 diamonds with only 2 must fail before any packet exists. The toast is
        // checked, the balance stays 2, and only the friend's opening text is stored.
        me.diamond = "2";
        openChat();
        phone.chatMenu(18);
        phone.click("btn_common_redpackets");
        phone.type("edt_chengzuan_count", "5");
        phone.click("tv_submit");
        phone.device.run(1500);
        assertEquals("钻石不足", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.device.server.part(WalletEndpoints.class).chatPackets.isEmpty());
        assertEquals("2", me.diamond);
        assertEquals(1, rows(friend).size());
    }

    @Test
    public void redPacketAmountLongerThanANumberGoesBack() throws Exception {
        me.diamond = "20";
        openChat();
        phone.chatMenu(18);
        phone.click("btn_common_redpackets");
        phone.type("edt_chengzuan_count", "5");
        // an amount pasted in with far more digits than any amount has
        phone.type("edt_chengzuan_count", "55555555555");
        assertEquals("数量只能在1-10000之间", ShadowToast.getTextOfLatestToast());
        assertEquals("5", phone.text("edt_chengzuan_count"));
    }

    @Test
    public void commandRedPacketShowsItsCommand() throws Exception {
        openChat();
        // a command packet tapped: its command shows above the input, and a tap puts it there
        SingleHongBaoMessage packet = new SingleHongBaoMessage();
        packet.command = "芝麻开门";
        EventBus.get().post(new Event<>(packet));
        phone.device.run(300);
        phone.device.tapOnScreen(phone.device.findText("芝麻开门"));
        assertEquals("芝麻开门", phone.text("et_input"));
    }

    @Test
    public void privateLiveInviteOpensTheRoom() throws Exception {
        LiveEndpoints.Room room = phone.device.server.part(LiveEndpoints.class).openRoom(friend);
        openChat();
        // the friend's invitation into their private live comes in; a tap on its card enters the room
        SinglePrivateLiveMessage invite = new SinglePrivateLiveMessage();
        invite.fromUid = String.valueOf(friend.uid);
        invite.msgid = "private_live_1";
        invite.time = System.currentTimeMillis();
        invite.title = "私密直播";
        invite.roomId = String.valueOf(room.id());
        SingleChatMessageManager.getInstance().addSingleChatMessage(invite, true);
        phone.device.run(500);
        // the room's animated views redraw on every frame: frames come as time passes
        ShadowChoreographer.setPaused(true);
        phone.device.tapOnScreen(phone.device.find("iv_private_live"));
        phone.device.run(2000);
        assertEquals("ViewerFragment", phone.topFragment());
        assertTrue(room.viewers.contains(me.uid));
    }

    @Test
    public void customerService() throws Exception {
        // serviceSays must return true for the greeting from SERVICE_UID to be there. My reply is
        // expected over the socket rather than the em inbox, with cid 2001. A picture then follows
        // with cid 2002 and an objkey that must name a file the server holds.
        assertTrue(phone.social.serviceSays(me, "您好，有什么可以帮您？"));
        phone.device.run(500);
        phone.click("find_btn");
        phone.clickText("您好，有什么可以帮您？");
        phone.type("et_input", "我的钻石没到账");
        phone.click("btn_send");
        phone.device.run(1000);
        JsonObject asked = phone.social.socketInbox.get(SocialEndpoints.SERVICE_UID).get(0);
        assertEquals(2001, asked.get("cid").getAsInt());
        assertEquals("我的钻石没到账", asked.get("content").getAsString());
        List<JsonObject> rows = rows(SocialEndpoints.SERVICE_UID);
        assertEquals("您好，有什么可以帮您？", rows.get(0).get("content").getAsString());
        assertEquals("我的钻石没到账", rows.get(1).get("content").getAsString());

        phone.grantAll();
        Gallery.install();
        Gallery.picture(phone.device.app);
        phone.click("iv_camera");
        phone.device.run(1000);
        phone.click("iv_checkbox");
        phone.click("tv_send");
        phone.device.run(2000);
        JsonObject picture = phone.social.socketInbox.get(SocialEndpoints.SERVICE_UID).get(1);
        assertEquals(2002, picture.get("cid").getAsInt());
        assertTrue(phone.social.files.containsKey(picture.get("objkey").getAsString()));
    }

    /** Calls the friend, with 100 diamonds, from the chat's extend menu item: the ring message they are sent. */
    private JsonObject ring(int menuItem) {
        // Me having 100 diamonds and all permissions granted are set before the chat opens and the
        // menu item is chosen. Two seconds of device time pass before lastTo reads the newest CMD
        // sent to the friend.
        me.diamond = "100";
        phone.grantAll();
        openChat();
        phone.chatMenu(menuItem);
        phone.device.run(2000);
        return phone.lastTo(friend, "CMD");
    }

    /**
     * Every chat opened this way starts with the friend's text as its first stored row. That is
     * why tests read what they sent at index 1.
     */
    private void openChat() {
        phone.textFrom(friend, "在吗");
        phone.device.run(500);
        phone.click("find_btn");
        phone.clickText("小红");
    }

    static boolean tableExists(String name) {
        // The name is bound as a parameter and compared exactly against sqlite_master. moveToFirst
        // is true only when a matching row came back, and the finally block closes the cursor even
        // if the call throws.
        Cursor cursor = UserDatabaseOpenHelper.getInstance().getReadableDatabase()
                .rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{name});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /** The messages of the chat with this user, as stored (json), oldest first. */
    static List<JsonObject> rows(Store.Account with) {
        return rows(with.uid);
    }

    static List<JsonObject> rows(int with) {
        List<JsonObject> rows = new ArrayList<>();
        // A table name cannot be bound as a parameter, so the uid is concatenated into the query.
        // ORDER BY _id gives insertion order. A uid with no table makes SQLite fail with no such
        // table rather than return an empty list.
        Cursor cursor = UserDatabaseOpenHelper.getInstance().getReadableDatabase()
                .rawQuery("SELECT json FROM yz_single_message_table_" + with + " ORDER BY _id", null);
        try {
            while (cursor.moveToNext()) {
                // Each json column is parsed with Gson into an object. A stored value that is not
                // a JSON object throws here instead of being skipped.
                rows.add(new JsonParser().parse(cursor.getString(0)).getAsJsonObject());
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}

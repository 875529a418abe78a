package com.ixnetor.community.live;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.ixnetor.community.R;
import com.ixnetor.community.helper.live.filter.AbsFilterConfig;
import com.ixnetor.community.helper.live.filter.FilterManager;

import com.ixnetor.stubserver.LiveEndpoints;
import com.ixnetor.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Going live from the home page: permissions, config, the room, the stream; and what the room asks first. */
public class GoLiveTest extends Live.OnDevice {
    private Store.Account me;

    @Before
    public void anAnchorWhoMayFilm() {
        me = Live.user(device, "主播小美");
        shadowOf(device.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Home page's go-live button, a title, the start button. */
    private void startLive(String title) {
        device.click("tv_open_house");
        device.await("yztv_start_broadcast_live", 5000);
        device.type("yzet_broadcast_live_title", title);
        device.click("yztv_start_broadcast_live");
    }

    /** A verified anchor with a big enough avatar goes live: the stream is up. */
    private LiveEndpoints.Room goLive() throws Exception {
        live.review(me, true);
        live.face(me, 600);
        Live.login(device, me);
        startLive("今晚唱歌");
        LiveEndpoints.Room room = live.room(me);
        for (int waited = 0; !room.live && waited < 8000; waited += 200) {
            device.run(200);
        }
        return room;
    }

    private String page() {
        return device.page().getClass().getSimpleName();
    }

    @Test
    public void goLiveStreams() throws Exception {
        LiveEndpoints.Room room = goLive();
        assertTrue(room.live);
        assertEquals("今晚唱歌", room.title);
        assertEquals("AnchorFragment", page());
        device.awaitText(device.app.getString(R.string.miren_id_str) + me.uid, 3000);
    }

    @Test
    public void createRoomAsksForPhoneRealNameAndAvatar() throws Exception {
        Live.login(device, me);
        // no phone bound: the bind page
        me.phone = null;
        startLive("");
        device.run(1000);
        assertEquals("WebViewFragment", page());
        assertTrue(device.shows("绑定手机号"));
        device.back();

        // no real name yet: verify now
        me.phone = "13900001234";
        device.click("yztv_start_broadcast_live");
        device.run(1000);
        device.clickText(device.app.getString(com.ixnetor.community.R.string.live_real_name_approve_now));
        device.run(1000);
        assertEquals("UserVerifyFragment", page());
        device.back();

        // verified, with a small avatar: a bigger one first
        live.review(me, true);
        live.face(me, 100);
        device.click("yztv_start_broadcast_live");
        device.run(1000);
        assertEquals("ZoneInfoEditFragment", page());
        assertFalse(live.room(me).live);
    }

    @Test
    public void verifyRealName() throws Exception {
        Live.login(device, me);
        startLive("");
        device.run(1000);
        device.clickText(device.app.getString(com.ixnetor.community.R.string.live_real_name_approve_now));
        device.run(1000);
        // the name and id number (the phone is the bound one), then the way: by hand, id photos
        device.type("yzedit_user_name", "张小美");
        device.type("yzedit_user_idnumber", "1101051990123");
        device.click("btn_live_approve_submit");
        device.run(1000);
        assertTrue(device.shows("身份证号格式不正确"));
        device.type("yzedit_user_idnumber", "11010519901231002X");
        device.click("btn_live_approve_submit");
        device.run(1000);
        device.click("btn_live_alipay_approve");
        device.await("yztv_approve_id_photo_submit", 3000);
        // back goes a step back, then out of the first
        device.back();
        device.await("btn_live_alipay_approve", 1000);
        device.back();
        device.await("btn_live_approve_submit", 1000);
        device.back();
        assertEquals("AnchorFragment", page());
    }

    /** The id photos: two from the album, one taken with the camera; submitted for review. */
    @Test
    public void uploadIdPhotos() throws Exception {
        com.ixnetor.community.social.Gallery.install();
        com.ixnetor.community.social.Gallery.picture(device.app);
        Live.login(device, me);
        startLive("");
        device.run(1000);
        device.clickText(string(R.string.live_real_name_approve_now));
        device.run(1000);
        device.type("yzedit_user_name", "张小美");
        device.type("yzedit_user_idnumber", "11010519901231002X");
        device.click("btn_live_approve_submit");
        device.run(1000);
        device.click("btn_live_alipay_approve");
        device.await("yztv_approve_id_photo_submit", 3000);
        // none chosen yet: all three are asked for
        device.click("yztv_approve_id_photo_submit");
        assertEquals(string(R.string.real_name_input_upload_full_pic), ShadowToast.getTextOfLatestToast());
        pick("yziv_id_card_front");
        pick("yziv_id_card_verso");
        // the hand-held one with the camera: it writes its photo where the app asked
        device.click("yziv_id_card_hand");
        device.clickText(string(R.string.photo_graph));
        device.run(500);
        Intent capture = device.elsewhere.get(device.elsewhere.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        try (OutputStream out = device.app.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(device.top()).receiveResult(capture, Activity.RESULT_OK, null);
        device.run(1000);

        device.click("yztv_approve_id_photo_submit");
        device.awaitText(string(R.string.live_approve_submit_info_success), 5000);
        assertEquals(LiveEndpoints.RealName.REVIEWING, live.realName(me));
        Map<String, byte[]> photos = live.idPhotos.get(me.uid);
        for (String field : new String[]{"idone", "idtwo", "idthree"}) {
            assertTrue(field, photos.get(field).length > 0);
        }
    }

    /** Taps a photo slot and picks the gallery's picture. */
    private void pick(String slot) {
        device.click(slot);
        device.clickText(string(R.string.select_picture));
        Intent pick = device.elsewhere.get(device.elsewhere.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(device.top()).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)));
        device.run(500);
    }

    private String string(int id) {
        return device.app.getString(id);
    }

    @Test
    public void cameraAndBeautyControls() throws Exception {
        goLive();
        device.run(3000);
        device.click("img_gift_or_camera_menu");
        // the light on: its button offers to turn it off; the other camera has it off
        device.click("tv_flash_on_off");
        assertEquals(device.app.getString(com.ixnetor.community.R.string.flash_light_off), device.text("tv_flash_on_off"));
        device.click("tv_switch_camera");
        assertEquals(device.app.getString(com.ixnetor.community.R.string.flash_light_on), device.text("tv_flash_on_off"));
        device.click("tv_beauty_on_off");
        // the beauty levels: off hides the sliders, and a level is picked again from the same row
        AbsFilterConfig beauty = FilterManager.getInstance().getCurrentFilterConfig();
        device.clickText(string(R.string.beauty_level_0));
        assertEquals(0, beauty.beautyFilterLevel);
        device.clickText(string(R.string.beauty_level_2));
        assertEquals(2, beauty.beautyFilterLevel);
    }

    @Test
    public void setManagerAndEndLive() throws Exception {
        LiveEndpoints.Room room = goLive();
        Store.Account fan = Live.user(device, "粉丝");
        live.enter(room, fan, true);
        device.run(3000);
        Live.openFirstViewerCard(device);
        device.click("yztv_manager");
        device.clickText(device.app.getString(com.ixnetor.community.R.string.set_be_manager));
        device.run(500);
        assertTrue(room.managers.contains(fan.uid));

        // the live has run ten minutes
        room.startedAt = System.currentTimeMillis() - 10 * 60 * 1000;
        device.back();
        assertTrue(device.shows(device.app.getString(com.ixnetor.community.R.string.tips_sure_to_exit_live)));
        device.click("tv_right_button");
        device.run(2000);
        // the summary of the live, with its length
        android.view.View summary = Live.view(device, com.ixnetor.community.ui.biz.live.widget.OverBroadcastLiveMasterView.class);
        assertEquals("10分", ((android.widget.TextView) summary.findViewById(R.id.yztv_broadcast_live_duration)).getText().toString());
        assertFalse(room.live);
    }

    @Test
    public void liveOverNotice() throws Exception {
        LiveEndpoints.Room room = goLive();
        Store.Account fan = Live.user(device, "粉丝");
        live.enter(room, fan, true);
        live.give(fan, me, 3, 1);
        // the live has run an hour and a half
        room.startedAt = System.currentTimeMillis() - 90 * 60 * 1000;
        device.back();
        device.tapOnScreen(device.find("tv_right_button"));
        device.run(2000);
        device.tapOnScreen(device.await("yztv_back_room", 3000));
        device.tapOnScreen(device.await("find_btn", 3000));
        device.awaitText("直播结束", 3000);
        device.tapOnScreen(device.findText("直播结束"));
        device.awaitText("直播时长 1小时30分钟", 3000);
        assertEquals("+100", device.text("ytv_received_zhaiquan"));
        assertEquals("1", device.text("tv_onlookers"));
    }
}

package com.ixnetor.community.social;

import android.content.Intent;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.google.gson.JsonObject;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.zone.activity.ZoneVideoPlayActivity;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditItemFragment;
import com.ixnetor.stubserver.Store;
import com.ixnetor.stubserver.WalletEndpoints;

import kankan.wheel.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The zone jobs: someone's page and mine. */
public class ZoneTest extends Phone.Users {
    @Before
    public void logIn() {
        phone.login(me);
    }

    /** Someone found by name: their page. */
    private void openTheirPage() {
        phone.searchPeople("小刚");
        phone.click("linear_item");
        phone.device.run(1000);
    }

    @Test
    public void someonesPageFollowAndReport() throws Exception {
        openTheirPage();
        assertEquals("OtherZonePageFragment", phone.topFragment());
        phone.click("care_about");
        phone.device.run(500);
        assertTrue(me.follows.contains(other.uid));
        assertEquals("已关注", phone.text("care_about"));

        phone.titleRight("zone_title_bar");
        phone.clickText(phone.string(R.string.report));
        phone.type("room_report_reason_et", "广告骚扰");
        phone.titleRight("report_title_bar");
        phone.device.run(1500);
        assertEquals("广告骚扰", phone.social.reports.get(0).get("reason").getAsString());
        assertEquals(other.uid, phone.social.reports.get(0).get("suspect").getAsInt());
        assertEquals("OtherZonePageFragment", phone.topFragment());
    }

    /** Someone who never set a birthday: their page still lists their data (its 星座 row among them). */
    @Test
    public void someonesPageWithoutBirthday() throws Exception {
        other.birth = "";
        openTheirPage();
        assertEquals("OtherZonePageFragment", phone.topFragment());
        assertTrue(phone.shows(phone.string(R.string.zone_constellation)));
    }

    /** Someone's page: its 魅力 box opens their charm list. */
    @Test
    public void someonesCharmList() throws Exception {
        openTheirPage();
        phone.device.tapOnScreen(phone.waitFor("meili_continar"));
        assertEquals("GuirenDialogFragment", phone.topFragment());
    }

    /** Someone's page: its 魅力 box's list heads its top giver with the 贵人 title. */
    @Test
    public void someonesCharmListTitlesItsTopGiver() throws Exception {
        Store.Account fan = phone.user("13800000002", "大哥");
        fan.diamond = "1000";
        phone.device.server.part(WalletEndpoints.class).gift(fan.uid, other.uid, 0, 300);
        openTheirPage();
        phone.device.tapOnScreen(phone.waitFor("meili_continar"));
        phone.device.awaitText("大哥", 3000);
        assertTrue(phone.shows(phone.string(R.string.rank_guiren)));
    }

    /** Someone's page: its 守护 box, when they hid their guard, opens no page but says so. */
    @Test
    public void someonesHiddenGuard() throws Exception {
        Store.Account guard = phone.user("13800000002", "大哥");
        guard.diamond = "1000";
        WalletEndpoints wallet = phone.device.server.part(WalletEndpoints.class);
        wallet.gift(guard.uid, other.uid, 0, 300);
        wallet.purse(other.uid).hidden.add(guard.uid); // as their guard list's editor stores it
        openTheirPage();
        phone.device.tapOnScreen(phone.waitFor("fuhao_continar"));
        assertEquals("该用户已隐榜，无法查看", ShadowToast.getTextOfLatestToast());
    }

    /** 我的's header (a tap on my face): my page; its profile tab's 个人资料 row: the editor. */
    @Test
    public void myPage() throws Exception {
        openEditor();
    }

    private void openEditor() {
        openMyPage();
        editInfo();
    }

    /** 我的's header (a tap on my face): my page. */
    private void openMyPage() {
        phone.click("layout_my_info");
        phone.device.tapOnScreen(phone.waitFor("user_header_icon"));
        phone.device.run(1000);
        assertEquals("MyZonePageFragment", phone.topFragment());
        assertTrue(phone.shows("小明"));
    }

    /** My page's 资料 tab: its 个人资料 row opens the editor. */
    private void editInfo() {
        phone.device.tapOnScreen(phone.device.findText(phone.string(R.string.zone_info_title)));
        phone.device.run(500);
        assertEquals("ZoneInfoEditFragment", phone.topFragment());
    }

    /** What my page's 资料 tab shows in the row of this name. */
    private String zoneRow(int name) {
        return ((android.widget.TextView) phone.inRow(phone.string(name), "right_text_content")).getText().toString();
    }

    @Test
    public void editMyProfile() throws Exception {
        openEditor();
        phone.click("item_school");
        phone.type("et_edit_school", "北京大学");
        phone.titleRight("yz_title_bar");
        phone.device.run(1000);
        assertEquals("北京大学", phone.social.info(me).get("school").getAsString());
        assertEquals("ZoneInfoEditFragment", phone.topFragment());
        assertTrue(phone.shows("北京大学"));
        phone.click("item_sex");
        phone.clickText(phone.string(R.string.yz_change_user_sex2));
        phone.device.run(1000);
        assertEquals(0, me.sex);
    }

    @Test
    public void editMyBirthdayAndRegion() throws Exception {
        openEditor();
        // 生日: the year wheel, on the stored 2000-01-01, dragged a year on, then 确定
        phone.device.tapOnScreen(phone.device.find("item_birthday"));
        WheelView year = (WheelView) phone.waitFor("wv_year");
        phone.device.swipe(year, 0, -year.getHeight() / 5f);
        phone.device.tapOnScreen(phone.device.find("bt_confirm"));
        phone.device.run(1000);
        assertEquals("2001-01-01", me.birth);
        // 地区: the province wheel dragged from 北京 two on to 广东 (its first city 广州), then 确定
        phone.device.tapOnScreen(phone.device.find("item_district"));
        WheelView province = (WheelView) phone.waitFor("wv_province");
        phone.device.swipe(province, 0, -2 * province.getHeight() / 7f);
        phone.device.tapOnScreen(phone.device.find("bt_confirm"));
        phone.device.run(1000);
        assertEquals("广东 广州", me.addr);
        // dragged on again and closed with 取消: nothing changes
        phone.device.tapOnScreen(phone.device.find("item_district"));
        province = (WheelView) phone.waitFor("wv_province");
        phone.device.swipe(province, 0, -province.getHeight() / 7f);
        phone.device.tapOnScreen(phone.device.find("bt_cancel"));
        phone.device.run(1000);
        assertEquals("广东 广州", me.addr);
        assertNull(phone.device.find("wv_province"));
        // the editor opened again shows both
        phone.back();
        phone.back();
        openEditor();
        assertEquals("2001-01-01", ((android.widget.TextView) phone.device.find("item_birthday").findViewById(R.id.tv_right_text)).getText().toString());
        assertEquals("广东 广州", ((android.widget.TextView) phone.device.find("item_district").findViewById(R.id.tv_right_text)).getText().toString());
    }

    /** 身高, not set: its chooser, on its first height (140), then 确定; back on my page the 资料 tab shows it (and 年龄
     *  counted from the 生日 there), and 个人资料 opens the editor on it */
    @Test
    public void editMyHeight() throws Exception {
        openEditor();
        phone.device.tapOnScreen(phone.device.find("item_height"));
        phone.waitFor("wv_height");
        phone.device.tapOnScreen(phone.device.find("bt_confirm"));
        phone.device.run(1000);
        assertEquals(140, phone.social.info(me).get("height").getAsInt());
        phone.back();
        assertEquals("MyZonePageFragment", phone.topFragment());
        assertEquals("140cm", zoneRow(R.string.zone_height));
        assertEquals(String.valueOf(java.time.Period.between(java.time.LocalDate.parse(zoneRow(R.string.zone_birthday)),
                java.time.LocalDate.now()).getYears()), zoneRow(R.string.zone_age));
        editInfo();
        assertEquals("140cm", ((android.widget.TextView) phone.device.find("item_height").findViewById(R.id.tv_right_text)).getText().toString());
    }

    /** My page's signature row: its editor counts the signature over 30 and cuts a longer one back at 30; 保存, and
     *  my page shows it */
    @Test
    public void editMySignature() throws Exception {
        openMyPage();
        View info = (View) phone.device.findText(phone.string(R.string.zone_info_title)).getParent().getParent(); // the 资料 tab's list
        phone.device.swipe(info, 0, -info.getHeight() / 2f);
        phone.clickText(phone.string(R.string.personal_des_content_is_empty));
        assertEquals("EditPersonalDesFragment", phone.topFragment());
        phone.type("et_edit_personal_des", "爱唱歌也爱跳舞");
        assertEquals("7/30", phone.text("tv_text_length"));
        String full = "爱唱歌也爱跳舞的小明爱唱歌也爱跳舞的小明爱唱歌也爱跳舞的小明"; // 30 characters: the limit
        phone.type("et_edit_personal_des", full);
        phone.type("et_edit_personal_des", full + "呀");
        assertEquals(full, phone.text("et_edit_personal_des"));
        assertEquals("30/30", phone.text("tv_text_length"));
        phone.titleRight("yz_title_bar");
        phone.device.run(1000);
        assertEquals(full, phone.social.info(me).get("sign").getAsString());
        assertEquals("MyZonePageFragment", phone.topFragment());
        assertEquals(full, phone.text("personal_des"));
    }

    /** A character typed into the middle of a full signature is refused: the signature stays as it was */
    @Test
    public void typingIntoAFullSignature() throws Exception {
        openMyPage();
        View info = (View) phone.device.findText(phone.string(R.string.zone_info_title)).getParent().getParent(); // the 资料 tab's list
        phone.device.swipe(info, 0, -info.getHeight() / 2f);
        phone.clickText(phone.string(R.string.personal_des_content_is_empty));
        String full = "爱唱歌也爱跳舞的小明爱唱歌也爱跳舞的小明爱唱歌也爱跳舞的小明"; // 30 characters: the limit
        phone.type("et_edit_personal_des", full);
        ((android.widget.EditText) phone.device.find("et_edit_personal_des")).getText().insert(5, "呀");
        phone.device.run(100);
        assertEquals(full, phone.text("et_edit_personal_des"));
    }

    @Test
    public void myFans() throws Exception {
        other.follows.add(me.uid);
        phone.click("layout_my_info");
        phone.click("fensi_layout");
        phone.device.run(1000);
        assertEquals("ZoneFenSiListFragment", phone.topFragment());
        assertTrue(phone.shows("小刚"));
    }

    @Test
    public void myPagePhotoFromTheAlbum() throws Exception {
        phone.grantAll();
        Gallery.install();
        java.io.File picture = Gallery.picture(phone.device.app);
        phone.click("layout_my_info");
        phone.click("rl_head_bg");
        phone.device.run(1000);
        phone.clickText(phone.string(R.string.zone_edit_photo_album));
        phone.click("ll_publish");
        // the sheet keeps its white box after my page has faded its status bar
        assertEquals(255, ((View) phone.device.findText(phone.string(R.string.edit_select_photo)).getParent()).getBackground().getAlpha());
        phone.clickText(phone.string(R.string.edit_select_photo));
        phone.device.run(1000);
        phone.click("rl_select");
        phone.titleRight("yz_title_bar");
        phone.device.run(2000);
        java.util.List<String> album = phone.social.photos(me);
        assertEquals(1, album.size());
        assertEquals(picture.length(), phone.social.files.get(album.get(0)).length);
        assertEquals(phone.string(R.string.upload_pic_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(phone.shows(phone.string(R.string.zone_edit_new_page_not_album_tips)));
    }

    @Test
    public void myPageVideoFromThePhone() throws Exception {
        phone.grantAll();
        Gallery.install();
        Gallery.video(phone.device.app, "VID_1.mp4", 5);
        phone.click("layout_my_info");
        phone.click("rl_head_bg");
        phone.device.run(1000);
        phone.clickText(phone.string(R.string.zone_edit_photo_album));
        phone.click("ll_publish");
        phone.clickText(phone.string(R.string.edit_select_photo));
        phone.device.run(1000);
        phone.click("rl_select");
        phone.titleRight("yz_title_bar");
        phone.device.run(3000);
        java.util.List<com.google.gson.JsonObject> videos = phone.social.videos(me);
        assertEquals(1, videos.size());
        assertEquals(12, phone.social.files.get(videos.get(0).get("mediaUrl").getAsString()).length);
        assertEquals(phone.string(R.string.video_upload_suc), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(phone.shows(phone.string(R.string.zone_edit_new_page_not_album_tips)));

        // the video opens in the player and plays when tapped (its play mark goes), and the player closes again
        phone.click("img_face");
        phone.device.run(1000);
        assertTrue(phone.device.top() instanceof ZoneVideoPlayActivity);
        phone.waitFor("play_btn");
        phone.device.tapOnScreen(phone.waitFor("video_viewpager"));
        phone.device.run(1000);
        assertNull(phone.device.find("play_btn"));
        phone.device.tapOnScreen(phone.waitFor("back_btn"));
        phone.device.run(500);
        assertFalse(phone.device.top() instanceof ZoneVideoPlayActivity);

        // the player's more mark, then 删除 in its popup and in the confirmation: my video is gone, and the player with it
        phone.click("img_face");
        phone.device.run(1000);
        phone.device.tapOnScreen(phone.waitFor("delete_btn"));
        phone.clickText(phone.string(R.string.delete));
        phone.clickText(phone.string(R.string.delete));
        phone.device.run(1000);
        assertTrue(phone.social.videos(me).isEmpty());
        assertFalse(phone.device.top() instanceof ZoneVideoPlayActivity);
    }

    /**
     * My voice introduction. Its view is in the zone info tab (ZoneInfoEditItemFragment), which neither zone page
     * shows (their info tab is OtherZoneNewPageFragment), so it opens by the main activity's way to open a page.
     */
    @Test
    public void myVoiceIntroductionRecordedUploadedAndDeleted() throws Exception {
        phone.grantAll();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Intent open = new Intent(phone.device.app, MainActivity.class).setAction("otherFragment")
                .putExtra("extra_fragment_intent", new FragmentIntent(ZoneInfoEditItemFragment.class));
        phone.device.app.startActivity(open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.device.run(1000);
        phone.device.tapOnScreen(phone.waitFor("ly_taped_click_area"));
        phone.hold("iv_sound_recording_operation", 3000);
        phone.click("tv_sound_recording_finish");
        phone.device.run(1500);
        List<JsonObject> voices = phone.social.voices(me);
        assertEquals(1, voices.size());
        assertEquals(3, voices.get(0).get("mediaSize").getAsInt());
        assertEquals(phone.string(R.string.audio_upload_suc), ShadowToast.getTextOfLatestToast());
        assertEquals("3＂", phone.text("tv_second"));

        // recorded again: the new one replaces it
        String first = voices.get(0).get("mediaUrl").getAsString();
        phone.click("img_option");
        phone.clickText(phone.string(R.string.zone_replace_voice));
        phone.hold("iv_sound_recording_operation", 2000);
        phone.click("tv_sound_recording_finish");
        phone.device.run(1500);
        assertEquals(1, voices.size());
        assertFalse(first.equals(voices.get(0).get("mediaUrl").getAsString()));

        phone.click("img_option");
        phone.clickText(phone.string(R.string.zone_delete_voice));
        phone.device.run(1000);
        assertTrue(voices.isEmpty());
        assertEquals(phone.string(R.string.zone_delete_voice_succeed), ShadowToast.getTextOfLatestToast());
        assertNull(phone.device.find("ly_show_audio"));
    }

    /** A recording whose press the system takes away (a cancel, not a release) ends as a release does. */
    @Test
    public void myVoiceIntroductionRecordingCancelledBySystem() throws Exception {
        phone.grantAll();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Intent open = new Intent(phone.device.app, MainActivity.class).setAction("otherFragment")
                .putExtra("extra_fragment_intent", new FragmentIntent(ZoneInfoEditItemFragment.class));
        phone.device.app.startActivity(open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.device.run(1000);
        phone.device.tapOnScreen(phone.waitFor("ly_taped_click_area"));
        View record = phone.waitFor("iv_sound_recording_operation");
        long down = android.os.SystemClock.uptimeMillis();
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        phone.device.run(3000);
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_CANCEL, 10, 10, 0));
        phone.device.run(300);
        phone.click("tv_sound_recording_finish");
        phone.device.run(1500);
        List<JsonObject> voices = phone.social.voices(me);
        assertEquals(1, voices.size());
        assertEquals(3, voices.get(0).get("mediaSize").getAsInt());
    }

    @Test
    public void someonesPageKeepsFollowFriendAndBlackOnReopening() throws Exception {
        Phone.befriend(me, other);
        openTheirPage();
        phone.click("care_about");
        phone.device.run(500);
        phone.titleRight("zone_title_bar");
        phone.clickText(phone.string(R.string.black_mark));
        phone.click("tv_right_button");
        phone.device.run(1000);
        assertEquals("666", me.friends.get(other.uid));
        phone.back();
        phone.click("linear_item");
        phone.device.run(1000);
        assertEquals("OtherZonePageFragment", phone.topFragment());
        assertEquals("已关注", phone.text("care_about"));
        assertFalse("加好友".equals(phone.text("zone_chat_iv")));
        phone.titleRight("zone_title_bar");
        assertTrue(phone.shows(phone.string(R.string.cancel_black)));
    }
}

/*
 * Exercises the family features end to end on a simulated phone against the stub server's social
 * endpoints. Before each test a family is founded with `other` as its leader, so every test starts
 * with exactly that one family in the stub. Each test logs in, taps through the screens, and uses
 * `device.run` to let time pass between steps. It then checks both the stub's records (members,
 * applications, leaving, founding form, uploaded files) and what the screen shows. The private
 * helpers share the usual route to "我的家族" and to the notices, and `openMyFamily` also makes `me` a
 * member first.
 */
package com.ixnetor.community.social;

import com.ixnetor.stubserver.SocialEndpoints;
import com.ixnetor.stubserver.Store;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The family jobs. */
public class FamilyTest extends Phone.Users {
    /**
     * The same account as `other`; tests write `leader` where the account's role in the family
     * matters.
     */
    private Store.Account leader;
    private SocialEndpoints.Family family;

    @Before
    public void aFamilyLedByTheOther() {
        leader = other;
        // The name given here is the text later tests look up in rows, such as the apply button's
        // row and the invitation notice.
        family = phone.social.found("星光家族", leader);
    }

    @Test
    public void findAFamilyAndAskToJoin() throws Exception {
        // `me` is not a member here, so the family page reached offers the join text tapped next.
        myFamily(me);
        phone.device.tapOnScreen(phone.device.findText(phone.string(com.ixnetor.community.R.string.views_join_family)));
        phone.device.run(1000);
        phone.device.tapOnScreen(phone.inRow("星光家族", "yztv_apply_join"));
        phone.device.run(1000);
        phone.device.tapOnScreen(phone.waitFor("yziv_confirm"));
        phone.device.run(1000);
        // Only one application can exist at this point, so the first value of the map is the one
        // just made.
        assertEquals(me, family.applications.values().iterator().next());
        assertTrue(phone.inRow("星光家族", "yztv_applied").isShown());
    }

    @Test
    public void joinRequestApprovedFromTheNotification() throws Exception {
        // asked while the leader is logged out: it reaches them when they log in
        phone.social.askToJoin(family, me);
        // The application already sits in the stub before the leader logs in, so the notice must
        // arrive with the login.
        phone.login(leader);
        notices("申请加入家族");
        // The notice row is found by text that puts the applicant's nickname before the family's
        // name.
        phone.clickInRow("小明申请加入星光家族", "yztv_agree_apply");
        phone.device.run(1000);
        // Agreeing moves the applicant out of `applications` and into `members`; both halves are
        // checked.
        assertTrue(family.members.contains(me));
        assertTrue(family.applications.isEmpty());
    }

    @Test
    public void aFamilysPage() throws Exception {
        // The notice and the extra member are set in the stub before navigation, so the page loads
        // them on open.
        family.notice = "每周五家族聚会";
        family.members.add(phone.user("13800000004", "小红"));
        myFamily(me);
        phone.click("enter_family_group");
        phone.device.run(1000);
        phone.clickText("星光家族");
        phone.device.run(1000);
        assertEquals("FamilyZoneFragment", phone.topFragment());
        assertTrue(phone.shows("每周五家族聚会"));
        // "2" counts the leader and the member added above; `me` was never added, so it is not
        // counted.
        assertTrue(phone.shows("2/100"));
    }

    @Test
    public void foundAFamily() throws Exception {
        myFamily(me);
        phone.device.tapOnScreen(phone.device.findText(phone.string(com.ixnetor.community.R.string.views_title_create_family)));
        phone.device.run(1000);

        // the agreement in its box, above 关闭 and the confirming word
        android.webkit.WebView agreement = (android.webkit.WebView) phone.waitFor("web_view_family_agree");
        // Robolectric's WebView shadow records the last `loadDataWithBaseURL` call, so the
        // agreement's text is read from its `data` rather than from rendering.
        assertTrue(org.robolectric.Shadows.shadowOf(agreement).getLastLoadDataWithBaseURL().data.contains("建立家族协议"));
        assertTrue(phone.shows(phone.string(com.ixnetor.community.R.string.close)));
        assertTrue(phone.shows(phone.string(com.ixnetor.community.R.string.family_found_agree)));
        phone.device.tapOnScreen(phone.device.find("yziv_confirm"));
        phone.device.run(1000);
        assertEquals("CreateFamilyGroupFragment", phone.topFragment());
        // The phone field starts out filled with the logged-in account's phone number.
        assertEquals(me.phone, phone.text("edt_phone"));
        phone.click("rb_private");
        phone.type("edt_family_group_name", "月光家族");
        phone.type("edt_family_name", "王小明");
        phone.type("edt_receipt_account", "6222020200112345679");
        phone.type("edt_receipt_account_name", "王小明");
        // the bank from the list: a tap on the field, the wheel turned two banks on, 确定
        phone.device.tapOnScreen(phone.device.find("edt_bank"));
        phone.device.run(1000);
        android.view.View banks = phone.waitFor("wv_height");
        // A negative dy scrolls the wheel upward by two fifths of its height, e.g. 200 px on a 500
        // px wheel.
        phone.device.swipe(banks, 0, -2 * banks.getHeight() / 5f);
        // the wheel draws its banks where it was turned to
        banks.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(banks.getWidth(), banks.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        phone.device.tapOnScreen(phone.device.find("bt_confirm"));
        assertEquals("中国银行", phone.text("edt_bank"));
        phone.type("edt_bank_branch", "中关村支行");
        phone.type("edt_receipt_province_city", "北京");
        phone.type("edt_identity_card", "11010519491231002X");
        // The finish button is checked enabled only after every field above has been filled.
        assertTrue(phone.device.find("btn_finish").isEnabled());
        phone.click("btn_finish");
        phone.device.run(1500);
        assertEquals("CreateFamilySuccessFragment", phone.topFragment());
        // Index 1 because the family founded in setup already holds index 0.
        SocialEndpoints.Family founded = phone.social.families.get(1);
        assertEquals("月光家族", founded.name);
        assertEquals(me, founded.leader);
        // Choosing `rb_private` earlier is what the form records as settlement "0".
        assertEquals("0", founded.form.get("settlement").getAsString());
        // The bank picked on the wheel and the branch typed afterwards are sent joined by a
        // hyphen.
        assertEquals("中国银行-中关村支行", founded.form.get("bank").getAsString());
        assertEquals("11010519491231002X", founded.form.get("idcard").getAsString());
    }

    /** The founding form's 省份/城市 typed as a place its chooser doesn't list, then tapped again: the chooser opens on its first place. */
    @Test
    public void foundingFormRegionTypedThenChosen() throws Exception {
        myFamily(me);
        phone.device.tapOnScreen(phone.device.findText(phone.string(com.ixnetor.community.R.string.views_title_create_family)));
        phone.device.run(1000);
        phone.device.tapOnScreen(phone.waitFor("yziv_confirm"));
        phone.device.run(1000);
        // The first tap focuses the field so the text can be typed over it.
        phone.device.tapOnScreen(phone.device.find("edt_receipt_province_city"));
        phone.type("edt_receipt_province_city", "湖南 长沙");
        // The second tap, on text the chooser doesn't list, still opens the province wheel.
        phone.device.tapOnScreen(phone.device.find("edt_receipt_province_city"));
        phone.waitFor("wv_province");
        phone.device.tapOnScreen(phone.device.find("bt_confirm"));
        // Confirming without turning the wheel takes its first place and replaces the typed text.
        assertEquals("北京", phone.text("edt_receipt_province_city"));
    }

    @Test
    public void theLeaderChangesTheLogo() throws Exception {
        // Permissions are granted first so the camera route is not stopped by a permission
        // request.
        phone.grantAll();
        myFamily(leader);
        phone.device.tapOnScreen(phone.device.find("family_header_view"));
        phone.device.tapOnScreen(phone.waitFor("take_photo_btn"));
        // The camera request is the last intent the app sent off the device, and `takePhoto`
        // answers that one.
        phone.takePhoto(phone.device.elsewhere.get(phone.device.elsewhere.size() - 1));
        phone.click("crop_btn");
        phone.device.run(2000);
        assertEquals(phone.string(com.ixnetor.community.R.string.change_family_logo_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The uploaded picture is stored in the stub under the family's new logo value, so the key
        // shows the upload and the logo change both happened.
        assertTrue(phone.social.files.containsKey(family.logo));
        // the page shows the photo as its logo, once it has faded in over the placeholder
        android.widget.ImageView logo = (android.widget.ImageView) phone.device.find("family_header_view").findViewById(
                phone.device.app.getResources().getIdentifier("header_iv", "id", phone.device.app.getPackageName()));
        // The same bitmap is drawn into once before the clock advances and once after, so the
        // pixel read comes from the frame drawn after the second has passed.
        android.graphics.Bitmap shown = android.graphics.Bitmap.createBitmap(logo.getWidth(), logo.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        logo.draw(new android.graphics.Canvas(shown));
        phone.device.run(1000);
        logo.draw(new android.graphics.Canvas(shown));
        int centre = shown.getPixel(logo.getWidth() / 2, logo.getHeight() / 2);
        // Red within 20 of 40 and blue within 20 of 200 on the centre pixel; green is not checked,
        // and the hex colour becomes the failure message.
        assertTrue(Integer.toHexString(centre), Math.abs(android.graphics.Color.red(centre) - 40) < 20 && Math.abs(android.graphics.Color.blue(centre) - 200) < 20);
    }

    @Test
    public void theLeaderChangesTheLogoFromTheAlbum() throws Exception {
        phone.grantAll();
        // `install` empties the gallery and registers it under MediaStore's authority; the picture
        // added next is its first item, so it gets `_id` 1.
        Gallery.install();
        Gallery.picture(phone.device.app);
        myFamily(leader);
        phone.device.tapOnScreen(phone.device.find("family_header_view"));
        phone.device.tapOnScreen(phone.waitFor("select_photo_btn"));
        android.content.Intent pick = phone.device.elsewhere.get(phone.device.elsewhere.size() - 1);
        // The pick intent is answered as if the gallery had returned the content URI of image 1,
        // the picture added above.
        org.robolectric.Shadows.shadowOf(phone.device.top()).receiveResult(pick, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)));
        phone.device.run(500);
        phone.device.tapOnScreen(phone.waitFor("crop_btn"));
        phone.device.run(2000);
        assertEquals(phone.string(com.ixnetor.community.R.string.change_family_logo_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(phone.social.files.containsKey(family.logo));
    }

    @Test
    public void aMemberCannotChangeTheLogo() throws Exception {
        phone.grantAll();
        openMyFamily();
        phone.device.tapOnScreen(phone.device.find("family_header_view"));
        // For a plain member the header tap offers no photo choice, so `find` returns null.
        assertTrue(phone.device.find("take_photo_btn") == null);
    }

    /** The notices of one kind, from the messages tab. */
    private void notices(String kind) {
        // The wait lets notices sent at login reach the app before the messages tab is opened.
        phone.device.run(1000);
        phone.click("find_btn");
        phone.clickText(kind);
        phone.device.run(1000);
        assertEquals("YzNotificationFragment", phone.topFragment());
    }

    /** Logged in as who, "我的家族" from my page. */
    private void myFamily(Store.Account who) {
        // Every caller must pass an account the stub knows; the login comes first so "my page"
        // belongs to `who`.
        phone.login(who);
        phone.click("layout_my_info");
        phone.clickText("我的家族");
        phone.device.run(1000);
    }

    /** A member of the family: their family's page from "我的家族". */
    private void openMyFamily() {
        // The member is added before logging in, so the page loaded is the family's zone and not
        // the join-or-create page.
        family.members.add(me);
        myFamily(me);
        assertEquals("FamilyZoneFragment", phone.topFragment());
    }

    /** The family page's title action as it reads. */
    private String titleRight() {
        // Reads the right-hand title text of the family page, unlike `phone.titleRight`, which
        // taps it.
        return ((android.widget.TextView) ((com.ixnetor.community.ui.widget.YZTitleBar) phone.device.find("ixnetor_title")).getRightView()).getText().toString();
    }

    @Test
    public void leaveThenCancelLeaving() throws Exception {
        openMyFamily();
        // The title's right action opens the leave dialog, which offers close, apply to leave and
        // force leave.
        phone.titleRight("ixnetor_title");
        phone.device.run(1000);
        // 关闭 closes the dialog and asks nothing; 申请退出 asks to leave
        phone.device.tapOnScreen(phone.waitFor("yziv_close"));
        assertTrue(phone.device.find("yziv_close") == null);
        assertTrue(family.leaving.isEmpty());
        phone.titleRight("ixnetor_title");
        phone.device.run(1000);
        phone.device.tapOnScreen(phone.waitFor("yziv_apply_quit_family"));
        phone.device.run(1000);
        assertTrue(family.leaving.contains(me));
        assertEquals(phone.string(com.ixnetor.community.R.string.apply_succ), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // After applying, the title action switches to cancel-leaving, and tapping it again
        // (below) withdraws the application.
        assertEquals(phone.string(com.ixnetor.community.R.string.cancel_exit), titleRight());

        phone.titleRight("ixnetor_title");
        // The dialog's right button confirms withdrawing.
        phone.click("tv_right_button");
        phone.device.run(1000);
        assertTrue(family.leaving.isEmpty());
        assertTrue(family.members.contains(me));
        assertEquals(phone.string(com.ixnetor.community.R.string.family_apply_quit), titleRight());
    }

    @Test
    public void theLeaderAgreesToAnApplicationAndDissolvesTheFamily() throws Exception {
        // The application is made before the leader logs in, so the management page has one row to
        // agree to.
        phone.social.askToJoin(family, me);
        myFamily(leader);
        phone.titleRight("ixnetor_title");
        phone.clickText(phone.string(com.ixnetor.community.R.string.family_apply_manage));
        phone.device.run(1000);
        assertEquals("FamilyGroupApplicationFragment", phone.topFragment());
        assertTrue(phone.shows(phone.string(com.ixnetor.community.R.string.join)));
        phone.device.tapOnScreen(phone.inRow("小明", "tv_agree"));
        phone.device.run(1000);
        assertTrue(family.members.contains(me));
        assertTrue(family.applications.isEmpty());
        // Back to the family page, where the title action offers dissolving.
        phone.back();

        phone.titleRight("ixnetor_title");
        phone.clickText(phone.string(com.ixnetor.community.R.string.family_dismiss));
        // The right button confirms the dissolution.
        phone.click("tv_right_button");
        phone.device.run(1000);
        // Setup founded the only family, so dissolving it leaves the stub with none.
        assertTrue(phone.social.families.isEmpty());
        assertEquals(phone.string(com.ixnetor.community.R.string.family_dismiss_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // With no family left, "我的家族" leads to the join-or-create page.
        phone.clickText("我的家族");
        phone.device.run(1000);
        assertEquals("JoinOrCreateFamilyGroupFragment", phone.topFragment());
    }

    @Test
    public void familyMembersListedAndSearched() throws Exception {
        // Added before `openMyFamily` adds `me`, so the list holds the leader, this member and
        // `me`.
        family.members.add(phone.user("13800000004", "小红"));
        openMyFamily();
        phone.click("view_family_anchor_num");
        phone.device.run(1000);
        assertEquals("MyFamilyGroupMemberListFragment", phone.topFragment());
        assertTrue(phone.shows("小刚"));
        assertTrue(phone.shows("小红"));
        assertTrue(phone.shows("小明"));

        phone.titleRight("yz_title_bar");
        assertEquals("SearchFamilyGroupMemberFragment", phone.topFragment());
        phone.type("et_search", "小红");
        phone.device.run(1000);
        // The search results list is looked up in the top page's own view by resource name, so no
        // other list on screen is counted.
        android.support.v7.widget.RecyclerView found = (android.support.v7.widget.RecyclerView) phone.device.page().getView().findViewById(
                phone.device.app.getResources().getIdentifier("recycler_view", "id", phone.device.app.getPackageName()));
        // Exactly one of the three members matches the typed name.
        assertEquals(1, found.getAdapter().getItemCount());
        assertTrue(phone.shows("小红"));
    }

    @Test
    public void theLeaderRemovesAMember() throws Exception {
        Store.Account red = phone.user("13800000004", "小红");
        family.members.add(red);
        family.members.add(me);
        myFamily(leader);
        phone.click("view_family_anchor_num");
        phone.device.run(1000);
        // The leader sees the list's manage action; a plain member's list is not checked here.
        assertEquals(phone.string(com.ixnetor.community.R.string.manager), ((android.widget.TextView) ((com.ixnetor.community.ui.widget.YZTitleBar) phone.device.find("yz_title_bar")).getRightView()).getText().toString());
        // The first tap enters managing, the click selects the member, the second tap removes, and
        // `tv_right_button` confirms.
        phone.titleRight("yz_title_bar");
        phone.clickText("小红");
        phone.titleRight("yz_title_bar");
        phone.click("tv_right_button");
        phone.device.run(1000);
        // The remaining members keep their order, with the leader first; `List.equals` compares
        // the lists element by element.
        assertEquals(java.util.Arrays.asList(leader, me), family.members);
        assertTrue(!phone.shows("小红"));
        assertTrue(phone.shows("小明"));
    }

    @Test
    public void aMemberAcceptsAnInvitationOverFromTheNotification() throws Exception {
        // `me` first belongs to a second family led by another account, so accepting the
        // invitation must move `me` across.
        SocialEndpoints.Family mine = phone.social.found("月光家族", phone.user("13800000004", "小红"));
        mine.members.add(me);
        phone.login(me);
        // The invitation is sent after login, so its notice reaches the running app.
        phone.social.invite(family, me);
        notices("邀请加入家族");
        assertTrue(phone.shows("家族支付0钻石给小红"));
        phone.clickInRow("星光家族", "yztv_agree_apply");
        phone.device.run(1000);
        assertTrue(family.members.contains(me));
        // Accepting takes `me` out of the old family as well as into the new one, and clears the
        // invitation.
        assertTrue(!mine.members.contains(me));
        assertTrue(family.invited.isEmpty());
    }

    @Test
    public void forceLeaveMyFamily() throws Exception {
        openMyFamily();
        phone.titleRight("ixnetor_title");
        phone.device.run(1000);
        // Force-leaving removes the member at once, without a pending `leaving` entry.
        phone.device.tapOnScreen(phone.waitFor("yziv_force_quit_family"));
        phone.device.run(1000);
        assertTrue(!family.members.contains(me));
        phone.clickText("我的家族");
        phone.device.run(1000);
        assertEquals("JoinOrCreateFamilyGroupFragment", phone.topFragment());
    }

    @Test
    public void applyForTheBasicSalary() throws Exception {
        // Set in the stub before the member list loads.
        family.basicSalary = 3000;
        openMyFamily();
        phone.click("view_family_anchor_num");
        phone.device.run(1000);
        phone.device.tapOnScreen(phone.inRow("小明", "yztv_apply_basic_salary"));
        phone.device.run(1000);
        // `singletonList(me)` equals the stub's list only when `me` is its one entry.
        assertEquals(java.util.Collections.singletonList(me), family.salaryApplied);
        assertEquals(phone.string(com.ixnetor.community.R.string.apply_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}

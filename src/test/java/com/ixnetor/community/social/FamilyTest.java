package com.ixnetor.community.social;

import com.ixnetor.stubserver.SocialEndpoints;
import com.ixnetor.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The family jobs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FamilyTest {
    private Phone phone;
    private Store.Account me;
    private Store.Account leader;
    private SocialEndpoints.Family family;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        me = phone.user("13800000001", "小明");
        leader = phone.user("13800000003", "小刚");
        family = phone.social.found("星光家族", leader);
    }

    @After
    public void tearDown() {
        phone.device.shutdown();
    }

    @Test
    public void findAFamilyAndAskToJoin() throws Exception {
        phone.login(me);
        phone.click("layout_my_info");
        phone.clickText("My family");
        phone.device.run(1000);
        phone.click("enter_family_group");
        phone.device.run(1000);
        phone.clickInRow("星光家族", "yztv_apply_join");
        phone.device.run(1000);
        phone.click("yziv_confirm");
        phone.device.run(1000);
        assertEquals(me, family.applications.values().iterator().next());
        assertTrue(phone.inRow("星光家族", "yztv_applied").isShown());
    }

    @Test
    public void joinRequestApprovedFromTheNotification() throws Exception {
        phone.login(leader);
        phone.social.askToJoin(family, me);
        phone.device.run(1000);
        phone.click("find_btn");
        phone.clickText("申请加入家族");
        phone.device.run(1000);
        assertEquals("YzNotificationFragment", phone.topFragment());
        phone.clickInRow("小明申请加入星光家族", "yztv_agree_apply");
        phone.device.run(1000);
        assertTrue(family.members.contains(me));
        assertTrue(family.applications.isEmpty());
    }

    @Test
    public void aFamilysPage() throws Exception {
        family.notice = "每周五家族聚会";
        family.members.add(phone.user("13800000004", "小红"));
        phone.login(me);
        phone.click("layout_my_info");
        phone.clickText("My family");
        phone.click("enter_family_group");
        phone.device.run(1000);
        phone.clickText("星光家族");
        phone.device.run(1000);
        assertEquals("FamilyZoneFragment", phone.topFragment());
        assertTrue(phone.shows("每周五家族聚会"));
        assertTrue(phone.shows("2/100"));
    }
}

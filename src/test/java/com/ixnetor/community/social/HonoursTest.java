/*
 * Exercises the level, rank, achievement and special-name screens on a simulated phone against the
 * stub server. Before each test, `me` and `other` get fixed level values in the stub and `me` logs
 * in, so every test starts on the app with the same numbers. The `name` helper adds a special name
 * to the stub's list for `me`, and the tests read which name is worn back from the stub through
 * `wornName`. Between steps, time is advanced or a text is awaited.
 */
package com.ixnetor.community.social;

import android.view.View;

import com.ixnetor.community.R;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My level, honours, achievements and special names. */
public class HonoursTest extends Phone.Users {
    @Before
    public void levelsAndLogIn() {
        // These values come back on screen: `rich` 3000 as the level shown, `lev` 7 as my online
        // level, and `other.lev` 20 as "Lv.20".
        me.level = 12;
        me.rich = 3000;
        me.lev = 7;
        other.lev = 20;
        phone.login(me);
    }

    @Test
    public void myLevel() throws Exception {
        phone.click("layout_my_info");
        phone.clickText("我的等级");
        phone.device.run(1500);
        assertEquals("MyLevelFragment", phone.topFragment());
        assertEquals("3000", phone.text("tv_my_level_now"));
        assertTrue(phone.shows("专属座驾"));
        // a privilege above my level shows the level it opens at
        assertEquals(View.VISIBLE, phone.inRow("防踢", "view_level_privileges_open").getVisibility());
        phone.clickText("专属座驾");
        phone.device.run(500);
        assertTrue(phone.shows("可以驾驶专属座驾进场"));
        ((android.support.v4.app.DialogFragment) ((android.support.v4.app.FragmentActivity) phone.device.top()).getSupportFragmentManager()
                .findFragmentByTag("RichPrivilegesDialogFragment")).getDialog().onBackPressed();
        phone.device.run(300);
        assertFalse(phone.shows("可以驾驶专属座驾进场"));
        phone.clickText("在线等级");
        phone.device.run(1500);
        // Two accounts exist here, `me` and `other`, so two are ranked.
        assertEquals("2", phone.text("rank_count_tv"));
        assertEquals("7", phone.text("current_level"));
        assertEquals("Lv.20", ((android.widget.TextView) phone.inRow("小刚", "current_level_tv")).getText().toString());
    }

    /** A privilege tapped twice in quick succession: its dialog opens once over my level. */
    @Test
    public void privilegeTappedTwiceQuickly() throws Exception {
        phone.click("layout_my_info");
        phone.clickText("我的等级");
        phone.device.awaitText("专属座驾", 10000);
        View row = phone.device.findText("专属座驾");
        // Climbs from the text to its nearest clickable ancestor, stopping if the parent is no
        // longer a View.
        while (!row.isClickable() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        // Two clicks with no time passing between them.
        row.performClick();
        row.performClick();
        phone.device.run(500);
        assertTrue(phone.shows("可以驾驶专属座驾进场"));
        // Counts the privilege dialog fragments in the top activity; exactly one may exist.
        assertEquals(1, ((android.support.v4.app.FragmentActivity) phone.device.top()).getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof com.ixnetor.community.ui.biz.zone.fragment.RichPrivilegesDialogFragment).count());
    }

    /** A special name of mine (titleid, title, priority 1 wealth / 2 charm). */
    private void name(int titleid, String title, int priority) {
        com.google.gson.JsonObject name = new com.google.gson.JsonObject();
        name.addProperty("titleid", titleid);
        name.addProperty("title", title);
        name.addProperty("priority", priority);
        // `choice` 0 adds the name as not worn.
        name.addProperty("choice", 0);
        name.addProperty("icon", "");
        phone.social.names(me).add(name);
    }

    @Test
    public void achievementsAndSpecialNames() throws Exception {
        name(1, "全国财富榜第1名", 1);
        name(2, "魅力之星", 2);
        phone.click("layout_my_info");
        phone.click("rl_head_bg");
        phone.device.run(1000);
        // The placeholder text shown when no name is worn opens the achievements page.
        phone.clickText("暂无称号");
        assertEquals("AchievementFragment", phone.topFragment());
        assertTrue(phone.shows(phone.string(R.string.not_have_honor_name)));
        phone.click("my_honor_name");
        assertEquals("MyNameFragment", phone.topFragment());
        phone.device.awaitText("魅力之星", 10000);
        // Tapping the unchecked mark wears the name; the stub then records titleid 2 as worn, and
        // the row switches to its checked mark.
        phone.clickInRow("魅力之星", "check_state");
        phone.device.run(500);
        assertEquals(2, phone.social.wornName(me).get("titleid").getAsInt());
        assertEquals(View.VISIBLE, phone.inRow("魅力之星", "uncheck_state").getVisibility());
        phone.back();
        assertEquals("AchievementFragment", phone.topFragment());
        assertTrue(phone.shows("魅力之星"));
        assertFalse(phone.shows(phone.string(R.string.not_have_honor_name)));
        phone.back();
        assertEquals("MyZonePageFragment", phone.topFragment());
        assertTrue(phone.shows("魅力之星"));
        assertFalse(phone.shows("暂无称号"));
    }

    /** Out of the first page of the online rank: "my rank" lists the ranks around mine, a second tap the whole list again. */
    @Test
    public void onlineRankAroundMine() throws Exception {
        // 24 users at `lev` 30 all rank above `other` (20) and `me` (7), giving 26 ranks with `me`
        // 26th, off the first page.
        for (int i = 0; i < 24; i++) {
            phone.user("1390000" + (1000 + i), "用户" + i).lev = 30;
        }
        phone.click("layout_my_info");
        phone.clickText("我的等级");
        phone.clickText("在线等级");
        phone.device.run(1000);
        assertEquals("26", phone.text("rank_count_tv"));
        assertFalse(phone.shows("小明"));
        phone.click("my_rank_layout");
        phone.device.run(1000);
        // After the first tap the page shows the ranks around mine, and the label offers the whole
        // list.
        assertEquals(phone.string(R.string.all_rank), phone.text("rank_content"));
        android.widget.TextView mine = (android.widget.TextView) phone.inRow("小明", "level_tv");
        assertEquals("26", mine.getText().toString());
        // My own row's rank is highlighted in the orange text colour.
        assertEquals(phone.device.app.getResources().getColor(R.color.orange_text_color), mine.getCurrentTextColor());
        phone.device.run(1000);
        phone.click("my_rank_layout");
        phone.device.run(1000);
        // The second tap returns to the whole list, which starts with the first of the added
        // users.
        assertEquals(phone.string(R.string.rank_my_rank), phone.text("rank_content"));
        assertTrue(phone.shows("用户0"));
        assertFalse(phone.shows("小明"));
    }

    /** Wearing another special name takes off the one worn; taking it off leaves none. */
    @Test
    public void switchingAndTakingOffSpecialNames() throws Exception {
        name(1, "全国财富榜第1名", 1);
        name(2, "魅力之星", 2);
        // `choice` 1 makes the first name the one worn at the start.
        phone.social.names(me).get(0).addProperty("choice", 1);
        phone.click("layout_my_info");
        phone.click("rl_head_bg");
        phone.clickText("全国财富榜第1名");
        phone.click("my_honor_name");
        phone.device.awaitText("魅力之星", 10000);
        phone.clickInRow("魅力之星", "check_state");
        phone.device.run(500);
        assertEquals(2, phone.social.wornName(me).get("titleid").getAsInt());
        // Wearing the second name takes off the first, which shows its unchecked mark again.
        assertEquals(View.VISIBLE, phone.inRow("全国财富榜第1名", "check_state").getVisibility());
        assertEquals(View.VISIBLE, phone.inRow("魅力之星", "uncheck_state").getVisibility());
        phone.clickInRow("魅力之星", "uncheck_state");
        phone.device.run(500);
        // Taking the worn name off leaves the stub with none worn, so the placeholder text
        // returns.
        assertEquals(null, phone.social.wornName(me));
        assertEquals(View.VISIBLE, phone.inRow("魅力之星", "check_state").getVisibility());
        phone.back();
        assertTrue(phone.shows(phone.string(R.string.not_have_honor_name)));
    }
}

/*
 * Robolectric tests drive the group-buy screens against an in-process shop server, and they read
 * and edit that server's store rows directly. Each test signs in a user by phone number, builds an
 * activity and waits for its text or views to appear. It then taps through popups and checks the
 * intents that were started and the rows in the store. The detail controller is kept in a field so
 * the @After step can destroy it. team(int) finds a group activity's leader row in the store,
 * while team(int, boolean) opens the team screen for a team row id. checkout(Activity) expects the
 * specification popup to be open already.
 */
package com.ixmenex.opal;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixmenex.opal.activity.DetermineOrderActivity;
import com.ixmenex.opal.activity.MySingleActivity;
import com.ixmenex.opal.activity.PaymentActivity;
import com.ixmenex.opal.activity.SingleDetailActivity;
import com.ixmenex.opal.activity.SingleEventDetailActivity;
import com.ixmenex.opal.activity.SingleListActivity;
import com.ixmenex.opal.bean.ChooseProductIntentData;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import shopserver.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GroupTest extends ShopTest {
    /**
     * Holds the controller built by the latest detail(int) call so closeDetail can destroy it; a
     * second call in one test replaces it, and only the last one is tracked.
     */
    private ActivityController<SingleDetailActivity> detail;

    /** The group-buy list shows a tab per category and the first category's group buys; a row opens its detail. */
    @Test
    public void groupBuysByCategory() throws Exception {
        signIn("13800000000");
        ActivityController<SingleListActivity> screen = Robolectric.buildActivity(SingleListActivity.class).setup();
        await(() -> texts(screen.get()).contains("玻尿酸面霜"));
        // recreate() returns a new activity instance that loads again, so the list is awaited once
        // more before the checks.
        SingleListActivity list = screen.recreate().get();
        await(() -> texts(list).contains("玻尿酸面霜"));
        assertTrue(texts(list).contains("香氛"));
        RecyclerView rows = list.findViewById(R.id.product_recycler);
        // The first category's tab is expected to show exactly two group-buy rows.
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SingleDetailActivity.class.getName(), next.getComponent().getClassName());
        // The second row (index 1) must carry product id 2; the default of 0 makes a missing extra
        // fail.
        assertEquals(2, next.getIntExtra("id", 0));
    }

    /** Buying alone checks out as type 0, starting a group as type 2 at the group price; the product can be shared. */
    @Test
    public void buyAloneOrStartGroup() throws Exception {
        signIn("13800000000");
        SingleDetailActivity detail = detail(1);
        detail.findViewById(R.id.individual_shopping).performClick();
        // The returned number is the quantity the popup showed, and the checkout data below must
        // carry it.
        int shown = reopenSpecification(R.id.determine_order, detail.findViewById(R.id.individual_shopping));
        ChooseProductIntentData alone = checkout(detail);
        assertEquals(0, alone.getProductType());
        assertEquals(shown, alone.getQuantity());
        tap(detail.findViewById(R.id.group_shopping));
        ChooseProductIntentData chosen = checkout(detail);
        assertEquals(2, chosen.getProductType());
        assertEquals(1, chosen.getGroupActivityId());
        // The group price must match exactly, because the delta is 0.
        assertEquals(71.0, chosen.getProductPrice(), 0);
        tap(detail.findViewById(R.id.product_share));
        // A product share offers the moments option; the invitation in myGroupBuysAndInvite hides
        // it.
        window(R.id.share_wechat_moments);
    }

    /** Tapping another user's team shows how many it still needs; checking out as type 4 joins that team at the group price (also after a look at buying alone), then goes to payment. */
    @Test
    public void joinSomeonesGroup() throws Exception {
        signIn("13800000000");
        SingleDetailActivity detail = detail(1);
        tap(detail.findViewById(R.id.individual_shopping));
        // The buy-alone popup is opened and closed first, so the test also checks that this look
        // does not leave the order type at buying alone.
        tap(window(R.id.determine_order).findViewById(R.id.specification_close_image));
        ((RecyclerView) detail.findViewById(R.id.participate_recycle)).getChildAt(0).performClick();
        View popup = window(R.id.participate_group);
        // "1" is the number of members the tapped team still needs.
        assertEquals("1", ((TextView) popup.findViewById(R.id.quota_number)).getText().toString());
        popup.findViewById(R.id.participate_group).performClick();
        ChooseProductIntentData chosen = checkout(detail);
        assertEquals(4, chosen.getProductType());
        // team(1) is the leader row of group activity 1, and the join must name that row's id.
        assertEquals(team(1).id(), chosen.getGroupLeaderId());
        assertEquals(71.0, chosen.getProductPrice(), 0);
        // A checkout screen is built from the same JSON the detail screen handed on, so the order
        // commit runs against the server.
        DetermineOrderActivity checkout = Robolectric.buildActivity(DetermineOrderActivity.class,
                new Intent().putExtra("productMessage", new Gson().toJson(chosen))).setup().get();
        // Waits for the address text, which shows that the checkout data has loaded before
        // committing.
        await(() -> texts(checkout).contains("南京西路"));
        tap(checkout.findViewById(R.id.commit_order));
        // peek does not consume the intent, so getNextStartedActivity on the next line still
        // returns it.
        await(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        assertEquals(PaymentActivity.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());
        // Exactly one member row whose parentId is the leader's id shows that the join was stored
        // once.
        assertEquals(1, server.store.where("groupUser", g -> g.num("parentId") == team(1).id()).size());
    }

    /** My group buys list the user's team as waiting; its detail opens the team, its invitation shares to friends only. */
    @Test
    public void myGroupBuysAndInvite() throws Exception {
        signIn("13800000000");
        MySingleActivity mine = Robolectric.buildActivity(MySingleActivity.class).setup().get();
        await(() -> texts(mine).contains("玻尿酸面霜"));
        assertTrue(texts(mine).contains(mine.getString(R.string.wait_single)));
        View row = ((RecyclerView) mine.findViewById(R.id.my_single_recycle)).getChildAt(0);
        row.findViewById(R.id.detail_layout).performClick();
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(SingleEventDetailActivity.class.getName(), next.getComponent().getClassName());
        // The one-argument team(2) is the leader row of group activity 2; the row's detail must
        // open that team row.
        assertEquals(team(2).id(), next.getIntExtra("groupActivityUserId", 0));
        tap(row.findViewById(R.id.share_invitation));
        // The invitation popup hides the moments option and so shares to friends only.
        assertEquals(View.GONE, window(R.id.share_wechat_friend).findViewById(R.id.share_wechat_moments).getVisibility());
    }

    /** The user's own team shows its members, how many it still needs and its time left, and invites friends. */
    @Test
    public void teamDetail() throws Exception {
        signIn("13800000000");
        // Opens the team row as a member of it, with join false, rather than as someone joining.
        SingleEventDetailActivity team = team(team(2).id(), false);
        assertEquals("2", ((TextView) team.findViewById(R.id.less_number)).getText().toString());
        assertEquals(1, ((android.view.ViewGroup) team.findViewById(R.id.member_layout)).getChildCount());
        // Only the hours field of the remaining time is checked, so the seconds that pass during
        // the test don't matter.
        assertTrue(((TextView) team.findViewById(R.id.time_countdown)).getText().toString().startsWith("19:"));
        team.findViewById(R.id.single_event_button).performClick();
        window(R.id.share_wechat_moments);
    }

    /** A full team and an expired one are no longer offered and refuse a join; the expired one fails and cancels its order. */
    @Test
    public void fullOrExpiredTeamRefusesJoin() throws Exception {
        // A different user from the other tests is used, so both teams belong to someone else and
        // a join would be allowed if the teams were open.
        signIn("13000000000");
        // A group size of 1 fills team 1 with its leader alone.
        team(1).put("groupSize", 1);
        Row expired = team(2);
        // Puts the deadline one minute in the past.
        expired.put("invalidTime", time(-60));
        SingleDetailActivity detail = detail(1);
        // With one team full and the other expired, none is offered and the group section is
        // hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.group_layout).getVisibility());
        assertFalse(team(team(1).id(), true).findViewById(R.id.single_event_button).isEnabled());
        assertFalse(team(expired.id(), true).findViewById(R.id.single_event_button).isEnabled());
        // Checked after the team screens above have loaded the expired team, so these status
        // values depend on those loads having run.
        assertEquals(3, expired.num("status"));
        assertEquals(5, server.store.find("order", expired.num("orderId")).num("status"));
        JsonObject join = new JsonObject();
        // The join body uses the address row of the signed-in user, found by phone number.
        join.addProperty("addressId", server.store.first("address", a -> a.str("phone").equals("13000000000")).id());
        join.addProperty("groupLeaderId", team(1).id());
        assertEquals("该拼团人数已满", post("/api/group/joint", join).get("msg").getAsString());
        join.addProperty("groupLeaderId", expired.id());
        // The same body is reused with only the leader id switched to the expired team, which gets
        // a different refusal message.
        assertEquals("该拼团已结束", post("/api/group/joint", join).get("msg").getAsString());
    }

    /** A team's countdown ends at its deadline: the time shows 00:00:00 and the join button turns off. */
    @Test
    public void teamCountdownEnds() throws Exception {
        signIn("13000000000");
        // Sets the deadline three seconds ahead; the 4-second idle below passes it.
        team(1).put("invalidTime", time(3));
        SingleEventDetailActivity team = team(team(1).id(), true);
        assertTrue(team.findViewById(R.id.single_event_button).isEnabled());
        // idleFor advances the main looper's clock, so the countdown's delayed updates run without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("00:00:00", ((TextView) team.findViewById(R.id.time_countdown)).getText().toString());
        assertFalse(team.findViewById(R.id.single_event_button).isEnabled());
    }

    /**
     * Returns the first row of the group activity whose parentId is 0, which is the leader;
     * members point to it through parentId. Returns null if there is none.
     */
    private Row team(int activityId) {
        return server.store.first("groupUser", g -> g.num("groupActivityId") == activityId && g.num("parentId") == 0);
    }

    /**
     * Formats the current time plus an offset in the store's date pattern, in local time. For
     * example, time(-60) gives a moment one minute ago. seconds * 1000L widens the value to long
     * before the multiplication.
     */
    private static String time(int seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + seconds * 1000L));
    }

    /** Destroys the detail screen, which registers on EventBus. */
    @After
    public void closeDetail() {
        // detail stays null in tests that never open a detail screen.
        if (detail != null) detail.destroy();
    }

    /**
     * Records the controller in the field before setup, then waits until the product name is
     * filled, which shows the server's detail answer has arrived.
     */
    private SingleDetailActivity detail(int id) {
        detail = Robolectric.buildActivity(SingleDetailActivity.class, new Intent().putExtra("id", id));
        // This local variable shadows the field; the lambda below reads the activity, not the
        // controller.
        SingleDetailActivity detail = this.detail.setup().get();
        await(() -> ((TextView) detail.findViewById(R.id.product_name)).length() > 0);
        return detail;
    }

    /**
     * isJoinGroup selects whether the team screen opens for joining (true) or for the team's own
     * member (false).
     */
    private static SingleEventDetailActivity team(int groupActivityUserId, boolean join) {
        SingleEventDetailActivity team = Robolectric.buildActivity(SingleEventDetailActivity.class, new Intent()
                .putExtra("groupActivityUserId", groupActivityUserId).putExtra("isJoinGroup", join)).setup().get();
        await(() -> ((TextView) team.findViewById(R.id.product_name)).length() > 0);
        return team;
    }

    /** Picks a SKU in the open spec popup and confirms; returns what goes to checkout. */
    private static ChooseProductIntentData checkout(Activity screen) {
        // The popup is found by its confirm button's id, which is also used to press that button
        // below.
        View popup = window(R.id.determine_order);
        clickText(popup, "50ml");
        clickText(popup, "清新");
        popup.findViewById(R.id.determine_order).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetermineOrderActivity.class.getName(), next.getComponent().getClassName());
        // Decodes the productMessage JSON that the checkout intent carries back into the bean.
        return new Gson().fromJson(next.getStringExtra("productMessage"), ChooseProductIntentData.class);
    }
}

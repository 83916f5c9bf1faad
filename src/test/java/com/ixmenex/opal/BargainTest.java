/*
 * Drives the bargain screens against the shop server's store, opening each screen with Robolectric
 * and waiting for its loaded texts before asserting. Server rows are read or edited directly
 * through server.store, so tests can set prices and deadlines before a screen loads and check what
 * a tap wrote. The progress helper opens a bargain's detail page and returns only once its product
 * name has loaded.
 */
package com.ixmenex.opal;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixmenex.opal.activity.BargainDetailActivity;
import com.ixmenex.opal.activity.BargainEventDetailActivity;
import com.ixmenex.opal.activity.BargainListActivity;
import com.ixmenex.opal.activity.MyBargainActivity;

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

public class BargainTest extends ShopTest {
    /** The bargain list shows a tab per category and the first category's bargains, cheapest first when sorted by price; a row opens its detail. */
    @Test
    public void bargainsByCategory() throws Exception {
        signIn("13800000000");
        ActivityController<BargainListActivity> screen = Robolectric.buildActivity(BargainListActivity.class).setup();
        // Waits for the first load, then recreates the screen and waits again, so the list must
        // reload after a configuration change.
        await(() -> texts(screen.get()).contains("清透洁面乳"));
        BargainListActivity list = screen.recreate().get();
        await(() -> texts(list).contains("清透洁面乳"));
        assertTrue(texts(list).contains("香氛"));
        RecyclerView rows = list.findViewById(R.id.bargain_recycle);
        // Two rows, the bargains of the first category.
        assertEquals(2, rows.getChildCount());
        list.findViewById(R.id.price_column_layout).performClick();
        // Rows are rebound after the sort, so the wait checks the first row's text and not just
        // the row count.
        await(() -> rows.getChildCount() > 0 && texts(rows.getChildAt(0)).contains("清透洁面乳"));
        rows.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(BargainDetailActivity.class.getName(), next.getComponent().getClassName());
        // 2 is the cleanser's bargain id, the same bargain startBargain opens.
        assertEquals(2, next.getIntExtra("id", 0));
    }

    /** The bargain detail shows the product at its original price and shares it; starting a bargain on a SKU makes the first cut and opens its progress. */
    @Test
    public void startBargain() throws Exception {
        signIn("13800000000");
        BargainDetailActivity detail = Robolectric.buildActivity(BargainDetailActivity.class, new Intent().putExtra("id", 2)).setup().get();
        await(() -> texts(detail).contains("清透洁面乳"));
        assertTrue(texts(detail).contains("¥69.0"));
        detail.findViewById(R.id.product_share).performClick();
        // Closes the popup that holds the Moments button, leaving the detail page in front for the
        // next tap.
        window(R.id.share_wechat_moments).findViewById(R.id.share_cancel).performClick();
        tap(detail.findViewById(R.id.share_bargain));
        // Choosing both spec values and then confirming starts the bargain.
        View popup = window(R.id.determine_order);
        clickText(popup, "50ml");
        clickText(popup, "清新");
        popup.findViewById(R.id.determine_order).performClick();
        // peek leaves the intent queued, so the next assertion can still take it.
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Row bargain = server.store.first("bargainUser", b -> b.num("barginActivityId") == 2);
        assertEquals(bargain.id(), shadowOf(detail).getNextStartedActivity().getIntExtra("barginActivityUserId", 0));
        Row cut = server.store.first("bargainHelp", h -> h.num("barginActivityUserId") == bargain.id());
        assertEquals(1, cut.num("isOwner"));
        // The owner's first cut comes straight off 69.0; the tolerance covers double rounding.
        assertEquals(69.0 - cut.dbl("barginAmount"), bargain.dbl("price"), 0.001);
    }

    /** My bargains list the one in progress, with its invitation; its progress shows the price left, the amount cut and each helper. */
    @Test
    public void myBargainProgress() throws Exception {
        signIn("13800000000");
        MyBargainActivity mine = Robolectric.buildActivity(MyBargainActivity.class).setup().get();
        await(() -> texts(mine).contains("焕颜精华液"));
        assertTrue(texts(mine).contains(mine.getString(R.string.bargaining)));
        View row = ((RecyclerView) mine.findViewById(R.id.my_bargain_recycle)).getChildAt(0);
        row.findViewById(R.id.share_invitation).performClick();
        window(R.id.share_wechat_moments).findViewById(R.id.share_cancel).performClick();
        tap(row.findViewById(R.id.detail_layout));
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(BargainEventDetailActivity.class.getName(), next.getComponent().getClassName());
        BargainEventDetailActivity progress = progress(next.getIntExtra("barginActivityUserId", 0));
        String seen = texts(progress);
        // The page texts serve as the failure message, so a missing amount shows what was on
        // screen.
        assertTrue(seen, seen.contains("¥198.2") && seen.contains("20.8") && seen.contains("王五") && seen.contains("张三"));
    }

    /** Inviting helpers shares to WeChat friends or Moments; with WeChat absent the user is told so. */
    @Test
    public void shareToWeChat() throws Exception {
        signIn("13800000000");
        BargainEventDetailActivity progress = progress(1);
        progress.findViewById(R.id.invite_friends_help_bargain).performClick();
        // The Moments button inside the share popup; the test expects WeChat to be absent here.
        window(R.id.share_wechat_moments).findViewById(R.id.share_wechat_moments).performClick();
        String absent = progress.getString(R.string.you_have_not_installed_wechat);
        awaitToast(absent);
    }

    /** A cut never goes below the floor: the cut that reaches it stops there, the bargain succeeds and takes no more cuts. */
    @Test
    public void bargainStopsAtFloor() throws Exception {
        Row bargain = server.store.find("bargainUser", 1);
        // Puts the price 0.6 above the floor, so the next cut is clipped: 66.6 − 0.6 = 66.0.
        bargain.put("price", 66.6);
        JsonObject help = new JsonObject();
        help.addProperty("barginActivityUserId", 1);
        // Helps as a second user, then as a third; the third's help is refused because the bargain
        // is over.
        signIn("13000000000");
        assertEquals(0.6, post("/api/bargin/help", help).getAsJsonObject("data").get("barginAmount").getAsDouble(), 0.001);
        assertEquals(66.0, bargain.dbl("price"), 0);
        signIn("13800000005");
        assertEquals("砍价已结束", post("/api/bargin/help", help).get("msg").getAsString());
        BargainEventDetailActivity progress = progress(1);
        assertTrue(texts(progress).contains(progress.getString(R.string.bargain_success)));
        // A successful bargain disables inviting.
        assertFalse(progress.findViewById(R.id.invite_friends_help_bargain).isEnabled());
    }

    /** A bargain's countdown ends at its deadline: it shows as failed and can't invite any more. */
    @Test
    public void bargainCountdownEnds() throws Exception {
        // Sets the deadline 3 s from now in the server's date format, so the screen first loads a
        // running countdown.
        server.store.find("bargainUser", 1).put("invalidTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 3000)));
        signIn("13800000000");
        BargainEventDetailActivity progress = progress(1);
        assertTrue(progress.findViewById(R.id.invite_friends_help_bargain).isEnabled());
        // Advancing the looper 4 s runs the countdown one second past the deadline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(progress.getString(R.string.bargain_fail), ((TextView) progress.findViewById(R.id.bargain_tip)).getText().toString());
        assertFalse(progress.findViewById(R.id.invite_friends_help_bargain).isEnabled());
    }

    /**
     * Loaded means the product name has text; opening alone returns before the server replies.
     */
    private static BargainEventDetailActivity progress(int barginActivityUserId) {
        BargainEventDetailActivity progress = Robolectric.buildActivity(BargainEventDetailActivity.class,
                new Intent().putExtra("barginActivityUserId", barginActivityUserId)).setup().get();
        await(() -> ((TextView) progress.findViewById(R.id.product_name)).length() > 0);
        return progress;
    }
}

/*
 * Robolectric tests of the community features (moments, friends, follows, people nearby and
 * customer service), each checking both the screens and the rows the in-process server writes.
 * community() opens the main screen on its community tab, and open() turns the next activity
 * started from a screen into a built one after checking its class. The row() overloads find a list
 * by id under an activity or view and hand it to the RecyclerView form to fetch one row.
 * Assertions read the store directly through count(), where() and first(). Tests sign in first,
 * because the server answers for the signed-in user.
 */
package com.ixmenex.opal;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ixmenex.opal.activity.AddContractActivity;
import com.ixmenex.opal.activity.AddFocusActivity;
import com.ixmenex.opal.activity.FriendListActivity;
import com.ixmenex.opal.activity.HuanXinLoginActivity;
import com.ixmenex.opal.activity.ImageViewActivity;
import com.ixmenex.opal.activity.KeFuChatActivity;
import com.ixmenex.opal.activity.MainActivity;
import com.ixmenex.opal.activity.MyFansActivity;
import com.ixmenex.opal.activity.MyFocusActivity;
import com.ixmenex.opal.activity.NewFriendsMsgActivity;
import com.ixmenex.opal.activity.PeopleNearbyActivity;
import com.ixmenex.opal.activity.PersonCenterActivity;
import com.ixmenex.opal.activity.PostCommentActivity;
import com.ixmenex.opal.activity.ProductDetailActivity;
import com.ixmenex.opal.activity.ServerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import shopserver.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommunityTest extends ShopTest {
    /** Main screen at the community tab, on its page 0 (messages) or 1 (moments). */
    private MainActivity community(int page) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The community tab layout exists only once the main screen's fragments are attached, so
        // it is awaited before its tabs are selected; main tab 2 is the community tab.
        await(() -> main.findViewById(R.id.community_tab_layout) != null);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        ((TabLayout) main.findViewById(R.id.community_tab_layout)).getTabAt(page).select();
        return main;
    }

    /**
     * Takes, and so consumes, the intent the screen last started, fails if it targets another
     * class, and builds that activity through its full lifecycle with the intent.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static View row(Activity a, int list, int position) {
        return row(a.getWindow().getDecorView(), list, position);
    }

    private static View row(View root, int list, int position) {
        return row((RecyclerView) root.findViewById(list), position);
    }

    /** Types a phone into the add-contact or add-follow screen and searches. */
    private static void search(Activity add, String phone) {
        ((EditText) add.findViewById(R.id.edit_note)).setText(phone);
        // The search runs on the click, so tests then wait for a result or a toast.
        add.findViewById(R.id.search).performClick();
    }

    private int count(String table, String key, int value) {
        // Counts the rows of a table whose numeric column equals the value; used for likes,
        // friends and follows.
        return server.store.where(table, r -> r.num(key) == value).size();
    }

    /** Friends' moments, newest first; a like counts once per user; a comment shows under its moment. */
    @Test
    public void momentsLikeAndComment() throws Exception {
        signIn("13800000000");
        MainActivity main = community(1);
        View own = row(main, R.id.friend_comment_recycler, 1);
        // Row 0 is the newest moment, so its text starts with the poster's name followed by a
        // newline.
        assertTrue(texts(row(main, R.id.friend_comment_recycler, 0)).startsWith("王五\n"));
        tap(own, R.id.good_image);
        // The like count on the moment goes from 1 to 2; the row is fetched again because the list
        // rebinds its views after the reload.
        await(() -> texts(row(main, R.id.friend_comment_recycler, 1)).contains("新到的精华水，很好用\n2\n"));
        tap(row(main, R.id.friend_comment_recycler, 1), R.id.good_image);
        awaitToast("您已经赞过了");
        // The second like is refused with a toast and the store still holds exactly two likes for
        // trend 1.
        assertEquals(2, count("trendAgree", "trendId", 1));

        tap(row(main, R.id.friend_comment_recycler, 1), R.id.comment_image);
        View popup = window(R.id.send);
        ((EditText) popup.findViewById(R.id.comment_edit)).setText("真不错");
        popup.findViewById(R.id.send).performClick();
        // texts() joins visible text with newlines, so the row ending in the comment count 1 and
        // the "name:" and content lines shows the comment under its moment.
        await(() -> texts(row(main, R.id.friend_comment_recycler, 1)).endsWith("评论\n1\n张三:\n真不错\n"));
        assertEquals("真不错", server.store.where("trendComment", c -> c.num("trendId") == 1).get(0).str("content"));
    }

    /** A moment with text and two picked pictures is posted, and the moments list reloads with it on top. */
    @Test
    public void postMomentWithImages() throws Exception {
        signIn("13800000000");
        MainActivity main = community(1);
        row(main, R.id.friend_comment_recycler, 1);
        main.findViewById(R.id.post_comment).performClick();
        PostCommentActivity post = open(main, PostCommentActivity.class);
        // Tapping the add slot starts the image picker for a result.
        tap(row(post, R.id.rcv_img, 0), R.id.sdv);
        ArrayList<String> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File f = new File(post.getCacheDir(), i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Writes two real 300×300 PNG files to the cache dir, since the upload reads the
                // picked paths from disk.
                Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            picked.add(f.getPath());
        }
        // The picker's result is delivered by hand with the request intent, carrying the paths
        // under "select_result".
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        // After two picks the image list holds three items.
        await(() -> ((RecyclerView) post.findViewById(R.id.rcv_img)).getAdapter().getItemCount() == 3);
        ((EditText) post.findViewById(R.id.content_edit)).setText("今天的新香氛");
        post.findViewById(R.id.submit).performClick();
        awaitToast(post.getString(R.string.post_success));
        assertTrue(post.isFinishing());
        Row trend = server.store.first("trend", t -> t.str("content").equals("今天的新香氛"));
        // The stored moment keeps its uploaded images as one comma-separated string, two entries
        // here.
        assertEquals(2, trend.str("imgs").split(",").length);
        await(() -> texts(row(main, R.id.friend_comment_recycler, 0)).contains("今天的新香氛"));
        // Tapping the second image (index 1) of the new top moment opens the image viewer at
        // position 2 of 2.
        tap(row(row(main, R.id.friend_comment_recycler, 0), R.id.image_recycler, 1), R.id.image);
        assertEquals("2/2", texts(open(main, ImageViewActivity.class)).trim());
    }

    /** The messages page counts pending friend requests; the friend list shows the friends and opens their pages. */
    @Test
    public void messagesAndFriendList() throws Exception {
        signIn("13800000000");
        MainActivity main = community(0);
        // The pending-request badge is shown only when there is at least one request, so
        // visibility is awaited before its text is read.
        await(() -> main.findViewById(R.id.apply_number).getVisibility() == View.VISIBLE);
        assertEquals("1", texts(main.findViewById(R.id.apply_number)).trim());
        main.findViewById(R.id.friend_list).performClick();
        FriendListActivity friends = open(main, FriendListActivity.class);
        assertEquals("王五\n", texts(row(friends, R.id.friend_recycler, 0)));
        row(friends, R.id.friend_recycler, 0).performClick();
        Intent page = shadowOf(friends).getNextStartedActivity();
        assertEquals(user("13800000006").id(), page.getIntExtra("userId", 0));
        // peopleNearby 0 marks a page opened from the friend list; the people-nearby test expects
        // 1.
        assertEquals(0, page.getIntExtra("peopleNearby", 0));
    }

    /** A contact found by phone gets a friend request; an unknown phone (also after a found one) or a friend's phone is refused. */
    @Test
    public void addContactByPhone() throws Exception {
        signIn("13800000000");
        MainActivity main = community(0);
        main.findViewById(R.id.add_contract).performClick();
        AddContractActivity add = open(main, AddContractActivity.class);
        search(add, "13800000005");
        await(() -> texts(add).contains("小李"));
        // An unknown phone first gives the not-found toast on search.
        search(add, "13900000000");
        awaitToast(add.getString(R.string.not_found_nickname));
        // Pressing add right after the failed search is still refused with the user-not-found
        // toast, so the earlier search result is not reused.
        add.findViewById(R.id.indicator).performClick();
        awaitToast("用户不存在");
        search(add, "13800000006");
        await(() -> texts(add).contains("王五"));
        add.findViewById(R.id.indicator).performClick();
        // A phone already among the user's friends is refused with a toast.
        awaitToast("对方已经是您的好友");
        search(add, "13800000005");
        await(() -> texts(add).contains("小李"));
        add.findViewById(R.id.indicator).performClick();
        // A successful request closes the add screen; the stored request has status 0, pending.
        await(add::isFinishing);
        assertEquals(0, server.store.first("friendApply", a -> a.num("toUserId") == user("13800000005").id()).num("status"));
    }

    /** Accepting a friend request makes both friends and clears the request. */
    @Test
    public void acceptFriendRequest() throws Exception {
        signIn("13800000000");
        MainActivity main = community(0);
        main.findViewById(R.id.new_friends_layout).performClick();
        NewFriendsMsgActivity requests = open(main, NewFriendsMsgActivity.class);
        tap(row(requests, R.id.application_notice_recycler, 0), R.id.agree);
        // The accepted request leaves the list, so its adapter empties.
        await(() -> ((RecyclerView) requests.findViewById(R.id.application_notice_recycler)).getAdapter().getItemCount() == 0);
        int me = user("13800000000").id(), li = user("13000000000").id();
        // A friendship is stored as two rows, one per direction, so exactly two matching rows mean
        // both users list each other.
        assertEquals(2, server.store.where("friend", f -> f.num("userId") == me && f.num("friendId") == li
                || f.num("userId") == li && f.num("friendId") == me).size());
    }

    /** A refused request makes no friends and leaves the list. */
    @Test
    public void refuseFriendRequest() throws Exception {
        signIn("13800000000");
        NewFriendsMsgActivity requests = Robolectric.buildActivity(NewFriendsMsgActivity.class).setup().get();
        tap(row(requests, R.id.application_notice_recycler, 0), R.id.refuse);
        await(() -> ((RecyclerView) requests.findViewById(R.id.application_notice_recycler)).getAdapter().getItemCount() == 0);
        // A refused request stays stored with status 2 instead of being deleted, and no friend row
        // names the requester.
        assertEquals(2, server.store.first("friendApply", a -> true).num("status"));
        assertEquals(0, count("friend", "friendId", user("13000000000").id()));
    }

    /** People nearby sends the device's last fix and lists the located users nearest first, each opening a page with add friend. */
    @Test
    public void peopleNearby() throws Exception {
        signIn("13000000000");
        // Grants fine location and sets a last-known GPS fix on the shadow location manager, which
        // is where the screen gets its position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(121.446);
        fix.setLatitude(31.229);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainActivity main = community(0);
        main.findViewById(R.id.people_nearby).performClick();
        PeopleNearbyActivity nearby = open(main, PeopleNearbyActivity.class);
        assertEquals("张三\n喜欢好闻的味道\n", texts(row(nearby, R.id.nearby_recycler, 0)));
        assertEquals("王五\n", texts(row(nearby, R.id.nearby_recycler, 1)));
        // The server saves the sent longitude on the user row, compared within 1e-9.
        assertEquals(121.446, server.store.find("user", user("13000000000").id()).dbl("lng"), 1e-9);
        row(nearby, R.id.nearby_recycler, 0).performClick();
        // peopleNearby 1 marks a page opened from people nearby, which offers add friend.
        assertEquals(1, shadowOf(nearby).getNextStartedActivity().getIntExtra("peopleNearby", 0));
    }

    /** Without a location fix the server refuses and the screen says so. */
    @Test
    public void peopleNearbyWithoutFix() throws Exception {
        signIn("13000000000");
        Robolectric.buildActivity(PeopleNearbyActivity.class).setup();
        // No permission or fix is set here, so the server refuses and the screen shows the
        // location toast.
        awaitToast("无法获取您的位置，请开启定位");
    }

    /** A user's page from people nearby lists their moments, takes a like and a comment, and sends a friend request. */
    @Test
    public void userPage() throws Exception {
        signIn("13000000000");
        int wang = user("13800000006").id();
        // The page takes the user's id, avatar, name, signature and the peopleNearby flag from its
        // intent; flag 1 shows add friend.
        PersonCenterActivity page = Robolectric.buildActivity(PersonCenterActivity.class, new Intent().putExtra("userId", wang)
                .putExtra("avatar", "/profile/avatar/default.png").putExtra("name", "王五").putExtra("signature", "").putExtra("peopleNearby", 1))
                .setup().get();
        // The moment starts with one like; the like raises it to 2.
        assertTrue(texts(row(page, R.id.friend_comment_recycler, 0)).contains("周末去了门店做了定制\n1\n"));
        tap(row(page, R.id.friend_comment_recycler, 0), R.id.good_image);
        await(() -> texts(row(page, R.id.friend_comment_recycler, 0)).contains("周末去了门店做了定制\n2\n"));
        tap(row(page, R.id.friend_comment_recycler, 0), R.id.comment_image);
        View popup = window(R.id.send);
        ((EditText) popup.findViewById(R.id.comment_edit)).setText("我也想去");
        popup.findViewById(R.id.send).performClick();
        await(() -> texts(row(page, R.id.friend_comment_recycler, 0)).endsWith("李四:\n我也想去\n"));
        page.findViewById(R.id.add_friend).performClick();
        // Sending the request closes the page, leaving a pending (status 0) request to that user.
        await(page::isFinishing);
        assertNotNull(server.store.first("friendApply", a -> a.num("toUserId") == wang && a.num("status") == 0));
    }

    /** Following a fan back marks the row and makes a mutual pair. */
    @Test
    public void followFanBack() throws Exception {
        signIn("13000000000");
        MainActivity main = community(0);
        main.findViewById(R.id.my_fans).performClick();
        MyFansActivity fans = open(main, MyFansActivity.class);
        assertEquals("张三\n关注\n", texts(row(fans, R.id.fans_recycler, 0)));
        tap(row(fans, R.id.fans_recycler, 0), R.id.fans_status);
        // The button text changes from follow to followed once the server accepts.
        await(() -> texts(row(fans, R.id.fans_recycler, 0)).endsWith("已关注\n"));
        int me = user("13000000000").id(), zhang = user("13800000000").id();
        // A mutual follow is two rows, one each way.
        assertEquals(2, server.store.where("follow", f -> f.num("userId") == me && f.num("followUserId") == zhang
                || f.num("userId") == zhang && f.num("followUserId") == me).size());
    }

    /** Follows are added by phone (not after a search that found no one) and cancelled from the list, which reloads each time. */
    @Test
    public void addAndCancelFollows() throws Exception {
        signIn("13000000000");
        MainActivity main = community(0);
        main.findViewById(R.id.my_focus).performClick();
        // The controller is kept so the screen can be cycled through restart later, which is when
        // it reloads.
        ActivityController<MyFocusActivity> focus = Robolectric.buildActivity(MyFocusActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        await(() -> focus.get().findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        focus.get().findViewById(R.id.add_focus).performClick();
        AddFocusActivity add = open(focus.get(), AddFocusActivity.class);
        search(add, "13800000006");
        await(() -> texts(add).contains("王五"));
        search(add, "13900000000");
        awaitToast(add.getString(R.string.not_found_nickname));
        // As with contacts, add after a search that found no one is refused.
        add.findViewById(R.id.indicator).performClick();
        awaitToast("用户不存在");
        search(add, "13800000006");
        await(() -> texts(add).contains("王五"));
        add.findViewById(R.id.indicator).performClick();
        await(add::isFinishing);
        // Returning from the add screen is simulated by a full pause, stop, restart, start and
        // resume, which makes the list reload with the new follow.
        focus.pause().stop().restart().start().resume();
        tap(row(focus.get(), R.id.focus_recycler, 0), R.id.cancel_focus);
        awaitToast(focus.get().getString(R.string.cancel_focus_success));
        // Cancelling the only follow empties the list again, and the user has no follow rows left.
        await(() -> focus.get().findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, count("follow", "userId", user("13000000000").id()));
    }

    /** The service page's online service signs in to the helpdesk chat, which can't be reached here: a toast, and it closes. */
    @Test
    public void servicePage() throws Exception {
        signIn("13800000000");
        MainActivity main = community(0);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(4).select();
        main.findViewById(R.id.service_layout).performClick();
        ServerActivity service = open(main, ServerActivity.class);
        service.findViewById(R.id.online_service).performClick();
        HuanXinLoginActivity login = open(service, HuanXinLoginActivity.class);
        // The helpdesk sign-in cannot connect under test, so the login screen shows the network
        // toast and finishes.
        awaitToast(login.getString(R.string.network_unavailable));
        assertTrue(login.isFinishing());
    }

    /** Customer service from a product opens the helpdesk chat for "service2", whose stand-in says it is unreachable. */
    @Test
    public void customerServiceChat() throws Exception {
        signIn("13800000000");
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, new Intent().putExtra("id", 1)).setup().get();
        product.findViewById(R.id.customer_service).performClick();
        KeFuChatActivity chat = open(product, KeFuChatActivity.class);
        // The chat screen is opened with a bundle whose img_selected is 4.
        assertEquals(4, chat.getIntent().getBundleExtra("bundle").getInt("img_selected"));
        assertTrue(texts(chat).contains("(service2) is unreachable"));
    }

}

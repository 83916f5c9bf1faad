/*
 * Robolectric tests cover the mall screens: the home tab, coupons, category lists and paging,
 * search, product detail, collections, the brand page, reviews, full-screen pictures and scanning.
 * A consumer is signed in before each test, and the user id is kept to match store rows. Screens
 * opened through open() are recorded and torn down after each test. Helpers find views by id or by
 * exact text, wait for lists to fill and check which activity a screen started next. Tests check
 * the screens against the server's store, which they also edit directly.
 */
package com.ixmenex.opal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixmenex.opal.activity.AssessDetailActivity;
import com.ixmenex.opal.activity.BrandIntroductionActivity;
import com.ixmenex.opal.activity.DetermineOrderActivity;
import com.ixmenex.opal.activity.EvaluationDetailActivity;
import com.ixmenex.opal.activity.ImageViewActivity;
import com.ixmenex.opal.activity.MainActivity;
import com.ixmenex.opal.activity.MallSearchActivity;
import com.ixmenex.opal.activity.MyCollectionActivity;
import com.ixmenex.opal.activity.ProductDetailActivity;
import com.ixmenex.opal.activity.ProductListActivity;
import com.ixmenex.opal.activity.SearchResultActivity;
import com.ixmenex.opal.fragment.MallFragment;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.HistorySearchUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.encode.CodeCreator;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import shopserver.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MallTest extends ShopTest {
    /**
     * Every controller built by open(), in opening order; closeScreens destroys them, and
     * answersAfterLeavingMall removes and destroys the last one itself.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The signed-in consumer's user id, used to pick that user's rows in the store.
     */
    private int me;

    @Before
    public void signInConsumer() throws IOException {
        me = signIn("13800000000").getData().getSysUserVO().getUserId();
    }

    /** Destroys the screens a test opened, so none stays subscribed to EventBus for the next test. */
    @After
    public void closeScreens() {
        // Pause, stop and destroy run in lifecycle order for each screen.
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
    }

    /** The mall tab of the main screen, once its home lists have arrived. */
    private MallFragment mallHome() {
        MainActivity main = open(MainActivity.class, new Intent(), 0);
        // A one-element array lets the lambda pass the fragment it found out of the wait.
        MallFragment[] mall = new MallFragment[1];
        await(() -> {
            // The fragments are searched again on each poll, because the mall fragment may not be
            // attached yet.
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof MallFragment) mall[0] = (MallFragment) f;
            // Hot-sale rows appearing show that the home lists have arrived.
            return mall[0] != null && list(mall[0].getView(), R.id.hot_sale_recycle).getChildCount() > 0;
        });
        return mall[0];
    }

    /**
     * Finds a list under a view; the overload taking an Activity searches the activity instead.
     */
    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    /** The row at the position of a list, once the list shows it. */
    private static View row(View root, int id, int position) {
        return row(list(root, id), position);
    }

    private static void tapRow(View root, int id, int position) {
        tap(row(root, id, position));
    }

    /** Taps the view and lets the main looper run. */
    /** The view showing exactly this text. */
    private static View text(View root, String text) {
        // A depth-first search that returns the first view in child order whose text matches
        // exactly, or null if none matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Consumes the next started intent and asserts its target, so repeated calls walk through the
     * started intents in order.
     */
    private static Intent started(Activity from, Class<?> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next;
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent, int list) {
        // setClass changes the given intent in place, so an intent taken from started() can be
        // reused to open its target.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen));
        opened.add(controller);
        T a = controller.setup().get();
        // A list id of 0 means no wait; otherwise the method waits until that list's adapter has
        // at least one item.
        if (list != 0) await(() -> list(a.getWindow().getDecorView(), list).getAdapter().getItemCount() > 0);
        return a;
    }

    private ProductDetailActivity detail(int id) {
        ProductDetailActivity a = open(ProductDetailActivity.class, new Intent().putExtra("id", id), 0);
        // A filled product name shows the server's detail answer has arrived.
        await(() -> ((TextView) a.findViewById(R.id.product_name)).length() > 0);
        return a;
    }

    private static int icon(Activity a) {
        // Returns the resource id the collect icon's drawable was created from, which is compared
        // with the mipmap ids.
        return shadowOf(((ImageView) a.findViewById(R.id.collect_image)).getDrawable()).getCreatedFromResId();
    }

    private static void awaitBanner(View root, int images) {
        // The banner's first child is its ViewPager, and the wait ends once the pager's adapter
        // holds exactly the expected number of images.
        ViewPager pager = (ViewPager) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == images);
    }

    /** The mall home shows the banner, hot, group-buy and bargain lists with their "more" links and the coupon entry. */
    @Test
    public void mallHomeShowsListsAndOpensThem() {
        MallFragment mall = mallHome();
        View home = mall.getView();
        // Waiting for four bargain rows lets all the home lists settle before the counts are
        // checked.
        await(() -> list(home, R.id.bargain_event_recycle).getChildCount() == 4);
        awaitBanner(home, 3);
        assertEquals(8, list(home, R.id.hot_sale_recycle).getAdapter().getItemCount());
        assertEquals(4, list(home, R.id.single_event_recycle).getAdapter().getItemCount());
        assertTrue(texts(home).contains("焕颜精华液\n¥219.0"));
        for (int id : new int[]{R.id.hot_sale_view, R.id.single_event_view, R.id.bargain_event_view, R.id.coupon_image})
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        tapRow(home, R.id.hot_sale_recycle, 1);
        // Hot-sale row 1 opens product id 2.
        assertEquals(2, started(mall.getActivity(), ProductDetailActivity.class).getIntExtra("id", 0));
        tap(home.findViewById(R.id.hot_sale_view));
        started(mall.getActivity(), ProductListActivity.class);
    }

    /** The coupon popup lists the claimable coupons; claiming one marks it owned on screen and in the store; a second claim is refused. */
    @Test
    public void claimCouponFromMall() {
        MallFragment mall = mallHome();
        await(() -> {
            // The coupon card is tapped on each poll until the popup lists the two claimable
            // coupons.
            tap(mall.getView().findViewById(R.id.coupon_card));
            return list(window(R.id.coupon_recycle), R.id.coupon_recycle).getAdapter().getItemCount() == 2;
        });
        View popup = window(R.id.coupon_recycle);
        // Position 1 is the second coupon, which matches coupon id 2 in the store.
        View row = list(popup, R.id.coupon_recycle).findViewHolderForAdapterPosition(1).itemView;
        assertTrue(texts(row).contains("满199减20"));
        tap(row.findViewById(R.id.receive_button));
        awaitToast(mall.getString(R.string.successfully_received));
        // After the claim, coupon 2's remaining count is 99 and the user holds one row of it.
        assertEquals(99, server.store.find("coupon", 2).num("remaining"));
        assertEquals(1, server.store.where("userCoupon", c -> c.num("userId") == me && c.num("couponId") == 2).size());
        // Row 1 is read again from the list, because the claim updates that row on screen.
        await(() -> texts(list(popup, R.id.coupon_recycle).getChildAt(1)).contains(mall.getString(R.string.receive_already)));
        // Tapping the same button again asks the server once more, and the server refuses a second
        // claim.
        tap(row.findViewById(R.id.receive_button));
        awaitToast("您已领取过该优惠券");
    }

    /** A claim's answer or a failure that reaches the mall after its screen is gone crashes nothing. */
    @Test
    public void answersAfterLeavingMall() {
        // Runs twice: first the claim succeeds, then the server is stopped so the claim fails.
        for (boolean serverUp : new boolean[]{true, false}) {
            MallFragment mall = mallHome();
            await(() -> {
                tap(mall.getView().findViewById(R.id.coupon_card));
                return list(window(R.id.coupon_recycle), R.id.coupon_recycle).getAdapter().getItemCount() == 2;
            });
            if (!serverUp) server.stop();
            list(window(R.id.coupon_recycle), R.id.coupon_recycle).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.receive_button).performClick();
            // Destroys the main screen right after the claim, before its answer can arrive.
            opened.remove(opened.size() - 1).pause().stop().destroy();
            // Waits until OkHttp has no running call, then idles so the callbacks run against the
            // destroyed screen; the test passes if nothing throws.
            await(() -> OkHttpUtils.getClient().dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** One tab per category; a tab lists its products, sorted by price up then down; a row opens the product. */
    @Test
    public void productsByCategorySortByPrice() {
        ProductListActivity a = open(ProductListActivity.class, new Intent(), 0);
        // The wait needs four rows on the first tab's page.
        await(() -> a.findViewById(R.id.product_recycler) != null && list(a.findViewById(R.id.product_view_pager), R.id.product_recycler).getChildCount() == 4);
        // The first fragment is the first tab's page.
        View page = a.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(3, ((TabLayout) a.findViewById(R.id.product_tab_layout)).getTabCount());
        assertEquals("玫瑰精华水 玻尿酸面霜 焕颜精华液 清透洁面乳", names(page));
        tap(page.findViewById(R.id.price_column_layout));
        // The first tap on the price column sorts by price ascending, and the second tap sorts
        // descending.
        await(() -> names(page).equals("清透洁面乳 玫瑰精华水 玻尿酸面霜 焕颜精华液"));
        tap(page.findViewById(R.id.price_column_layout));
        await(() -> names(page).equals("焕颜精华液 玻尿酸面霜 玫瑰精华水 清透洁面乳"));
        tapRow(page, R.id.product_recycler, 0);
        // After the descending sort, the first row is product id 3.
        assertEquals(3, started(a, ProductDetailActivity.class).getIntExtra("id", 0));
        // The last opened screen is this product list, and it must load again after recreation.
        Activity again = (Activity) opened.get(opened.size() - 1).recreate().get();
        await(() -> texts(again).contains("清透洁面乳"));
    }

    private static String names(View page) {
        RecyclerView list = list(page, R.id.product_recycler);
        StringBuilder out = new StringBuilder();
        // Each row's first text line is the product name, and the names are joined with single
        // spaces.
        for (int i = 0; i < list.getChildCount(); i++) out.append(i > 0 ? " " : "").append(texts(list.getChildAt(i)).split("\n")[0]);
        return out.toString();
    }

    /** Paging: ten rows a page; pulling up loads the rest, and pulling again once all are there adds nothing. */
    @Test
    public void categoryPagingStopsAtTotal() {
        // Adds eight copies of product 1 with ids 100 to 107, which raises the category to 12
        // products: 10 on the first page and 2 more on the next.
        for (int i = 0; i < 8; i++) {
            Row copy = new Row();
            copy.putAll(server.store.find("product", 1));
            copy.put("id", 100 + i);
            server.store.table("product").add(copy);
        }
        ProductListActivity a = open(ProductListActivity.class, new Intent(), 0);
        await(() -> a.findViewById(R.id.product_recycler) != null && list(a, R.id.product_recycler).getAdapter().getItemCount() == 10);
        RecyclerView rows = list(a, R.id.product_recycler);
        // The first pull loads the last two products; the second pull must leave the count at 12.
        for (int i = 0; i < 2; i++) {
            // Scrolls to the last row and lets 300 ms pass before each pull.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            pull(a.findViewById(R.id.smartRefreshLayout), -1);
            await(() -> rows.getAdapter().getItemCount() == 12);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // After a further 300 ms with the last pull done, the count is still 12.
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /** A search is kept in the local history (newest first, once) and lists the matching products; a history row searches again. */
    @Test
    public void searchKeepsHistoryAndFindsProducts() {
        // Seeds the history with "精华" so the new search must come before it.
        HistorySearchUtil.saveSearchHistory(RuntimeEnvironment.getApplication(), "精华");
        MallSearchActivity search = open(MallSearchActivity.class, new Intent(), R.id.history_search_recycle);
        EditText box = search.findViewById(R.id.mall_search_edit);
        box.setText("精");
        // The box is given focus before the enter key is dispatched to it.
        shadowOf(search).setCurrentFocus(box);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The newest search comes first, and each term appears once.
        assertEquals(Arrays.asList("精", "精华"), HistorySearchUtil.getSearchHistory(search));
        Intent next = started(search, SearchResultActivity.class);
        assertEquals("精", next.getStringExtra("name"));
        SearchResultActivity result = open(SearchResultActivity.class, next, R.id.product_recycler);
        assertEquals("玫瑰精华水 焕颜精华液 沐浴精油", names(result.getWindow().getDecorView()));
        // History row 1 is the older term, "精华", and tapping it searches for that term again.
        tapRow(search.getWindow().getDecorView(), R.id.history_search_recycle, 1);
        assertEquals("精华", started(search, SearchResultActivity.class).getStringExtra("name"));
    }

    /** Product detail shows images, price, brand, first review, detail images, recommendations; the video comes through the cache; a SKU choice goes to checkout. */
    @Test
    public void productDetailShowsProductVideoAndSku() throws IOException {
        ProductDetailActivity a = detail(1);
        // The full screen text serves as the failure message.
        assertTrue(texts(a), texts(a).contains("玫瑰精华水\n¥89.0"));
        assertTrue(texts(a).contains("欧泊品牌") && texts(a).contains("(4)") && texts(a).contains("收到时瓶子漏了"));
        awaitBanner(a.getWindow().getDecorView(), 2);
        assertEquals(2, list(a, R.id.detail_image_recycler).getAdapter().getItemCount());
        assertEquals(4, list(a, R.id.product_recommend_recycle).getAdapter().getItemCount());
        tap(a.findViewById(R.id.video_play));
        String video = shadowOf((VideoView) a.findViewById(R.id.custom_video)).getVideoPath();
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(video).build()).execute()) {
            // Bytes 4 to 7 of an MP4 file hold the "ftyp" box type, which shows the cached URL
            // served the video.
            assertEquals("ftyp", new String(r.body().bytes(), 4, 4));
        }
        tap(a.findViewById(R.id.choose_specification));
        // The returned number is the quantity the popup showed, which the checkout JSON must
        // carry.
        int shown = reopenSpecification(R.id.buy_now, a.findViewById(R.id.choose_specification));
        View popup = window(R.id.buy_now);
        tap(text(popup, "100ml"));
        tap(text(popup, "浓郁"));
        // Choosing both values shows that SKU's price.
        assertNotNull(text(popup, "¥149.0"));
        tap(popup.findViewById(R.id.buy_now));
        // Finds the SKU row whose spcVals holds both chosen values joined by a space.
        int sku = server.store.first("sku", k -> k.num("productId") == 1 && k.str("spcVals").equals("100ml 浓郁")).id();
        String chosen = started(a, DetermineOrderActivity.class).getStringExtra("productMessage");
        assertTrue(chosen.contains("\"productSkuId\":" + sku));
        // The comma after the quantity stops, for example, 1 from matching 10.
        assertTrue(chosen, chosen.contains("\"quantity\":" + shown + ","));
    }

    /** A collected product shows so; tapping uncollects, tapping again collects, in the store too. */
    @Test
    public void collectAndUncollect() {
        ProductDetailActivity a = detail(1);
        // The product starts out collected for this user.
        assertEquals(R.mipmap.mall_icon_collet_select, icon(a));
        tap(a.findViewById(R.id.collect_image));
        awaitToast(a.getString(R.string.cancel_collect_success));
        assertEquals(R.mipmap.mall_icon_collet, icon(a));
        // No collection row for the user remains after uncollecting.
        assertNull(server.store.first("collection", c -> c.num("userId") == me));
        // A fresh detail screen shows the state as stored on the server.
        ProductDetailActivity again = detail(1);
        assertEquals(R.mipmap.mall_icon_collet, icon(again));
        tap(again.findViewById(R.id.collect_image));
        awaitToast(a.getString(R.string.collect_success));
        assertEquals(R.mipmap.mall_icon_collet_select, icon(again));
        assertNotNull(server.store.first("collection", c -> c.num("userId") == me && c.num("productId") == 1));
    }

    /** My collection lists the collected products; a row opens the product. */
    @Test
    public void myCollectionListsCollectedProducts() {
        MyCollectionActivity a = open(MyCollectionActivity.class, new Intent(), R.id.collection_recycle);
        assertTrue(texts(a).contains("玫瑰精华水"));
        tapRow(a.getWindow().getDecorView(), R.id.collection_recycle, 0);
        assertEquals(1, started(a, ProductDetailActivity.class).getIntExtra("id", 0));
    }

    /** The brand row opens the brand page with the brand's picture and text. */
    @Test
    public void brandPageShowsBrand() {
        ProductDetailActivity a = detail(1);
        tap(a.findViewById(R.id.brand_layout));
        // The intent the detail screen started is reused to open the brand page itself.
        BrandIntroductionActivity brand = open(BrandIntroductionActivity.class, started(a, BrandIntroductionActivity.class), 0);
        assertEquals("欧泊专注个性化护肤与香氛定制。", ((TextView) brand.findViewById(R.id.brand_content)).getText().toString());
    }

    /** "view all" lists every review with the counts and good rate; a review picture opens full screen. */
    @Test
    public void allReviewsWithCountsAndPictures() {
        ProductDetailActivity a = detail(1);
        tap(a.findViewById(R.id.review_layout));
        EvaluationDetailActivity all = open(EvaluationDetailActivity.class, started(a, EvaluationDetailActivity.class), R.id.evaluation_detail_recycle);
        assertEquals(4, list(all, R.id.evaluation_detail_recycle).getAdapter().getItemCount());
        assertTrue(texts(all).contains("75.0%"));
        // Taps the second picture of the fourth review.
        tap(row(row(all.getWindow().getDecorView(), R.id.evaluation_detail_recycle, 3), R.id.evaluation_detail_image_recycle, 1)
                .findViewById(R.id.image));
        Intent images = started(all, ImageViewActivity.class);
        // The pictures are passed as one comma-joined string along with the tapped index.
        assertEquals("/profile/comment/1.png,/profile/comment/2.png", images.getStringExtra("imageList"));
        assertEquals(1, images.getIntExtra("position", 0));
        // After recreation the screen still shows the tapped picture as 2 of 2.
        assertEquals("2/2", texts(Robolectric.buildActivity(ImageViewActivity.class, images).setup().recreate().get()).trim());
    }

    /** Review filters: good 4-5, medium 2-3 and bad 1 list only their reviews; the counts stay those of all. */
    @Test
    public void reviewFilters() {
        EvaluationDetailActivity all = open(EvaluationDetailActivity.class, new Intent().putExtra("productId", 1), R.id.evaluation_detail_recycle);
        String counts = texts(all);
        // Each pair is a filter button and its expected row count; the last pair returns to all
        // four reviews.
        int[][] cases = {{R.id.evaluation_good, 2}, {R.id.evaluation_normal, 1}, {R.id.evaluation_bad, 1}, {R.id.evaluation_all, 4}};
        for (int[] c : cases) {
            tap(all.findViewById(c[0]));
            await(() -> list(all, R.id.evaluation_detail_recycle).getAdapter().getItemCount() == c[1]);
        }
        assertTrue(texts(list(all, R.id.evaluation_detail_recycle)).contains("收到时瓶子漏了"));
        // The whole screen text, counts included, equals what it was before any filter was tapped.
        assertEquals(counts, texts(all));
    }

    /** One review shows its author, score, date, text, labels and pictures; a picture opens full screen. */
    @Test
    public void oneReview() {
        Row review = server.store.first("comment", c -> c.num("userId") == me && c.num("productId") == 1);
        AssessDetailActivity a = open(AssessDetailActivity.class, new Intent().putExtra("id", review.id()), R.id.assess_commodity_recycle);
        // The date shown is the first ten characters of the review's createTime.
        assertTrue(texts(a).contains("张三\n" + review.str("createTime").substring(0, 10) + "\n味道很好闻，用完皮肤很水润"));
        assertEquals(2, list(a, R.id.assess_label_recycle).getAdapter().getItemCount());
        tap(row(a.getWindow().getDecorView(), R.id.assess_commodity_recycle, 0).findViewById(R.id.image));
        // The default of 1 makes a missing position extra fail.
        assertEquals(0, started(a, ImageViewActivity.class).getIntExtra("position", 1));
    }

    /** Full-screen pictures open at the tapped one, count as they are swiped, and a tap closes them. */
    @Test
    public void fullScreenImages() {
        ImageViewActivity a = open(ImageViewActivity.class, new Intent().putExtra("imageList", "/profile/comment/1.png,/profile/comment/2.png")
                .putExtra("position", 1), 0);
        assertEquals("2/2", ((TextView) a.findViewById(R.id.tv_num)).getText().toString());
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(0);
        assertEquals("1/2", ((TextView) a.findViewById(R.id.tv_num)).getText().toString());
        View photo = a.findViewById(R.id.photo_view);
        // The tap is sent only after the picture's bitmap has loaded.
        await(() -> ((ImageView) photo).getDrawable() instanceof BitmapDrawable);
        long t = SystemClock.uptimeMillis();
        // A tap is a down and an up event sent at the same moment at the picture's centre.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            photo.dispatchTouchEvent(MotionEvent.obtain(t, t, action, photo.getWidth() / 2f, photo.getHeight() / 2f, 0));
        // 500 ms lets the tap be recognised and close the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(a.isFinishing());
    }

    /** The mall's scan button opens the scanner, which reads a QR code picture and hands its text back to the mall; an own share link opens its product. */
    @Test
    public void scanFromMall() {
        MallFragment mall = mallHome();
        // A share link for product 2 of type 0, with the other parameters empty.
        String link = ApiUtil.BASE_SHARE_URL + "?id=2&type=0&activityId=&groupActivityUserId=";
        // A plain code is scanned first, then the share link.
        for (String code : new String[]{"CM0002", link}) {
            tap(mall.getView().findViewById(R.id.mall_scan));
            Intent scan = started(mall.getActivity(), CaptureActivity.class);
            CaptureActivity capture = open(CaptureActivity.class, scan, 0);
            Bitmap qr = CodeCreator.createQRCode(code, 300, 300, null);
            tap(text(capture.getWindow().getDecorView(), "拍照"));
            // The camera result returns the QR bitmap in its "data" extra, which the scanner
            // reads.
            shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", qr));
            assertTrue(capture.isFinishing());
            assertEquals(code, shadowOf(capture).getResultIntent().getStringExtra("codedContent"));
            // Forwards the scanner's result to the mall.
            shadowOf(mall.getActivity()).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
            assertFalse(mall.getActivity().isFinishing());
        }
        // Other text opened nothing; the link goes to the main screen (singleTask) as a shared link, which opens its product.
        Intent shared = shadowOf(mall.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shared.getAction());
        // Only one activity was started across both scans, so the plain code opened nothing.
        assertNull(shadowOf(mall.getActivity()).getNextStartedActivity());
        // Entry 0 of opened is the main screen from mallHome, and the shared link is delivered to
        // it as a new intent.
        opened.get(0).newIntent(shared);
        assertEquals(2, started(mall.getActivity(), ProductDetailActivity.class).getIntExtra("id", 0));
    }
}

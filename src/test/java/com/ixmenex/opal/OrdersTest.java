/*
 * Drives the order screens under Robolectric and checks both the views and the rows in the shop
 * server's store, which the tests read and sometimes change directly. Before each test the same
 * consumer is signed in. Each test picks a seeded order of a given status through order(), then
 * opens screens through open(), which records every controller. A screen started by a tap is taken
 * from the launching activity's next started intent and opened by hand, because Robolectric only
 * records started intents. After each test the main looper is drained and every recorded
 * controller is closed.
 */
package com.ixmenex.opal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixmenex.opal.activity.AfterSaleActivity;
import com.ixmenex.opal.activity.ApplyRefundActivity;
import com.ixmenex.opal.activity.AssessProductListActivity;
import com.ixmenex.opal.activity.MainActivity;
import com.ixmenex.opal.activity.MyOrderActivity;
import com.ixmenex.opal.activity.OrderDetailsActivity;
import com.ixmenex.opal.activity.PaymentActivity;
import com.ixmenex.opal.activity.PaymentSuccessActivity;
import com.ixmenex.opal.activity.PostEvaluationActivity;
import com.ixmenex.opal.fragment.MineFragment;
import com.ixmenex.opal.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import shopserver.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test needs the seed to hold, for this consumer, at least one order of each status it asks
 * for, because order() takes the first match and nothing guards against null.
 */
public class OrdersTest extends ShopTest {
    /**
     * Holds the controllers of the screens opened through open(), in opening order. closeScreens
     * closes them, and a test that called detail() first can use opened.get(0) to pause and resume
     * that detail screen so it loads again.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The signed-in consumer's id. It picks this user's orders from the store and tells them apart
     * from other users' orders in statusRules.
     */
    private int userId;

    @Before
    public void signInConsumer() throws IOException {
        // Runs before every test, so each test starts signed in as the same account that the order
        // rows are filtered by.
        userId = signIn("13800000000").getData().getSysUserVO().getUserId();
    }

    @After
    public void closeScreens() {
        // Queued main-thread work runs first, so callbacks the test left pending reach live
        // screens before they are destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : opened) c.close();
    }

    /** Pay from the order detail: the tapped way to pay is marked, the unified order is asked, WeChat (not reachable) leaves it unpaid; a paid result from WeChat opens the success screen and its order. */
    @Test
    public void payByWeChat() {
        // Status 0 is the unpaid order, which is the only kind the detail offers to pay.
        Row order = order(0);
        OrderDetailsActivity detail = detail(new Intent().putExtra("orderId", order.id()));
        // On an unpaid order the status button starts the payment screen. Its intent carries the
        // order's payAmount in the payAccount extra, and a delta of 0 requires the exact value.
        tapShown(detail.findViewById(R.id.order_status_button));
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(order.dbl("payAmount"), pay.getDoubleExtra("payAccount", 0), 0);
        PaymentActivity payment = open(PaymentActivity.class, pay);
        tapShown(row(payment.findViewById(R.id.pay_type_recycler), 0));
        // The first pay-type row is looked up again after the tap, so the check reads the row as
        // it is bound after the choice.
        View type = row(payment.findViewById(R.id.pay_type_recycler), 0);
        assertEquals(R.mipmap.choice, shadowOf(((ImageView) type.findViewById(R.id.type_choose_image)).getDrawable()).getCreatedFromResId());
        tapShown(payment.findViewById(R.id.pay));
        // WeChat is not installed here, so paying stops at this toast. The unified order has still
        // been asked: one payment row with status 0 exists, and the order stays at status 0.
        awaitToast(detail.getString(R.string.you_have_not_installed_wechat));
        assertEquals(1, server.store.where("payment", p -> p.num("orderId") == order.id() && p.num("status") == 0).size());
        assertEquals(0, order.num("status"));

        // -2 is the cancel code of a WeChat pay response and gives the cancel toast. 0 is success,
        // which finishes the payment screen and starts the success screen.
        deliver(-2);
        assertEquals(detail.getString(R.string.wechat_pay_cancel), ShadowToast.getTextOfLatestToast());
        deliver(0);
        assertTrue(payment.isFinishing());
        Activity done = open(PaymentSuccessActivity.class, shadowOf(payment).getNextStartedActivity());
        // The success screen's details button opens the detail of the same order, matched here by
        // its orderSn. Back from that detail starts the main screen.
        tapShown(done.findViewById(R.id.view_details));
        OrderDetailsActivity shown = detail(shadowOf(done).getNextStartedActivity());
        assertEquals(order.str("orderSn"), ((TextView) shown.findViewById(R.id.order_numbers)).getText().toString());
        tapShown(shown.findViewById(R.id.back_image));
        assertEquals(MainActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
    }

    /** Mine counts the orders of each status; a badge opens my orders on its tab, and each of the six tabs lists its orders. */
    @Test
    public void myOrdersInSixTabs() {
        // A bare FragmentActivity hosts MineFragment. commitNow attaches it at once, so its views
        // exist for the lookups below, and the visible hint is set as a pager would set it.
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        mine.setUserVisibleHint(true);
        TextView unpaid = host.findViewById(R.id.pending_payment_number);
        // The badge stays hidden until the counts arrive, so the test waits for it to become
        // visible before reading it.
        await(() -> unpaid.getVisibility() == View.VISIBLE);
        assertEquals("1", unpaid.getText().toString());
        assertEquals("1", ((TextView) host.findViewById(R.id.pending_share_number)).getText().toString());
        // The pending-receipt entry opens my orders on pager item 3.
        tapShown(host.findViewById(R.id.pending_receipt_layout));

        MyOrderActivity orders = open(MyOrderActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.order_view_pager)).getCurrentItem());
        // This is the status filter of tabs 0 to 5. -1 means no filter, so tab 0 lists every order
        // of the user, and the last tab lists status 7.
        int[] statuses = {-1, 0, 1, 2, 3, 7};
        for (int tab = 0; tab < 6; tab++) {
            RecyclerView list = tab(orders, tab);
            // Each tab must list at least one order, so the seed needs orders of each of these
            // statuses.
            await(() -> list.getAdapter().getItemCount() > 0);
            int status = statuses[tab];
            List<Row> rows = server.store.where("order", o -> o.num("userId") == userId && (status < 0 || o.num("status") == status));
            // A tab shows at most five rows. For example, 7 matching orders give 5 rows and 2 give
            // 2. Its first row shows the last matching row in store order, so the list runs in
            // reverse store order.
            assertEquals(Math.min(5, rows.size()), list.getAdapter().getItemCount());
            assertEquals(rows.get(rows.size() - 1).str("orderSn"), ((TextView) row(list, 0).findViewById(R.id.order_number)).getText().toString());
        }
    }

    /** Cancelling an unpaid order from its tab cancels it on the server and empties the tab. */
    @Test
    public void cancelUnpaidOrder() {
        Row order = order(0);
        // The index extra opens my orders on tab 1, the unpaid tab, and exactly one unpaid order
        // is expected there.
        RecyclerView list = tab(open(MyOrderActivity.class, new Intent().putExtra("index", 1)), 1);
        await(() -> list.getAdapter().getItemCount() == 1);
        // On an unpaid row this button cancels. The dialog's determine view confirms the cancel,
        // and the dialog is found through window().
        tapShown(row(list, 0).findViewById(R.id.cancel_assess_button));
        tapShown(window(R.id.determine).findViewById(R.id.determine));
        await(() -> list.getAdapter().getItemCount() == 0);
        // The Row is the store's own record, so it shows the server's change: 5 is the cancelled
        // status.
        assertEquals(5, order.num("status"));
    }

    /** Confirming receipt in the detail moves the order to pending comment; back on the screen, its evaluate button takes taps. */
    @Test
    public void confirmReceipt() {
        // Status 2 is a shipped order waiting for receipt, whose status button confirms receipt.
        Row order = order(2);
        OrderDetailsActivity detail = detail(new Intent().putExtra("orderId", order.id()));
        TextView button = detail.findViewById(R.id.order_status_button);
        tapShown(button);
        await(() -> detail.getString(R.string.receive_success).equals(button.getText().toString()));
        assertEquals(3, order.num("status"));
        // Pausing and resuming the detail, the first screen opened, makes it load the order again.
        // The button then reads assess for status 3.
        opened.get(0).pause().resume();
        await(() -> detail.getString(R.string.assess).equals(button.getText().toString()));
        assertTrue(button.isClickable());
    }

    /** The detail shows the buttons of each status (pay/cancel, confirm, evaluate, share, else contact service). */
    @Test
    public void detailButtonsByStatus() {
        // This is the expected status-button text for statuses 0 to 7. A 0 marks a status whose
        // detail has no status button at all, so findViewById returns null; this holds for
        // statuses 1, 4 and 5.
        int[] buttons = {R.string.immediate_payment, 0, R.string.confirm_receipt, R.string.assess, 0, 0, 0, R.string.share_invitation};
        for (int status = 0; status < 8; status++) {
            // Status 6 is not checked here.
            if (status == 6) continue;
            OrderDetailsActivity detail = detail(new Intent().putExtra("orderId", order(status).id()));
            String texts = texts(detail);
            // The cancel button text appears only for status 0.
            assertEquals(status == 0, texts.contains(detail.getString(R.string.cancel_order)));
            assertEquals(buttons[status] == 0, detail.findViewById(R.id.order_status_button) == null);
            if (buttons[status] != 0) assertTrue(texts.contains(detail.getString(buttons[status])));
        }
    }

    /** A group order waiting for members offers to share the invitation to WeChat friends or Moments. */
    @Test
    public void inviteFriendsToGroup() {
        // Status 7 is a group order waiting for members, and its status button offers the share
        // invitation.
        OrderDetailsActivity detail = detail(new Intent().putExtra("orderId", order(7).id()));
        tapShown(detail.findViewById(R.id.order_status_button));
        View share = window(R.id.share_wechat_friend);
        assertEquals(View.VISIBLE, share.findViewById(R.id.share_wechat_moments).getVisibility());
    }

    /** An unshipped item is refunded with a reason and a photo; the order goes to after-sale. */
    @Test
    public void refundUnshippedItem() throws IOException {
        // Status 1 is paid but not shipped, so its item can only be refunded.
        Row order = order(1);
        OrderDetailsActivity detail = detail(new Intent().putExtra("orderId", order.id()));
        // The after-sale button of the first product row goes straight to the refund form for an
        // unshipped item.
        tapShown(row(detail.findViewById(R.id.product_recycler), 0).findViewById(R.id.after_sale));
        ApplyRefundActivity refund = open(ApplyRefundActivity.class, shadowOf(detail).getNextStartedActivity());
        apply(refund, "拍错了规格", true);
        await(refund::isFinishing);
        Row item = items(order).get(0);
        // The refund row is matched by the first item's id. A type of 1 is a refund, and an image
        // path under /profile/upload/ shows the photo was uploaded.
        Row applied = server.store.first("refund", r -> r.num("orderItemId") == item.id());
        assertEquals(1, applied.num("type"));
        assertTrue(applied.str("images").startsWith("/profile/upload/"));
        // After the application, both the item's refundStatus and the order's status are 6, the
        // after-sale state.
        assertEquals(6, item.num("refundStatus"));
        assertEquals(6, order.num("status"));
    }

    /** A delivered item offers refund (type 1) or exchange (type 3); the exchange is applied for. */
    @Test
    public void refundOrExchangeDeliveredItem() throws IOException {
        Row order = order(2);
        OrderDetailsActivity detail = detail(new Intent().putExtra("orderId", order.id()));
        tapShown(row(detail.findViewById(R.id.product_recycler), 0).findViewById(R.id.after_sale));
        // The same intent is opened on two fresh AfterSaleActivity screens, so each of its two
        // choices is tried from a clean screen.
        Intent afterSale = shadowOf(detail).getNextStartedActivity();
        Activity refundOrExchange = open(AfterSaleActivity.class, afterSale);
        tapShown(refundOrExchange.findViewById(R.id.refund_product));
        // The refund choice passes type 1 to the next screen, and the exchange choice passes type
        // 3.
        assertEquals(1, shadowOf(refundOrExchange).getNextStartedActivity().getIntExtra("type", 0));
        Activity exchangeOnly = open(AfterSaleActivity.class, afterSale);
        tapShown(exchangeOnly.findViewById(R.id.exchange_product));
        ApplyRefundActivity exchange = open(ApplyRefundActivity.class, shadowOf(exchangeOnly).getNextStartedActivity());
        apply(exchange, "尺寸不合适", true);
        await(exchange::isFinishing);
        // An exchange on a delivered item leaves the item's refundStatus at 1 and stores a refund
        // row of type 3.
        assertEquals(1, items(order).get(0).num("refundStatus"));
        assertEquals(3, server.store.first("refund", r -> r.num("orderId") == order.id()).num("type"));
    }

    /** Each product of a received order is evaluated with a label, stars, text and a photo; none without stars; the order completes with the last, as its detail then says. */
    @Test
    public void evaluateProducts() throws IOException {
        // Status 3 is a received order waiting for comment, and its status button opens the list
        // of products to evaluate.
        Row order = order(3);
        OrderDetailsActivity detail = detail(new Intent().putExtra("orderId", order.id()));
        tapShown(detail.findViewById(R.id.order_status_button));
        Activity products = open(AssessProductListActivity.class, shadowOf(detail).getNextStartedActivity());
        // The order is expected to hold two products, and they are evaluated in list order.
        for (int i = 0; i < 2; i++) {
            tapShown(row(products.findViewById(R.id.product_recycler), i));
            PostEvaluationActivity post = open(PostEvaluationActivity.class, shadowOf(products).getNextStartedActivity());
            RecyclerView labels = post.findViewById(R.id.label_recycler);
            // Three label groups are expected to load before the form is used.
            await(() -> labels.getAdapter().getItemCount() == 3);
            // Submitting before any stars are set is refused with a toast.
            tapShown(post.findViewById(R.id.submit));
            awaitToast("请为商品打分");
            tapShown(row(row(labels, 0).findViewById(R.id.label_child_recycler), 0));
            // Rebinding the groups shows the chosen label in its selected style: white text on the
            // first child of the first group.
            labels.getAdapter().notifyDataSetChanged();
            assertEquals(Color.WHITE, ((TextView) row(row(labels, 0).findViewById(R.id.label_child_recycler), 0).findViewById(R.id.label_text)).getCurrentTextColor());
            ((RatingBar) post.findViewById(R.id.rating_bar)).setRating(5 - i);
            ((EditText) post.findViewById(R.id.content_edit)).setText("香味很好闻");
            addPhoto(post);
            tapShown(post.findViewById(R.id.submit));
            await(post::isFinishing);
            // The order stays at 3 after the first comment and moves to 4, completed, only after
            // the last one.
            assertEquals(i == 0 ? 3 : 4, order.num("status"));
        }
        List<Row> comments = server.store.where("comment", c -> c.num("orderId") == order.id());
        assertEquals(2, comments.size());
        // The chosen label's text is stored as commentLabelJson, and the uploaded photo path
        // starts with /profile/upload/.
        assertEquals("香味清新", comments.get(0).str("commentLabelJson"));
        assertEquals(4, comments.get(1).num("score"));
        assertTrue(comments.get(0).str("commentImgs").startsWith("/profile/upload/"));
        // The detail loads again on resume and should then show the completed title.
        opened.get(0).pause().resume();
        await(() -> detail.getString(R.string.completed).equals(((TextView) detail.findViewById(R.id.order_status_title)).getText().toString()));
    }

    /** Refusals of an after-sale: no reason, no photo, an unreadable photo, an exchange before shipping. */
    @Test
    public void refundRefusals() throws IOException {
        Row order = order(1);
        Row item = items(order).get(0);
        // The form is opened directly with the ids and type 1, without going through the detail
        // screen.
        Intent intent = new Intent().putExtra("orderId", order.id()).putExtra("orderItemId", item.id()).putExtra("type", 1);
        ApplyRefundActivity refund = open(ApplyRefundActivity.class, intent);
        // With no reason, submission stops at the reason toast; with a reason but no photo, it
        // stops at the image toast.
        tapShown(refund.findViewById(R.id.submit));
        assertEquals(refund.getString(R.string.please_input_reason), ShadowToast.getTextOfLatestToast());
        apply(refund, "不想要了", false);
        assertEquals(refund.getString(R.string.please_input_image), ShadowToast.getTextOfLatestToast());
        addPhoto(refund);
        // The picked photos kept in this external-storage folder are deleted, so the submission
        // carries no readable image and the server refuses it for the missing proof.
        for (File f : new File(Environment.getExternalStorageDirectory(), "com.kuyue.wechatpublishimagesdrag/images").listFiles()) f.delete();
        tapShown(refund.findViewById(R.id.submit));
        awaitToast("请上传凭证图片");

        // putExtra changes the same intent, so the second form opens as an exchange (type 3) of
        // the same unshipped item.
        ApplyRefundActivity exchange = open(ApplyRefundActivity.class, intent.putExtra("type", 3));
        apply(exchange, "想换一个", true);
        awaitToast("未发货的商品只能申请退款");
        // Neither refusal left a refund row for this order, and its status is still 1.
        assertTrue(server.store.table("refund").stream().noneMatch(r -> r.num("orderId") == order.id()));
        assertEquals(1, order.num("status"));
    }

    /** A paid order can no longer be cancelled or paid; another user's order is not shown. */
    @Test
    public void statusRules() {
        Row order = order(0);
        OrderDetailsActivity detail = detail(new Intent().putExtra("orderId", order.id()));
        // The store row turns paid after the detail has loaded, so the screen still offers the
        // unpaid actions, while the server checks the new status.
        order.put("status", 1);
        tapShown(detail.findViewById(R.id.cancel_assess_button));
        tapShown(window(R.id.determine).findViewById(R.id.determine));
        // The server refuses both the cancel and the payment, and the order stays at status 1.
        awaitToast("只有待付款的订单可以取消");
        tapShown(detail.findViewById(R.id.order_status_button));
        tapShown(open(PaymentActivity.class, shadowOf(detail).getNextStartedActivity()).findViewById(R.id.pay));
        awaitToast("订单不是待付款状态");
        assertEquals(1, order.num("status"));

        // An order of another user, opened by id, is answered as not found.
        Row other = server.store.first("order", o -> o.num("userId") != userId);
        open(OrderDetailsActivity.class, new Intent().putExtra("orderId", other.id()));
        awaitToast("订单不存在");
    }

    /** Hands WeChat's pay result with the code to the app's WXPayEntryActivity, as WeChat would. */
    private void deliver(int errCode) {
        // A fresh WXPayEntryActivity receives the response directly through onResp, in the way
        // WeChat's callback would deliver it after a payment.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        open(WXPayEntryActivity.class, new Intent()).onResp(resp);
    }

    /** Fills the reason, adds a photo when asked, and submits. */
    private static void apply(ApplyRefundActivity screen, String reason, boolean photo) throws IOException {
        ((EditText) screen.findViewById(R.id.reason)).setText(reason);
        // When photo is false, the form is submitted without an image, which is how refundRefusals
        // reaches the image toast.
        if (photo) addPhoto(screen);
        tapShown(screen.findViewById(R.id.submit));
    }

    /** Taps the add-photo tile and returns a picture from the image selector, then waits for the grid to show it. */
    private static void addPhoto(Activity screen) throws IOException {
        // The last tile of the photo grid is the add tile, so its position is the item count minus
        // one.
        RecyclerView grid = screen.findViewById(R.id.rcv_img);
        int count = grid.getAdapter().getItemCount();
        tapShown(row(grid, count - 1).findViewById(R.id.sdv));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // A real 40 by 40 PNG is written to a temp file, and its path is returned in the
        // select_result list of the picker's result. The grid is expected to grow by exactly one
        // tile.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        await(() -> grid.getAdapter().getItemCount() == count + 1);
    }

    /**
     * setup() takes the screen through create, start, resume and visible. The controller is
     * recorded so closeScreens can close it.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Returns the consumer's first order with this status in store order, or null when there is
     * none.
     */
    private Row order(int status) {
        return server.store.first("order", o -> o.num("userId") == userId && o.num("status") == status);
    }

    /**
     * orderItemList holds the item rows as an untyped value, so the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    private static List<Row> items(Row order) {
        return (List<Row>) order.get("orderItemList");
    }

    /** Opens the order detail with the intent's extras and waits for the order to show. */
    private OrderDetailsActivity detail(Intent intent) {
        OrderDetailsActivity detail = open(OrderDetailsActivity.class, intent);
        TextView number = detail.findViewById(R.id.order_numbers);
        await(() -> number.getText().length() > 0);
        return detail;
    }

    /** The order list of a tab of my orders. */
    private static RecyclerView tab(MyOrderActivity orders, int tab) {
        // "android:switcher:<pager id>:<position>" is the tag a FragmentPagerAdapter gives its
        // page fragments, so this finds the fragment of the given tab.
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.order_view_pager + ":" + tab)
                .getView().findViewById(R.id.order_recycle);
    }

    /** Taps the view once the app has handled the taps before it (ButterKnife drops a tap that comes before that); only a shown view can be tapped. */
    private static void tapShown(View view) {
        // A hidden view fails the test here rather than taking a tap that no user could make.
        assertTrue(view.isShown());
        tap(view);
    }

    /** The laid-out row of a list. */
}

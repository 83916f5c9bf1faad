/*
 * Robolectric tests of checkout against an in-process shop server, whose store rows are read back
 * to check what each submitted order holds. Each test reaches the order page, either through the
 * app's own product page or cart, or through buy(), which builds the same JSON extra a product or
 * group page would send. checkout() waits until the page has loaded, and submit() taps commit,
 * follows the hand-off to payment and returns the stored order. Coupon and address choices go
 * through their own screens, and their results are fed back to the order page by hand. Screens
 * opened through CartTest are closed after each test.
 */
package com.ixmenex.opal;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixmenex.opal.activity.DetermineOrderActivity;
import com.ixmenex.opal.activity.PaymentActivity;
import com.ixmenex.opal.activity.ProductDetailActivity;
import com.ixmenex.opal.activity.ReceiptAddressActivity;
import com.ixmenex.opal.activity.ShoppingCartActivity;
import com.ixmenex.opal.activity.UseCouponActivity;
import com.ixmenex.opal.bean.ChooseProductIntentData;

import org.junit.After;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import shopserver.Row;

import static com.ixmenex.opal.CartTest.PHONE;
import static com.ixmenex.opal.CartTest.open;
import static com.ixmenex.opal.CartTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckoutTest extends ShopTest {
    @After
    public void closeScreens() {
        // Shared with CartTest so that activities opened by either class's helpers do not outlive
        // the test.
        CartTest.closeAll();
    }

    /** What a product or group page hands to checkout for one of the SKU (type 0 normal, 2 start a group, 3 custom, 4 join). */
    private Intent buy(String name, String spcVals, int type) {
        // Looks up the product by display name, then the SKU by product id and its exact "spcVals"
        // string, so spcVals must match the seeded value, spaces included; a miss leaves p or k
        // null and fails on the next dereference.
        Row p = server.store.first("product", x -> x.str("name").equals(name));
        Row k = server.store.first("sku", x -> x.num("productId") == p.id() && x.str("spcVals").equals(spcVals));
        ChooseProductIntentData d = new ChooseProductIntentData();
        d.setProductId(p.id());
        d.setProductName(name);
        d.setProductImage(p.str("img"));
        d.setProductSkuId(k.id());
        d.setProductSize(spcVals);
        // Group types 2 (start) and 4 (join) take the SKU's groupPrice and group activity 1; types
        // 0 and 3 take the plain price and activity 0.
        d.setProductPrice(k.dbl(type == 2 || type == 4 ? "groupPrice" : "price"));
        d.setQuantity(1);
        d.setProductType(type);
        d.setGroupActivityId(type == 2 || type == 4 ? 1 : 0);
        return new Intent().putExtra("productMessage", new Gson().toJson(d));
    }

    /**
     * Round-trips the "productMessage" JSON through the bean so that one field, such as the group
     * leader or recipe, can be set without rebuilding the intent; the same Intent is changed in
     * place and returned.
     */
    private Intent with(Intent buy, Consumer<ChooseProductIntentData> change) {
        ChooseProductIntentData d = new Gson().fromJson(buy.getStringExtra("productMessage"), ChooseProductIntentData.class);
        change.accept(d);
        return buy.putExtra("productMessage", new Gson().toJson(d));
    }

    private DetermineOrderActivity checkout(Intent intent) {
        DetermineOrderActivity order = open(DetermineOrderActivity.class, intent);
        // The address block becomes visible only once the page has its data, so tests that read
        // totals or tap commit start from a loaded page.
        await(() -> order.findViewById(R.id.addressee_message_layout).getVisibility() == View.VISIBLE);
        return order;
    }

    private static String paid(DetermineOrderActivity order) {
        return ((TextView) order.findViewById(R.id.paid)).getText().toString();
    }

    /** Submits; returns the stored order that the app hands to payment with its amount. */
    private Row submit(DetermineOrderActivity order) {
        tap(order.findViewById(R.id.commit_order));
        // Commit is asynchronous, so the test waits with peek and only then takes the started
        // activity, which consumes it.
        await(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        String ref = pay.getStringExtra("orderIds");
        // The "orderIds" extra is matched against either the order number or the numeric id, so
        // the lookup works whichever of the two the app passes.
        Row o = server.store.first("order", x -> x.str("orderSn").equals(ref) || String.valueOf(x.id()).equals(ref));
        // The -1 default makes a missing "payAccount" extra fail here, not read as zero; status 0
        // is the order's state before payment.
        assertEquals(o.dbl("payAmount"), pay.getDoubleExtra("payAccount", -1), 0.001);
        assertEquals(0, o.num("status"));
        return o;
    }

    @SuppressWarnings("unchecked")
    private static Row item(Row order) {
        // Unchecked cast: the store keeps an order's lines as a List of Row under "orderItemList";
        // tests with one line take the first.
        return ((List<Row>) order.get("orderItemList")).get(0);
    }

    private void pickCoupon(DetermineOrderActivity order) {
        tap(order.findViewById(R.id.coupon_layout));
        Intent intent = shadowOf(order).getNextStartedActivity();
        UseCouponActivity use = open(UseCouponActivity.class, intent);
        // Selects the first coupon row's choice icon, then confirms; rows() comes from CartTest.
        tap(rows(use, R.id.coupon_recycler, 1).getChildAt(0).findViewById(R.id.choice_image));
        tap(use.findViewById(R.id.determine));
        // Robolectric does not return results between separately built activities, so the coupon
        // screen's result code and intent are delivered to the order page by hand with the
        // original request intent.
        shadowOf(order).receiveResult(intent, shadowOf(use).getResultCode(), shadowOf(use).getResultIntent());
    }

    /** Buy now on a product page checks out the chosen SKU; two of it make an order at the SKU price to the default address. */
    @Test
    public void buysNowFromProductPage() throws Exception {
        signIn(PHONE);
        ProductDetailActivity page = open(ProductDetailActivity.class, new Intent().putExtra("id", 2));
        await(() -> texts(page).contains("玻尿酸面霜"));
        tap(page.findViewById(R.id.buy_now_detail));
        View popup = window(R.id.determine_order);
        clickText(popup, "100ml");
        clickText(popup, "浓郁");
        tap(popup.findViewById(R.id.determine_order));
        DetermineOrderActivity order = checkout(shadowOf(page).getNextStartedActivity());
        // One tap on add raises the quantity from 1 to 2, so ¥438.0 is two of the SKU at 219 each.
        tap(order.findViewById(R.id.specification_add));
        assertEquals("¥438.0", paid(order));
        Row o = submit(order);
        assertEquals(438.0, o.dbl("totalAmount"), 0);
        assertEquals(2, item(o).num("quantity"));
        assertEquals("南京西路107号", o.str("receiveDetail"));
    }

    /** The cart's chosen lines check out to an address picked at checkout; the order holds them and they leave the cart. */
    @Test
    public void checksOutCartToPickedAddress() throws Exception {
        signIn(PHONE);
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, new Intent());
        rows(cart, R.id.shopping_cart_product_recycle, 3);
        tap(cart.findViewById(R.id.all_choose_group));
        tap(cart.findViewById(R.id.pay_or_delete));
        DetermineOrderActivity order = checkout(shadowOf(cart).getNextStartedActivity());
        tap(order.findViewById(R.id.addressee_message_layout));
        Intent pick = shadowOf(order).getNextStartedActivity();
        ReceiptAddressActivity list = open(ReceiptAddressActivity.class, pick);
        // Picks the second of two addresses (index 1), not the default, so the stored receiveCity
        // shows that the picked address was the one used.
        tap(rows(list, R.id.receipt_address_recycle, 2).getChildAt(1));
        shadowOf(order).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertTrue(texts(order).contains("上海市上海市徐汇区漕溪北路88号"));
        Row o = submit(order);
        assertEquals(377.0, o.dbl("payAmount"), 0);
        assertEquals(2, ((List<?>) o.get("orderItemList")).size());
        assertEquals("上海市上海市徐汇区", o.str("receiveCity"));
        // Two lines go into the order and one line of this user's cart is still there afterwards.
        assertEquals(1, server.store.table("cart").stream().filter(c -> c.num("userId") == o.num("userId")).count());
    }

    /** A group started at checkout is a team with its quota and deadline at the group price; a join fills it; another is refused. */
    @Test
    public void startsAndJoinsGroup() throws Exception {
        signIn("13000000000");
        Row started = submit(checkout(buy("玫瑰精华水", "50ml 清新", 2)));
        Row team = server.store.first("groupUser", g -> g.num("orderId") == started.id());
        assertEquals(0, team.num("parentId"));
        assertEquals(2, team.num("groupSize"));
        // The timestamp format sorts as text in time order, so comparing strings checks that the
        // team's deadline is more than 23 hours from now.
        assertTrue(team.str("invalidTime").compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 23 * 3600000L))) > 0);
        assertEquals(71.0, started.dbl("payAmount"), 0);
        assertEquals(team.id(), item(started).num("groupActivityUserId"));

        signIn(PHONE);
        // A join (type 4) must name the team, so the leader id is set to the team row created by
        // the first order.
        Intent join = with(buy("玫瑰精华水", "50ml 清新", 4), d -> d.setGroupLeaderId(team.id()));
        Row joined = submit(checkout(join));
        assertEquals(team.id(), server.store.first("groupUser", g -> g.num("orderId") == joined.id()).num("parentId"));

        signIn("13800000006");
        // The same join intent is reused by a third user; with groupSize 2 and two members, commit
        // is refused with a toast and no order is expected.
        tap(checkout(join).findViewById(R.id.commit_order));
        awaitToast("该拼团人数已满");
    }

    /** A custom product checks out with its recipe number; its questionnaire record counts what was ordered. */
    @Test
    public void buysCustomProduct() throws Exception {
        signIn(PHONE);
        // The questionnaire record belongs to the signed-in user, found through the user row whose
        // phonenumber equals PHONE.
        Row rec = server.store.first("questionnaireRecord", r -> r.num("userId") == server.store.first("user", u -> u.str("phonenumber").equals(PHONE)).id());
        int before = rec.num("quantity");
        DetermineOrderActivity order = checkout(with(buy(server.store.find("product", rec.num("productId")).str("name"), "30ml", 3), d -> {
            d.setQuestionnaireRecordId(rec.id());
            d.setRecipeNumber(rec.str("recipeNumber"));
        }));
        assertTrue(texts(order).contains(rec.str("recipeNumber")));
        Row o = submit(order);
        assertEquals(3, o.num("orderType"));
        assertEquals(rec.str("recipeNumber"), item(o).str("recipeNumber"));
        // rec is read again after submit, so this relies on the server updating that same Row
        // object in place.
        assertEquals(before + 1, rec.num("quantity"));
    }

    /** A ratio coupon picked at checkout pays the total times its discount (shown anew as the quantity changes), and serves once. */
    @Test
    public void paysWithRatioCouponOnce() throws Exception {
        signIn(PHONE);
        DetermineOrderActivity order = checkout(buy("玻尿酸面霜", "100ml 浓郁", 0));
        pickCoupon(order);
        tap(order.findViewById(R.id.specification_add));
        // The coupon line is redrawn on quantity change: 10 percent of 2 × 219 = 438 gives -43.8;
        // after reducing to one, 219 - 21.9 = 197.1.
        assertEquals("-¥43.8", ((TextView) order.findViewById(R.id.coupon)).getText().toString());
        tap(order.findViewById(R.id.specification_reduce));
        assertEquals("¥197.1", paid(order));
        Row o = submit(order);
        assertEquals(21.9, o.dbl("couponAmount"), 0);
        assertEquals(197.1, o.dbl("payAmount"), 0);
        assertEquals(1, server.store.find("userCoupon", o.num("userCouponId")).num("used"));
        UseCouponActivity again = open(UseCouponActivity.class, new Intent());
        // After the order uses it, the user has no coupon left to choose, so the coupon screen
        // shows its empty layout.
        await(() -> again.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
    }

    /** An amount coupon takes its amount off from its minimum spend; a quantity that drops the total below it drops the coupon. */
    @Test
    public void amountCouponNeedsMinimumSpend() throws Exception {
        signIn(PHONE);
        Row mine = server.store.first("userCoupon", c -> c.num("used") == 0);
        // Repoints this user's unused coupon at a type 1 (amount) coupon before checkout, so the
        // picker offers that one.
        mine.put("couponId", server.store.first("coupon", c -> c.num("type") == 1).id());
        DetermineOrderActivity order = checkout(buy("玻尿酸面霜", "100ml 清新", 0));
        // Quantity is raised to two before picking, so the total 2 × 179 = 358 meets the minimum
        // spend; ¥338.0 means 20 off.
        tap(order.findViewById(R.id.specification_add));
        pickCoupon(order);
        assertEquals("¥338.0", paid(order));
        // Back to one, 179 falls below the minimum, so the coupon drops and the full 179 is paid;
        // the coupon stays unused.
        tap(order.findViewById(R.id.specification_reduce));
        assertEquals("¥179.0", paid(order));
        Row o = submit(order);
        assertEquals(0.0, o.dbl("couponAmount"), 0);
        assertEquals(0, mine.num("used"));
    }
}

/*
 * Exercises the cart, product page, address book and coupon screens end to end against the shop
 * server's store. Every screen is opened through open(), which records its controller so that the
 * @After hook destroys the screens newest first. rows() waits until a list shows an exact number
 * of rows before a test touches it. Tests tap views, answer popups found by a view id they
 * contain, and then check both the screen's text and the rows the server stored.
 */
package com.ixmenex.opal;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixmenex.opal.activity.MainActivity;
import com.ixmenex.opal.activity.MyCouponActivity;
import com.ixmenex.opal.activity.NewEditAddressActivity;
import com.ixmenex.opal.activity.ProductDetailActivity;
import com.ixmenex.opal.activity.ReceiptAddressActivity;
import com.ixmenex.opal.activity.ShoppingCartActivity;
import com.ixmenex.opal.bean.ChooseProductIntentData;
import com.ixmenex.opal.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import shopserver.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartTest extends ShopTest {
    static final String PHONE = "13800000000";
    /**
     * Static and shared by all tests; new controllers go to the front, so closeAll destroys
     * screens in reverse order of opening.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts a screen; it is destroyed after the test, so what it registers on EventBus does not outlive the test. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        opened.add(0, screen);
        return screen.setup().get();
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    /**
     * Static, so other test classes can close the screens they opened through open().
     */
    static void closeAll() {
        for (ActivityController<?> screen : opened) screen.destroy();
        opened.clear();
    }


    /**
     * The wait needs exactly count children, so a list that settles on any other number never
     * satisfies it.
     */
    static RecyclerView rows(Activity activity, int id, int count) {
        RecyclerView rows = activity.findViewById(id);
        await(() -> rows.getChildCount() == count);
        return rows;
    }

    /** On a product page the user adds a chosen SKU in quantity 2 to the cart; a reopened popup starts from the quantity it shows. */
    @Test
    public void addsSkuAndQuantityToCart() throws Exception {
        signIn(PHONE);
        ProductDetailActivity page = open(ProductDetailActivity.class, new Intent().putExtra("id", 2));
        await(() -> texts(page).contains("玻尿酸面霜"));
        tap(page.findViewById(R.id.add_shopping_cart_detail));
        // Reopens the spec popup and takes the quantity it shows, which the add button then raises
        // by one.
        int shown = reopenSpecification(R.id.determine_order, page.findViewById(R.id.add_shopping_cart_detail));
        View popup = window(R.id.determine_order);
        clickText(popup, "100ml");
        clickText(popup, "浓郁");
        tap(popup.findViewById(R.id.specification_add));
        tap(popup.findViewById(R.id.determine_order));
        awaitToast(page.getString(R.string.add_shopping_cart_success));
        Row sku = server.store.first("sku", k -> k.num("productId") == 2 && k.str("spcVals").equals("100ml 浓郁"));
        Row line = server.store.first("cart", c -> c.num("productSkuId") == sku.id());
        // E.g. a shown quantity of 1 plus one tap on add gives 2 in the stored cart line.
        assertEquals(shown + 1, line.num("quantity"));
        // 0 is the product type this path stores.
        assertEquals(0, line.num("productType"));
    }

    /** Select all skips another brand's line; quantities and choices change the total; pay sends the chosen lines. */
    @Test
    public void cartSelectsAndPays() throws Exception {
        signIn(PHONE);
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, new Intent());
        RecyclerView rows = rows(cart, R.id.shopping_cart_product_recycle, 3);
        TextView total = cart.findViewById(R.id.total_product_price);
        tap(cart.findViewById(R.id.all_choose_group));
        // Select all picks the two lines of the user's own brand; the third line stays out of the
        // total.
        assertEquals("¥377.0", total.getText().toString());
        tap(rows.getChildAt(0).findViewById(R.id.specification_add));
        // Adding one to the first line adds 179.0: 556.0 − 377.0.
        assertEquals("¥556.0", total.getText().toString());
        tap(rows.getChildAt(1).findViewById(R.id.shopping_product_checked_image));
        // Unchoosing the second line removes 198.0: 556.0 − 358.0. Only the first line is left
        // chosen, now at quantity 2.
        assertEquals("¥358.0", total.getText().toString());
        tap(cart.findViewById(R.id.pay_or_delete));
        // The next screen gets the chosen lines as a Gson JSON list in the productShoppingMessage
        // extra.
        List<ChooseProductIntentData> lines = new Gson().fromJson(shadowOf(cart).getNextStartedActivity().getStringExtra("productShoppingMessage"),
                new TypeToken<List<ChooseProductIntentData>>() {
                }.getType());
        assertEquals(1, lines.size());
        assertEquals(2, lines.get(0).getQuantity());
        // The card id sent is the id of the cart row for product 2.
        assertEquals(server.store.first("cart", c -> c.num("productId") == 2).id(), lines.get(0).getCardId());
    }

    /** Delete mode deletes a chosen line and stays on, another brand's line still choosable; deleting all shows recommendations, and go shopping opens the mall. */
    @Test
    public void deletesAllThenRecommends() throws Exception {
        signIn(PHONE);
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, new Intent());
        RecyclerView rows = rows(cart, R.id.shopping_cart_product_recycle, 3);
        // Switches to delete mode; the same pay_or_delete button then deletes after a confirm
        // popup.
        tap(cart.findViewById(R.id.management_operating));
        tap(rows.getChildAt(0).findViewById(R.id.shopping_product_checked_image));
        tap(cart.findViewById(R.id.pay_or_delete));
        tap(window(R.id.determine).findViewById(R.id.determine));
        rows(cart, R.id.shopping_cart_product_recycle, 2);
        // The enabled check shows that delete mode allows choosing the other brand's line, which
        // payment skipped.
        assertTrue(texts(rows.getChildAt(1)).contains("海盐香皂") && rows.getChildAt(1).findViewById(R.id.shopping_product_checked_image).isEnabled());
        tap(cart.findViewById(R.id.all_choose_group));
        tap(cart.findViewById(R.id.pay_or_delete));
        tap(window(R.id.determine).findViewById(R.id.determine));
        // With the cart empty, the recommendation list must hold every product with recommend 1
        // and deptId 1.
        rows(cart, R.id.product_recommend_recycle, server.store.where("product", p -> p.num("recommend") == 1 && p.num("deptId") == 1).size());
        assertTrue(server.store.where("cart", c -> c.num("userId") == user(PHONE).id()).isEmpty());
        assertTrue(texts(cart).contains("玫瑰精华水"));
        tap(cart.findViewById(R.id.go_shopping));
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is asked to open with the shoppingCart extra set to 2.
        assertEquals(2, next.getIntExtra("shoppingCart", 0));
    }

    private NewEditAddressActivity editor(Intent intent) throws Exception {
        NewEditAddressActivity edit = open(NewEditAddressActivity.class, intent);
        // The editor keeps a background Thread in its private field thread. Joining it waits until
        // that work ends, so the region picker is tapped only afterwards.
        Field loader = NewEditAddressActivity.class.getDeclaredField("thread");
        loader.setAccessible(true);
        ((Thread) loader.get(edit)).join();
        return edit;
    }

    /** The user adds an address, its region from the province picker, as the new default. */
    @Test
    public void addsAddressWithRegionPicker() throws Exception {
        signIn(PHONE);
        ReceiptAddressActivity list = open(ReceiptAddressActivity.class, new Intent().putExtra("mode", 2));
        RecyclerView rows = rows(list, R.id.receipt_address_recycle, 2);
        tap(list.findViewById(R.id.add_new_address));
        Intent next = shadowOf(list).getNextStartedActivity();
        NewEditAddressActivity edit = editor(next);
        ((EditText) edit.findViewById(R.id.contact_edit)).setText("王丽");
        ((EditText) edit.findViewById(R.id.phone_edit)).setText("13900000001");
        ((EditText) edit.findViewById(R.id.detail_address)).setText("长安街1号");
        tap(edit.findViewById(R.id.sex_lady));
        tap(edit.findViewById(R.id.default_address_check));
        tap(edit.findViewById(R.id.address_layout));
        // Confirms the picker's initial choice, which is stored as the city text checked below.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), edit.getString(android.R.string.ok));
        tap(edit.findViewById(R.id.address_determine));
        await(edit::isFinishing);
        // Robolectric doesn't deliver the editor's result to the list, so the test hands it over;
        // that makes the list reload to three rows.
        shadowOf(list).receiveResult(next, Utils.RESPONSE_CODE, null);
        await(() -> rows.getChildCount() == 3);
        Row added = server.store.first("address", a -> a.str("contact").equals("王丽"));
        assertEquals("北京市北京市东城区", added.str("city"));
        // 1 records the lady option tapped above.
        assertEquals(1, added.num("sex"));
        assertEquals(1, added.num("defaultStatus"));
        // The new default must be the user's only one.
        assertEquals(1, server.store.where("address", a -> a.num("userId") == user(PHONE).id() && a.num("defaultStatus") == 1).size());
    }

    /** Editing an address into the default clears the old one; deleting the default passes it on; an empty field is refused. */
    @Test
    public void addressDefaultsAndEmptyField() throws Exception {
        signIn(PHONE);
        ReceiptAddressActivity list = open(ReceiptAddressActivity.class, new Intent().putExtra("mode", 2));
        RecyclerView rows = rows(list, R.id.receipt_address_recycle, 2);
        // Tapping the second row opens it in the editor.
        tap(rows.getChildAt(1));
        Intent next = shadowOf(list).getNextStartedActivity();
        NewEditAddressActivity edit = editor(next);
        tap(edit.findViewById(R.id.default_address_check));
        tap(edit.findViewById(R.id.address_determine));
        await(edit::isFinishing);
        // first is the user's first stored address; second is the one just edited.
        Row first = server.store.first("address", a -> a.num("userId") == user(PHONE).id()), second = server.store.first("address", a -> a.str("detail").equals("漕溪北路88号"));
        assertEquals(0, first.num("defaultStatus"));
        assertEquals(1, second.num("defaultStatus"));

        // A long press opens the delete popup for the second address, which is now the default.
        rows.getChildAt(1).performLongClick();
        tap(window(R.id.tv_delete).findViewById(R.id.tv_delete));
        await(() -> !server.store.table("address").contains(second));
        awaitToast("操作成功");
        assertEquals(1, first.num("defaultStatus"));

        // With no extras, the editor starts with nothing filled in except the two fields set next.
        NewEditAddressActivity blank = editor(new Intent());
        ((EditText) blank.findViewById(R.id.contact_edit)).setText("王丽");
        ((EditText) blank.findViewById(R.id.phone_edit)).setText("13900000001");
        tap(blank.findViewById(R.id.address_determine));
        // The region is left unpicked, so saving is refused with this toast.
        assertEquals(blank.getString(R.string.please_select_address), ShadowToast.getTextOfLatestToast());
        // Still one address: two at the start, one deleted, none added.
        assertEquals(1, server.store.where("address", a -> a.num("userId") == user(PHONE).id()).size());
    }

    /** My coupons lists the user's coupon with its discount (a fraction kept), rule and name. */
    @Test
    public void listsMyCoupons() throws Exception {
        signIn(PHONE);
        MyCouponActivity mine = open(MyCouponActivity.class, new Intent());
        rows(mine, R.id.coupon_recycler, 1);
        // The stored discount shows as 9, followed by the unit, the rule and the name, each on its
        // own line of the gathered texts.
        assertTrue(texts(mine).contains("9\n折\n全场9折券\n满0.0可用\n"));
        // On a freshly opened screen, a fractional discount keeps its decimal: 0.85 shows as 8.5.
        server.store.first("coupon", c -> c.num("type") == 0).put("discount", 0.85);
        MyCouponActivity again = open(MyCouponActivity.class, new Intent());
        rows(again, R.id.coupon_recycler, 1);
        assertTrue(texts(again).contains("8.5\n折\n"));
    }
}

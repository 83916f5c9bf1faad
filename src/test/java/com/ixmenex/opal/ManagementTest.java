/*
 * Robolectric tests drive the management screens of the shop app, signing in as one of five seeded
 * accounts and checking what each screen shows against rows in the server's store. Each test
 * builds the dashboard through home, follows taps by picking up the next started intent with from
 * or next, and compares texts, list sizes and visibilities. Many tests edit store rows before an
 * action so the screen or server meets a chosen case, such as unreported orders, a moved
 * commission date or a lowered ratio. The helpers at the end drive picker dialogs, wait out
 * loading dialogs, walk the cancel-cooperation flow with its SMS code and compute expected
 * commission totals rounded to cents.
 */
package com.ixmenex.opal;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.ixmenex.opal.activity.CancelCooperationActivity;
import com.ixmenex.opal.activity.ConsumerActivity;
import com.ixmenex.opal.activity.DistributionActivity;
import com.ixmenex.opal.activity.DividedRatioActivity;
import com.ixmenex.opal.activity.DividedSettingActivity;
import com.ixmenex.opal.activity.ImproveInformationActivity;
import com.ixmenex.opal.activity.MallOrderActivity;
import com.ixmenex.opal.activity.MallOrderDetailActivity;
import com.ixmenex.opal.activity.ManagementReportActivity;
import com.ixmenex.opal.activity.ManagementSystemActivity;
import com.ixmenex.opal.activity.NewStaffActivity;
import com.ixmenex.opal.activity.OrderReportActivity;
import com.ixmenex.opal.activity.SubordinateDetailActivity;
import com.ixmenex.opal.activity.SubordinateManagementActivity;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.util.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.Predicate;

import shopserver.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inherits server, signIn, user, await, tap, next, row, texts and awaitToast from ShopTest; every
 * test here uses them.
 */
public class ManagementTest extends ShopTest {
    /**
     * One phone per seeded account; roleSections shows which dashboard section each reveals, with
     * MAIN and STORE both getting the store section.
     */
    private static final String BRAND = "13800000001", SELL = "13800000002", MAIN = "13800000003", STORE = "13800000004", CLERK = "13800000005";

    /** The brand's dashboard shows its counts and balance, and each card opens its screen. */
    @Test
    public void dashboard() throws IOException {
        // The four counts are fixed by the seeded data: 13 mall orders, 3 unreported, 2
        // subordinates and 3 consumers for the brand.
        ManagementSystemActivity home = home(BRAND);
        assertEquals("13", text(home, R.id.brand_mall_order_number));
        assertEquals("3", text(home, R.id.brand_not_report_number));
        assertEquals("2", text(home, R.id.brand_personnel_number));
        assertEquals("3", text(home, R.id.brand_consumer_total_number));
        Row brand = user(BRAND);
        // The balance loads apart from the counts, so it is awaited; it must equal String.valueOf
        // of the stored double, so 100 shows as "100.0".
        await(() -> text(home, R.id.account_balance).equals(String.valueOf(brand.dbl("cashAcbal"))));
        // cards and screens are parallel arrays: tapping cards[i] must start screens[i].
        int[] cards = {R.id.brand_mall_order_view_card, R.id.brand_custom_report_card, R.id.brand_personnel_management_card,
                R.id.brand_consumer_total_card, R.id.brand_distribution_statistics_card, R.id.management_information_layout};
        Class<?>[] screens = {MallOrderActivity.class, OrderReportActivity.class, SubordinateManagementActivity.class,
                ConsumerActivity.class, DistributionActivity.class, ImproveInformationActivity.class};
        for (int i = 0; i < cards.length; i++) {
            tap(home, cards[i]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own tap.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Index 3 is the consumer card, which must pass the same count of 3 as extra
            // "consumerNumber"; the default 0 fails the check if the extra is absent.
            if (i == 3) assertEquals(3, next.getIntExtra("consumerNumber", 0));
        }
    }

    /** Only the signed-in role's section shows, with its own counts. */
    @Test
    public void roleSections() throws IOException {
        // The four arrays are indexed by role, so entry i of each belongs to phones[i].
        String[] phones = {BRAND, SELL, MAIN, STORE, CLERK};
        int[] sections = {R.id.brand_management_layout, R.id.dealer_management_layout, R.id.store_management_layout,
                R.id.store_management_layout, R.id.clerk_management_layout};
        String[] consumers = {"3", "2", "1", "2", "1"};
        int[] numbers = {R.id.brand_consumer_total_number, R.id.dealer_consumer_total_number, R.id.store_consumer_total_number,
                R.id.store_consumer_total_number, R.id.clerk_consumer_total_number};
        for (int i = 0; i < phones.length; i++) {
            ManagementSystemActivity home = home(phones[i]);
            // Every section is checked for every role: it must be visible exactly when it is that
            // role's own, and the phone is the failure message.
            for (int s : new int[]{R.id.brand_management_layout, R.id.dealer_management_layout, R.id.store_management_layout, R.id.clerk_management_layout})
                assertEquals(phones[i], s == sections[i], home.findViewById(s).getVisibility() == View.VISIBLE);
            assertEquals(consumers[i], text(home, numbers[i]));
        }
    }

    /** A main store completes its payout accounts and enters the back office. */
    @Test
    public void improveInformation() throws IOException {
        // Opens the information screen as the main store, whose payout accounts start empty.
        ImproveInformationActivity info = from(home(MAIN), R.id.management_information_layout, ImproveInformationActivity.class);
        // The role label is filled after a load, so it is awaited before the name is read.
        await(() -> text(info, R.id.character).equals(info.getString(R.string.mainStore)));
        assertEquals("欧泊总店", text(info, R.id.name));
        fill(info, R.id.alipay_account_edit, "zongdian@alipay", R.id.bank_card_edit, "6222020000009999");
        tap(info, R.id.determine);
        await(info::isFinishing);
        // A successful submit finishes the screen and starts the dashboard again.
        assertEquals(ManagementSystemActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        Row u = user(MAIN);
        assertEquals("zongdian@alipay", u.str("alipayAccount"));
        assertEquals("6222020000009999", u.str("cardAccount"));
        // The server marks the account complete, and the locally saved user info switches
        // openSystemType to 1.
        assertEquals(1, u.num("completeStatus"));
        assertTrue(UserUtil.userInfo(info).contains("\"openSystemType\":1"));
    }

    /** The brand's mall orders, five a page, searched by number; a row opens its detail, whose number can be copied. */
    @Test
    public void mallOrders() throws IOException {
        MallOrderActivity orders = from(home(BRAND), R.id.brand_mall_order_view_card, MallOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.mall_order_recycler);
        // The first page holds five of the brand's mall orders.
        await(() -> list.getAdapter().getItemCount() == 5);
        // Takes the first mall order (orderType 3) in status 2 and gives it a 25 coupon before
        // searching, so its total and paid amounts differ, e.g. 199.0 and 174.0.
        Row order = server.store.where("order", o -> o.num("orderType") == 3 && o.num("status") == 2).get(0);
        order.put("couponAmount", 25.0);
        order.put("payAmount", order.dbl("totalAmount") - 25);
        ((EditText) orders.findViewById(R.id.mall_search_edit)).setText(order.str("orderSn"));
        tap(orders, R.id.search_image);
        // Searching by the order number narrows the list to that one order.
        await(() -> list.getAdapter().getItemCount() == 1);
        tap(row(list, 0), R.id.main_layout);
        MallOrderDetailActivity detail = next(orders, MallOrderDetailActivity.class);
        await(() -> text(detail, R.id.order_numbers).equals(order.str("orderSn")));
        assertEquals(order.str("receiveName"), text(detail, R.id.order_user_name));
        // The logistics section shows for this order in status 2.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.logistics_information_layout).getVisibility());
        // Each label and amount are separate views, so texts joins them with a newline; the whole
        // text is the failure message.
        assertTrue(texts(detail), texts(detail).contains("商品金额\n¥" + order.dbl("totalAmount")));
        assertTrue(texts(detail).contains("实付款\n¥" + order.dbl("payAmount")));
        tap(detail, R.id.copy_order_number);
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the order number in the clipboard's first item.
        assertEquals(order.str("orderSn"), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The report tabs list unreported, reported and all custom orders; batch confirm reports them; the drill-down counts per level. */
    @Test
    public void orderReports() throws IOException {
        OrderReportActivity report = from(home(BRAND), R.id.brand_custom_report_card, OrderReportActivity.class);
        ((TabLayout) report.findViewById(R.id.order_tab_layout)).getTabAt(2).select();
        // Selecting the third tab moves the pager to page 2, after which all three tab fragments
        // exist.
        assertEquals(2, ((ViewPager) report.findViewById(R.id.order_view_pager)).getCurrentItem());
        // Expected list sizes by tab: 3 unreported, 1 reported, 4 in all.
        int[] sizes = {3, 1, 4};
        View[] tabs = new View[3];
        assertEquals(3, report.getSupportFragmentManager().getFragments().size());
        for (Fragment f : report.getSupportFragmentManager().getFragments()) {
            RecyclerView list = f.getView().findViewById(R.id.order_recycler_view);
            // The tab index comes from the fragment's class name, so the test does not rely on the
            // fragment manager's order.
            int tab = f.getClass().getSimpleName().equals("OrderNotReportFragment") ? 0 : f.getClass().getSimpleName().contains("Already") ? 1 : 2;
            await(() -> list.getAdapter().getItemCount() == sizes[tab]);
            tabs[tab] = f.getView();
        }
        // Confirming on the unreported tab reports its 3 orders; with the 1 already reported that
        // makes 4.
        tap(tabs[0], R.id.click_report);
        awaitToast(report.getString(R.string.report_success));
        assertEquals(4, server.store.where("order", o -> o.num("orderType") == 3 && o.num("reported") == 1).size());
        // The confirmed orders leave this tab and show under the reported one without a pull.
        await(() -> tabs[0].findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        RecyclerView reported = tabs[1].findViewById(R.id.order_recycler_view);
        await(() -> reported.getAdapter().getItemCount() == 4);

        // Marks the first store's custom orders unreported again so the drill-down has counts to
        // show, 2 at each level.
        Row store = server.store.first("dept", d -> d.str("roleKey").equals("store"));
        server.store.where("order", o -> o.num("orderType") == 3 && o.num("origDeptId") == store.id()).forEach(o -> o.put("reported", 0));
        tap(report, R.id.subordinate);
        ManagementReportActivity top = next(report, ManagementReportActivity.class);
        // The label carries text before the count, so only its end is matched.
        await(() -> text(top, R.id.not_report_number).endsWith("2"));
        RecyclerView list = top.findViewById(R.id.subordinate_recycler_view);
        // The row text is the dealer name, then its 2 unreported orders with their label, each
        // line ending in a newline.
        assertEquals("华东经销商\n2" + top.getString(R.string.order_not_reported) + "\n", texts(row(list, 0)));
        // Each row click opens another report screen one level down: brand to dealer, dealer to
        // store, store to its people.
        row(list, 0).performClick();
        ManagementReportActivity sell = next(top, ManagementReportActivity.class);
        await(() -> text(sell, R.id.not_report_number).endsWith("2"));
        row(sell.findViewById(R.id.subordinate_recycler_view), 0).performClick();
        ManagementReportActivity shop = next(sell, ManagementReportActivity.class);
        RecyclerView people = shop.findViewById(R.id.subordinate_recycler_view);
        // At store level the list holds its 2 people, the first with 1 unreported order.
        await(() -> people.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(people, 0)).startsWith("张三\n1"));
    }

    /** Subordinates: a dealer's detail, its stores, and a store's clerk with the clerk's detail. */
    @Test
    public void subordinates() throws IOException {
        SubordinateManagementActivity top = from(home(BRAND), R.id.brand_personnel_management_card, SubordinateManagementActivity.class);
        RecyclerView depts = top.findViewById(R.id.subordinate_recycler_view);
        await(() -> depts.getAdapter().getItemCount() == 2);
        // Tapping the row's name opens the detail; tapping its subordinate area, as below, opens
        // that dealer's own list instead.
        tap(row(depts, 0), R.id.name_layout);
        SubordinateDetailActivity dealer = next(top, SubordinateDetailActivity.class);
        await(() -> text(dealer, R.id.subordinate_name).equals("华东经销商"));
        assertEquals(dealer.getString(R.string.sell), text(dealer, R.id.character));
        assertEquals(dealer.getString(R.string.cooperation), text(dealer, R.id.status));
        // The operating menu shows for a dealer's detail.
        assertEquals(View.VISIBLE, dealer.findViewById(R.id.operating).getVisibility());

        tap(row(depts, 0), R.id.subordinate_layout);
        SubordinateManagementActivity sell = next(top, SubordinateManagementActivity.class);
        RecyclerView stores = sell.findViewById(R.id.subordinate_recycler_view);
        await(() -> stores.getAdapter().getItemCount() == 1);
        tap(row(stores, 0), R.id.subordinate_layout);
        SubordinateManagementActivity store = next(sell, SubordinateManagementActivity.class);
        RecyclerView clerks = store.findViewById(R.id.clerk_recycler_view);
        // At store level the clerks appear in a separate list that turns visible once loaded.
        await(() -> clerks.getVisibility() == View.VISIBLE && clerks.getAdapter().getItemCount() == 1);
        tap(row(clerks, 0), R.id.subordinate_layout);
        SubordinateDetailActivity clerk = next(store, SubordinateDetailActivity.class);
        await(() -> text(clerk, R.id.clerk_subordinate_name).equals("小李"));
        assertEquals("xiaoli_wx", text(clerk, R.id.clerk_wechat_account));
        // A clerk's detail has no operating menu.
        assertEquals(View.GONE, clerk.findViewById(R.id.operating).getVisibility());
    }

    /** A dealer adds a store (with its manager); a store adds a clerk from the date picker. */
    @Test
    public void addStaff() throws IOException {
        SubordinateManagementActivity top = from(home(SELL), R.id.dealer_personnel_management_card, SubordinateManagementActivity.class);
        tap(top, R.id.new_add);
        NewStaffActivity add = next(top, NewStaffActivity.class);
        // The picker submits its first role, which for a dealer reveals the store's management
        // fields.
        pick(add, R.id.choose_character);
        assertEquals(View.VISIBLE, add.findViewById(R.id.management_layout).getVisibility());
        fill(add, R.id.account_number, "13900000011", R.id.store_code, "ST900", R.id.name, "徐汇门店", R.id.contact, "赵六");
        tap(add, R.id.determine);
        await(add::isFinishing);
        // Robolectric does not deliver the result by itself, so it is passed back to the list
        // screen, which must then reload to show the new store.
        shadowOf(top).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        RecyclerView stores = top.findViewById(R.id.subordinate_recycler_view);
        await(() -> texts(stores).contains("徐汇门店"));
        Row dept = server.store.first("dept", d -> d.str("deptName").equals("徐汇门店"));
        // The new store's department hangs under the dealer's department and its account gets role
        // store.
        assertEquals(user(SELL).num("deptId"), dept.num("parentId"));
        assertEquals("store", user("13900000011").str("roleKey"));

        SubordinateManagementActivity shop = from(home(STORE), R.id.store_personnel_management_card, SubordinateManagementActivity.class);
        tap(shop, R.id.new_add);
        NewStaffActivity clerk = next(shop, NewStaffActivity.class);
        pick(clerk, R.id.choose_character);
        fill(clerk, R.id.account_number, "13900000012", R.id.barber_name, "小周");
        // The date picker starts on today, so the entry time is today's date at midnight.
        pick(clerk, R.id.entry_time);
        tap(clerk, R.id.determine);
        await(clerk::isFinishing);
        // Utils.RESPONSE_CODE is the result that tells the opening screen an item was added.
        assertEquals(Utils.RESPONSE_CODE, shadowOf(clerk).getResultCode());
        Row added = user("13900000012");
        assertEquals("clerk", added.str("roleKey"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 00:00:00", added.str("entryTime"));
    }

    /** Once its orders are reported, the brand ends cooperation with its main store through the SMS step. */
    @Test
    public void cancelCooperation() throws IOException {
        signIn(BRAND);
        // Marks every order reported so the subordinate has none left and the warning stays
        // hidden.
        server.store.table("order").forEach(o -> o.put("reported", 1));
        Row main = user(MAIN);
        CancelCooperationActivity cancel = cancel(main);
        assertEquals(View.GONE, cancel.findViewById(R.id.order_not_report).getVisibility());
        confirmBySms(cancel);
        await(cancel::isFinishing);
        assertEquals(Utils.RESPONSE_CODE, shadowOf(cancel).getResultCode());
        // After the SMS step the main store's cooperation status drops from 1 to 0.
        assertEquals(0, main.num("cooperationStatus"));
    }

    /** A subordinate with unreported orders is shown them, and ending cooperation is refused. */
    @Test
    public void cancelRefusedWhileOrdersUnreported() throws IOException {
        signIn(BRAND);
        Row sell = user(SELL);
        CancelCooperationActivity cancel = cancel(sell);
        // The warning joins two strings around the count of 2 unreported orders.
        assertEquals(cancel.getString(R.string.low_level_have) + 2 + cancel.getString(R.string.order_not_reported), text(cancel, R.id.order_not_report));
        confirmBySms(cancel);
        // The server refuses the request, so its message is toasted and the screen stays open with
        // cooperation unchanged.
        awaitToast("下级还有2笔订单未报单，不能取消合作");
        assertFalse(cancel.isFinishing());
        assertEquals(1, sell.num("cooperationStatus"));
    }

    /** Consumers under the brand by dealer and store, then under the store's clerk. */
    @Test
    public void consumers() throws IOException {
        ConsumerActivity top = from(home(BRAND), R.id.brand_consumer_total_card, ConsumerActivity.class);
        RecyclerView list = top.findViewById(R.id.consumer_recycler_view);
        await(() -> list.getAdapter().getItemCount() == 2);
        // The total is the count followed by the people label.
        assertEquals("3" + top.getString(R.string.people), text(top, R.id.consumer_total));
        tap(row(list, 0), R.id.consumer_layout);
        ConsumerActivity sell = next(top, ConsumerActivity.class);
        RecyclerView stores = sell.findViewById(R.id.consumer_recycler_view);
        await(() -> stores.getAdapter().getItemCount() == 1);
        tap(row(stores, 0), R.id.consumer_layout);
        ConsumerActivity store = next(sell, ConsumerActivity.class);
        RecyclerView people = store.findViewById(R.id.consumer_recycler_view);
        await(() -> people.getAdapter().getItemCount() == 2);
        // A clerk's row shows its name and count of bound consumers; a consumer bound straight to
        // the store shows only the name.
        assertEquals("小李\n1" + top.getString(R.string.people) + "\n", texts(row(people, 0)));
        assertEquals("王五\n", texts(row(people, 1)));
        tap(row(people, 0), R.id.consumer_layout);
        ConsumerActivity clerk = next(store, ConsumerActivity.class);
        RecyclerView bound = clerk.findViewById(R.id.consumer_recycler_view);
        await(() -> bound.getAdapter().getItemCount() == 1);
        assertEquals("张三\n", texts(row(bound, 0)));
    }

    /** Commission totals for the month picked and for a custom range, a dealer's drill-down, and a clerk's own total. */
    @Test
    public void commissions() throws IOException {
        DistributionActivity stats = from(home(BRAND), R.id.brand_distribution_statistics_card, DistributionActivity.class);
        Row brand = user(BRAND);
        // createTime strings start with yyyy-MM, so this prefix selects the current month's
        // commissions.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        Predicate<Row> mine = c -> c.num("userId") == brand.id();
        // The screen opens on the current month, so its total must equal the sum of the brand's
        // commissions this month.
        await(() -> text(stats, R.id.custom_commissions_amount).equals("¥" + sum(mine.and(c -> c.str("createTime").startsWith(month)))));
        // Moving one brand commission to 2001-05-06 takes it out of the month; re-picking the
        // month must drop the total by its amount.
        server.store.where("commission", mine).get(0).put("createTime", "2001-05-06 10:00:00");
        pick(stats, R.id.time_choose_layout);
        await(() -> text(stats, R.id.custom_commissions_amount).equals("¥" + sum(mine.and(c -> c.str("createTime").startsWith(month)))));
        tap(stats, R.id.custom_query);
        ((TextView) stats.findViewById(R.id.start_time)).setText("2001-05-06");
        tap(stats, R.id.inquire);
        await(() -> text(stats, R.id.custom_commissions_amount).equals("¥" + sum(mine)));

        RecyclerView list = stats.findViewById(R.id.distribution_recycler);
        // The first row drills into the dealer, whose screen totals the dealer's own commissions
        // for the month.
        row(list, 0).performClick();
        DistributionActivity dealer = next(stats, DistributionActivity.class);
        Row sell = user(SELL);
        await(() -> text(dealer, R.id.main_type_name).equals("华东经销商") && text(dealer, R.id.custom_commissions_amount)
                .equals("¥" + sum(c -> c.num("userId") == sell.id() && c.str("createTime").startsWith(month))));

        // A clerk's dashboard has its own statistics card, showing only the clerk's commissions.
        DistributionActivity clerk = from(home(CLERK), R.id.clerk_distribution_statistics_card, DistributionActivity.class);
        Row li = user(CLERK);
        await(() -> text(clerk, R.id.custom_commissions_amount).equals("¥" + sum(c -> c.num("userId") == li.id() && c.str("createTime").startsWith(month))));
    }

    /** A store sets its clerks' custom ratio under its own. */
    @Test
    public void clerkRatio() throws IOException {
        DividedSettingActivity setting = from(home(STORE), R.id.store_divided_card, DividedSettingActivity.class);
        // The mall ratio comes from the store's data as 5.0%, and the custom ratio is not yet set.
        await(() -> text(setting, R.id.mall_divided_ratio).equals("5.0%"));
        assertEquals(setting.getString(R.string.not_yet_set), text(setting, R.id.custom_divided_ratio));
        DividedRatioActivity ratio = ratioScreen(setting);
        ((EditText) ratio.findViewById(R.id.ratio_edit)).setText("15");
        tap(ratio, R.id.determine);
        await(ratio::isFinishing);
        assertEquals(Utils.RESPONSE_CODE, shadowOf(ratio).getResultCode());
        // A ratio of 15 is stored on the store's department as clerkCustomRatio.
        assertEquals(15.0, server.store.find("dept", user(STORE).num("deptId")).dbl("clerkCustomRatio"), 0);
    }

    /** An empty ratio sends nothing; a ratio at the ceiling is refused by the screen; one under a ceiling lowered meanwhile is refused by the server. */
    @Test
    public void ratioCeiling() throws IOException {
        DividedSettingActivity setting = from(home(STORE), R.id.store_divided_card, DividedSettingActivity.class);
        DividedRatioActivity ratio = ratioScreen(setting);
        // With the field empty no toast appears, so nothing is sent.
        tap(ratio, R.id.determine);
        assertNull(ShadowToast.getTextOfLatestToast());
        EditText edit = ratio.findViewById(R.id.ratio_edit);
        // 20 equals the ceiling shown in the tips, and the screen refuses it before calling the
        // server.
        edit.setText("20");
        tap(ratio, R.id.determine);
        assertEquals(ratio.getString(R.string.set_not_big_your), ShadowToast.getTextOfLatestToast());
        Row store = server.store.find("dept", user(STORE).num("deptId"));
        // Lowering the store's own ratio on the server to 12 lets 15 pass the screen's check,
        // which still uses 20, but the server refuses it.
        store.put("customRatio", 12.0);
        edit.setText("15");
        tap(ratio, R.id.determine);
        awaitToast("店员分成比例须小于您的比例12.0%");
        assertFalse(ratio.isFinishing());
        // The refused value leaves clerkCustomRatio unset.
        assertNull(store.get("clerkCustomRatio"));
    }

    /**
     * Signs in, builds the dashboard through setup and returns it once loaded.
     */
    private ManagementSystemActivity home(String phone) throws IOException {
        signIn(phone);
        ManagementSystemActivity home = Robolectric.buildActivity(ManagementSystemActivity.class).setup().get();
        // The clerk count leaving "0" is the sign the dashboard data has arrived; this relies on
        // it being nonzero for each account used.
        await(() -> !text(home, R.id.clerk_consumer_total_number).equals("0"));
        return home;
    }

    /** Taps a dashboard card and opens the screen it starts. */
    private static <T extends Activity> T from(ManagementSystemActivity home, int card, Class<T> type) {
        // The card's tap must start an activity of type, or next fails.
        tap(home, card);
        return next(home, type);
    }

    /**
     * Sums the amount of each commission row that matches p, as the expected total.
     */
    private double sum(Predicate<Row> p) {
        // Rounds to cents: sum times 100, rounded to a long, divided by 100.0; 0.1 + 0.2 gives
        // 30.000000000000004, then 30, then 0.3.
        return Math.round(server.store.where("commission", p).stream().mapToDouble(c -> c.dbl("amount")).sum() * 100) / 100.0;
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Takes id and text pairs in turn; an odd count throws on the last index.
     */
    private static void fill(Activity a, Object... idText) {
        for (int i = 0; i < idText.length; i += 2) ((EditText) a.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
    }

    /** Taps the view that opens a picker, waits for its dialog and submits the choice it starts on. */
    private static void pick(Activity a, int id) {
        // Settling first keeps a loading dialog from being the top window when the picker opens.
        settle();
        tap(a, id);
        // The last root view name is the newest window, which is the picker's dialog.
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        ViewGroup top = (ViewGroup) WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]);
        // Some pickers label the button with the system OK string and others with the app's own,
        // so both are tried.
        View ok = find(top, a.getString(android.R.string.ok));
        (ok != null ? ok : find(top, a.getString(R.string.determine))).performClick();
        // Idling runs the callbacks the click posted, so the choice is applied before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the screen's loading dialog is gone. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Passes at once when no dialog has been shown.
        await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens the brand's detail of a subordinate and, from its operating menu, the cancel-cooperation screen. */
    private CancelCooperationActivity cancel(Row subordinate) {
        // Builds the detail screen straight from an intent with the extras the brand's detail
        // reads, not by navigating lists.
        Intent intent = new Intent().putExtra("userId", subordinate.id()).putExtra("characterType", 1).putExtra("levelType", 1);
        SubordinateDetailActivity detail = Robolectric.buildActivity(SubordinateDetailActivity.class, intent).setup().get();
        // A nonempty name means the subordinate's data has loaded.
        await(() -> text(detail, R.id.subordinate_name).length() > 0);
        tap(detail, R.id.operating);
        // The operating menu opens in its own window, so window finds it by the button's id.
        window(R.id.cancel_cooperation).findViewById(R.id.cancel_cooperation).performClick();
        CancelCooperationActivity cancel = next(detail, CancelCooperationActivity.class);
        settle();
        return cancel;
    }

    /**
     * Goes through the cancel steps in order: dismiss the warning, request a code, enter it,
     * confirm.
     */
    private void confirmBySms(CancelCooperationActivity cancel) {
        tap(cancel, R.id.not_report_determine);
        tap(cancel, R.id.get_verification);
        // The code is read from the store only after the request has finished, or no row would be
        // found.
        settle();
        ((EditText) cancel.findViewById(R.id.verification)).setText(server.store.first("smsCode", c -> c.str("phone").equals(BRAND)).str("code"));
        tap(cancel, R.id.verification_determine);
    }

    private static DividedRatioActivity ratioScreen(DividedSettingActivity setting) {
        tap(setting, R.id.custom_edit);
        DividedRatioActivity ratio = next(setting, DividedRatioActivity.class);
        // Waits until the tips show the 20.0% ceiling, which ratioCeiling relies on.
        await(() -> text(ratio, R.id.ratio_tips).contains("20.0%"));
        return ratio;
    }
}

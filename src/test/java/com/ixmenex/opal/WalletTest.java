/*
 * Drives the wallet flows under Robolectric: the balance on the mine page, withdrawal, card
 * binding, real-name authentication, the pay-password pages and red envelopes. Each test works on
 * real activities and fragments, then checks the views, the toasts and the rows in server.store.
 * Most tests either start from a MineFragment got through mine(phone) and follow each started
 * activity with next(...), or sign in and build the activity directly. The assertions expect
 * account C1 to start certified, with a balance of 356.5 and card 6222020000000001, and
 * 13000000000 to start uncertified. The provider pages are fetched over HTTP, and their button is
 * pressed through the WebView's JavaScript bridge by pressPageButton.
 */
package com.ixmenex.opal;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixmenex.opal.activity.BaseActivity;
import com.ixmenex.opal.activity.BindBankCardActivity;
import com.ixmenex.opal.activity.EnterPasswordActivity;
import com.ixmenex.opal.activity.MyWalletActivity;
import com.ixmenex.opal.activity.RealNameActivity;
import com.ixmenex.opal.activity.RedEnvelopeActivity;
import com.ixmenex.opal.activity.SetPasswordActivity;
import com.ixmenex.opal.activity.SettingActivity;
import com.ixmenex.opal.activity.TakeCashActivity;
import com.ixmenex.opal.activity.TakeCashRecordActivity;
import com.ixmenex.opal.domain.EventBusMessage;
import com.ixmenex.opal.fragment.MineFragment;
import com.ixmenex.opal.util.ApiUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import shopserver.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends ShopTest {
    /**
     * Phone number of the account most tests use; the assertions expect its starting balance to be
     * 356.5 and its bound card to be 6222020000000001.
     */
    private static final String C1 = "13800000000";

    /** The mine page shows the account's balance and reloads it when the wallet changes. */
    @Test
    public void mineShowsBalance() throws Exception {
        MineFragment mine = mine(C1);
        TextView balance = mine.getView().findViewById(R.id.total_balance);
        // The balance arrives after a server round trip, so the text is polled instead of being
        // read once.
        await(() -> balance.getText().toString().equals("356.5"));
        user(C1).put("cashAcbal", 400.0);
        // The new balance is only expected after update_wallet is posted on the default EventBus;
        // storing 400.0 must then show as 400.0, so the value is printed as a double.
        EventBus.getDefault().post(new EventBusMessage<>("update_wallet"));
        await(() -> balance.getText().toString().equals("400.0"));
    }

    /** Withdraw from the mine page: a withdrawal order freezes the amount and opens the provider's page. */
    @Test
    public void withdrawFromMine() throws Exception {
        MineFragment mine = mine(C1);
        tap(mine.getView(), R.id.btn_take_cash);
        TakeCashActivity take = next(mine.getActivity(), TakeCashActivity.class);
        TextView available = take.findViewById(R.id.can_cash_account);
        await(() -> available.getText().toString().equals("356.5"));
        // all_take_cash copies the whole available amount into the amount field, which is checked
        // as 356.5 before being replaced by 100.
        tap(take, R.id.all_take_cash);
        EditText amount = take.findViewById(R.id.cash_account_edit);
        assertEquals("356.5", amount.getText().toString());
        amount.setText("100");
        tap(take, R.id.take_cash);
        // The password screen starts only after the order request returns, so the test waits with
        // peekNextStartedActivity, which leaves the intent in place for next() to take.
        await(() -> shadowOf(take).peekNextStartedActivity() != null);
        EnterPasswordActivity pay = next(take, EnterPasswordActivity.class);
        // The frozen amount must equal the 100 typed, and exactly one withdrawal row of 100 may
        // exist for this user, so a duplicate order would fail the size check.
        assertEquals(100, user(C1).dbl("frozen"), 0);
        assertEquals(1, server.store.where("withdrawal", w -> w.num("userId") == user(C1).id() && w.dbl("amount") == 100).size());
        // The provider's page for this order must carry the text 订单 TX and the button that closes
        // the password screen.
        pressPageButton(pay, "订单 TX");
    }

    /** Withdrawal refusals: not certified (on the mine page; the withdraw screen, its balance refused, keeps a typed amount), an amount over what can be withdrawn or under 2.5. */
    @Test
    public void withdrawRefusals() throws Exception {
        // 13000000000 has no certification, so withdraw on the mine page must only toast and start
        // nothing.
        MineFragment mine = mine("13000000000");
        tap(mine.getView(), R.id.btn_take_cash);
        assertTrue(ShadowToast.showedToast(mine.getString(R.string.complete_authentication_first)));
        assertNull(shadowOf(mine.getActivity()).getNextStartedActivity());
        TakeCashActivity uncertified = Robolectric.buildActivity(TakeCashActivity.class).setup().get();
        // The withdraw screen for the uncertified account is built directly; once its latest
        // dialog is gone, all_take_cash must leave the typed 10 alone, because no balance was
        // accepted.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) uncertified.findViewById(R.id.cash_account_edit)).setText("10");
        tap(uncertified, R.id.all_take_cash);
        assertEquals("10", ((EditText) uncertified.findViewById(R.id.cash_account_edit)).getText().toString());
        // Switching to C1 before building a second withdraw screen means the next checks run
        // against a loaded 356.5.
        signIn(C1);
        TakeCashActivity take = Robolectric.buildActivity(TakeCashActivity.class).setup().get();
        await(() -> ((TextView) take.findViewById(R.id.can_cash_account)).getText().toString().equals("356.5"));
        EditText amount = take.findViewById(R.id.cash_account_edit);
        // 356.51 is one cent over the 356.5 available, so the field is cleared as the text is set
        // and not_availableCredit is toasted, without any tap on submit.
        amount.setText("356.51");
        assertEquals("", amount.getText().toString());
        assertEquals(take.getString(R.string.not_availableCredit), ShadowToast.getTextOfLatestToast());
        // 2.4 is under the 2.5 minimum, so submit is refused with greater_than_one and no activity
        // is started.
        amount.setText("2.4");
        tap(take, R.id.take_cash);
        assertEquals(take.getString(R.string.greater_than_one), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(take).getNextStartedActivity());
    }

    /** Withdrawing without a card offers to bind one; its SMS step binds it, and after signing in again the withdrawal goes on. */
    @Test
    public void bindCardThenWithdraw() throws Exception {
        // An empty cardAccount leaves C1 certified but without a card, which routes submit through
        // the offer to bind one.
        user(C1).put("cardAccount", "");
        MineFragment mine = mine(C1);
        tap(mine.getView(), R.id.btn_take_cash);
        TakeCashActivity take = next(mine.getActivity(), TakeCashActivity.class);
        await(() -> ((TextView) take.findViewById(R.id.can_cash_account)).getText().toString().equals("356.5"));
        ((EditText) take.findViewById(R.id.cash_account_edit)).setText("10");
        tap(take, R.id.take_cash);
        // The offer appears as a window holding R.id.determine; tapping it accepts and leads to
        // BindBankCardActivity.
        tap(window(R.id.determine), R.id.determine);
        BindBankCardActivity bind = next(take, BindBankCardActivity.class);
        ((EditText) bind.findViewById(R.id.bank_edit)).setText("中国工商银行");
        ((EditText) bind.findViewById(R.id.bank_card)).setText("6222020000000099");
        tap(bind, R.id.get_verification);
        // get_verification turns disabled once the SMS request is sent, and only then can a code
        // be read from the smsCode rows.
        await(() -> !bind.findViewById(R.id.get_verification).isEnabled());
        ((EditText) bind.findViewById(R.id.code)).setText(server.store.first("smsCode", c -> c.str("phone").equals(C1)).str("code"));
        tap(bind, R.id.bind);
        // On success the bind screen finishes, and the store must then hold the new card number.
        await(bind::isFinishing);
        assertEquals("6222020000000099", user(C1).str("cardAccount"));
        signIn(C1);
        // A fresh withdraw screen is built after signing in again; this time submit goes straight
        // to the password screen and freezes the 10.
        TakeCashActivity again = Robolectric.buildActivity(TakeCashActivity.class).setup().get();
        await(() -> ((TextView) again.findViewById(R.id.can_cash_account)).getText().toString().equals("356.5"));
        ((EditText) again.findViewById(R.id.cash_account_edit)).setText("10");
        tap(again, R.id.take_cash);
        await(() -> shadowOf(again).peekNextStartedActivity() != null);
        next(again, EnterPasswordActivity.class);
        assertEquals(10, user(C1).dbl("frozen"), 0);
    }

    /** Binding refusals: no code typed, a wrong code. */
    @Test
    public void bindCardRefusals() throws Exception {
        signIn(C1);
        BindBankCardActivity bind = Robolectric.buildActivity(BindBankCardActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.bank_edit)).setText("中国银行");
        ((EditText) bind.findViewById(R.id.bank_card)).setText("6222020000000099");
        // With no code typed, binding is refused with please_input_verification before any SMS has
        // been requested.
        tap(bind, R.id.bind);
        assertEquals(bind.getString(R.string.please_input_verification), ShadowToast.getTextOfLatestToast());
        tap(bind, R.id.get_verification);
        await(() -> !bind.findViewById(R.id.get_verification).isEnabled());
        ((EditText) bind.findViewById(R.id.code)).setText("000000x");
        tap(bind, R.id.bind);
        awaitToast("验证码错误");
        assertEquals("6222020000000001", user(C1).str("cardAccount"));
    }

    /** Setting a pay password uncertified asks for real-name authentication first, which opens the wallet account. */
    @Test
    public void realNameThenSetPassword() throws Exception {
        MineFragment mine = mine("13000000000");
        tap(mine.getView(), R.id.setting_layout);
        SettingActivity setting = next(mine.getActivity(), SettingActivity.class);
        tap(setting, R.id.set_password_layout);
        // The uncertified account gets a confirm window when it asks to set a password; determine
        // opens RealNameActivity.
        tap(window(R.id.determine), R.id.determine);
        RealNameActivity realName = next(setting, RealNameActivity.class);
        ((EditText) realName.findViewById(R.id.full_name)).setText("李四");
        ((EditText) realName.findViewById(R.id.identification_number)).setText("31010119920202234x");
        tap(realName, R.id.determine);
        await(realName::isFinishing);
        // The number was typed with a lowercase x and must be stored with an uppercase X.
        assertEquals("31010119920202234X", user("13000000000").str("idNo"));
        // The certification must also be visible from the mine page's activity, not only from the
        // screen that performed it.
        assertTrue(((BaseActivity) mine.getActivity()).hasCertification());
        // Once certified, the real-name screen itself starts SetPasswordActivity, carrying on the
        // set-password request.
        SetPasswordActivity password = next(realName, SetPasswordActivity.class);
        // The WebView's URL is set asynchronously, so the test waits for it before pressPageButton
        // fetches that URL.
        await(() -> shadowOf((WebView) password.findViewById(R.id.web_view)).getLastLoadedUrl() != null);
        pressPageButton(password, "设置支付密码");
    }

    /** Resetting the pay password opens the provider's page, whose button closes it. */
    @Test
    public void resetPassword() throws Exception {
        MineFragment mine = mine(C1);
        tap(mine.getView(), R.id.setting_layout);
        SettingActivity setting = next(mine.getActivity(), SettingActivity.class);
        // C1 is already certified, so find-password opens the reset page directly with no confirm
        // window.
        tap(setting, R.id.find_password_layout);
        SetPasswordActivity password = next(setting, SetPasswordActivity.class);
        await(() -> shadowOf((WebView) password.findViewById(R.id.web_view)).getLastLoadedUrl() != null);
        pressPageButton(password, "重置支付密码");
    }

    /** Real-name authentication with empty fields is refused and opens no wallet account. */
    @Test
    public void realNameRefusesEmptyFields() throws Exception {
        signIn("13000000000");
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        tap(realName, R.id.determine);
        // Any toast counts as the refusal; after it the screen must still be open and
        // certification must still be off.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(realName.isFinishing() || realName.hasCertification());
    }

    /** The statement and the withdrawal records show their rows; withdraw opens the withdraw screen (no screen opens these). */
    @Test
    public void statementAndRecords() throws Exception {
        signIn(C1);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The statement is only checked for the red_envelope_reward text among the wallet's
        // visible texts.
        assertTrue(texts(wallet).contains(wallet.getString(R.string.red_envelope_reward)));
        tap(wallet, R.id.take_cash);
        next(wallet, TakeCashActivity.class);
        // The records screen is built directly and must list the expected record date among its
        // texts.
        assertTrue(texts(Robolectric.buildActivity(TakeCashRecordActivity.class).setup().get()).contains("2019.11.22"));
    }

    /** Receiving a share's red envelope credits the wallet, once (no screen opens it); a failed request says so. */
    @Test
    public void receiveRedEnvelope() throws Exception {
        signIn(C1);
        // The amount travels as a string extra, and the share URL is made of
        // ApiUtil.BASE_SHARE_URL with id=1, type=0 and the app language.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedEnvelopeActivity.class).putExtra("money", "2.88")
                .putExtra("shareUrl", ApiUtil.BASE_SHARE_URL + "?id=1&type=0&lang=" + ApiUtil.BASE_LANGUAGE);
        RedEnvelopeActivity envelope = Robolectric.buildActivity(RedEnvelopeActivity.class, intent).setup().get();
        // The 2.88 shown comes from the money extra, while the amount actually credited is read
        // from the redEnvelope row, so the two may differ.
        assertTrue(texts(envelope).contains("2.88"));
        tap(envelope, R.id.btn_receive);
        awaitToast(envelope.getString(R.string.successfully_received_please_check_in_your_wallet));
        // The credit is awaited as any rise above 356.5 and then matched exactly; a stored amount
        // of 2.88, for example, must leave cashAcbal at 359.38, within 0.001 for double rounding.
        await(() -> user(C1).dbl("cashAcbal") > 356.5);
        double amount = server.store.first("redEnvelope", e -> e.num("userId") == user(C1).id()).dbl("amount");
        assertEquals(356.5 + amount, user(C1).dbl("cashAcbal"), 0.001);
        // A second receive must be refused with the already-received toast, so the envelope
        // credits only once.
        tap(envelope, R.id.btn_receive);
        awaitToast("红包已领取");
        // With the server stopped, the receive request fails and the network_error toast is
        // expected.
        server.stop();
        tap(envelope, R.id.btn_receive);
        awaitToast(envelope.getString(R.string.network_error));
    }

    /** Opens the provider page the screen's WebView loaded and presses its button, which calls the bridge the screen set up. */
    static void pressPageButton(Activity screen, String text) throws Exception {
        ShadowWebView web = shadowOf((WebView) screen.findViewById(R.id.web_view));
        // The page is fetched again from the URL the WebView was given, because Robolectric's
        // WebView neither renders pages nor runs their scripts.
        String page = new OkHttpClient().newCall(new Request.Builder().url(web.getLastLoadedUrl()).build()).execute().body().string();
        // Both the expected text and a button calling window.android.returnActivity() must be
        // present; the page body is the failure message.
        assertTrue(page, page.contains(text) && page.contains("onclick=\"window.android.returnActivity()\""));
        Object bridge = web.getJavascriptInterface("android");
        // The bridge registered under the name android is called by reflection, just as the page's
        // onclick would call it.
        bridge.getClass().getMethod("returnActivity").invoke(bridge);
        // Idling the main looper runs the tasks queued on the UI thread, so a finish posted by the
        // bridge has taken effect before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}

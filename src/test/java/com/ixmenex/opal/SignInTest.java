/*
 * Robolectric tests of the sign-in and entry screens: SMS-code sign-up and sign-in, WeChat and QQ
 * sign-in, binding a phone, choosing an entrance, activating a merchant number, ID verification,
 * the privacy policy and routing of shared links. Each test builds the screens it needs against
 * the server ShopTest starts for it, types and taps, and lets the main looper run until the app's
 * HTTP answers arrive. It then checks the intent the screen started, the latest toast, the user
 * info kept in the userInfo preferences and the rows in the server's store. Intents started by a
 * screen are only recorded, so each test builds the next screen itself from the recorded intent.
 */
package com.ixmenex.opal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixmenex.opal.activity.BargainDetailActivity;
import com.ixmenex.opal.activity.BindPhoneActivity;
import com.ixmenex.opal.activity.LaunchActivity;
import com.ixmenex.opal.activity.LoginActivity;
import com.ixmenex.opal.activity.MainActivity;
import com.ixmenex.opal.activity.ManagementSystemActivity;
import com.ixmenex.opal.activity.MerchantAndUerActivity;
import com.ixmenex.opal.activity.NameVerificationActivity;
import com.ixmenex.opal.activity.ProductDetailActivity;
import com.ixmenex.opal.activity.ProtocolActivity;
import com.ixmenex.opal.activity.RealNameActivity;
import com.ixmenex.opal.activity.SetPasswordActivity;
import com.ixmenex.opal.activity.SingleDetailActivity;
import com.ixmenex.opal.activity.SingleEventDetailActivity;
import com.ixmenex.opal.activity.SwitchEntranceActivity;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shopserver.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests rely on rows the server store already holds for some phone numbers. For example,
 * newPhoneSignsUpWithSmsCode expects the referrer code CM0001 to belong to the user of
 * 13800000000.
 */
public class SignInTest extends ShopTest {
    /**
     * The application whose preferences signIn and the screens write, so stored() sees what either
     * of them saved.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * getNextStartedActivity removes the intent it returns, so a second call gives the following
     * start or null. Several tests depend on this, for example checking that nothing more was
     * started after a call already took the first intent.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Gives null instead of throwing when nothing was started, so a wrong route fails as a
     * readable mismatch of class names.
     */
    private static String nextName(Activity a) {
        Intent i = next(a);
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Sets the text directly, without focus or key events. The id must name an EditText in a's
     * layout or the cast fails.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reads the JSON kept under userInfo (mode 0 is MODE_PRIVATE). With nothing stored, Gson turns
     * the empty default into null.
     */
    private LoginResponseData stored() {
        return new Gson().fromJson(app.getSharedPreferences("userInfo", 0).getString("userInfo", ""), LoginResponseData.class);
    }

    /** Types the phone, asks for a code and types the one the server sent. */
    private void smsCode(Activity a, String phone) {
        // The button's text is remembered before the tap; a change in it marks the answer to the
        // send request.
        TextView get = a.findViewById(R.id.login_get_verification);
        String label = get.getText().toString();
        type(a, R.id.login_phone, phone);
        tap(get);
        await(() -> !get.getText().toString().equals(label));
        // The code is taken from the smsCode rows the server stored for this phone, so the test
        // needs no fixed code.
        type(a, R.id.login_verification, server.store.first("smsCode", c -> c.str("phone").equals(phone)).str("code"));
    }

    /**
     * window throws an AssertionError while no window holds the id, so the await treats that as
     * not yet. Once the await returns, window is called again to get the root.
     */
    private static View popup(int id) {
        await(() -> {
            try {
                return window(id) != null;
            } catch (AssertionError e) {
                return false;
            }
        });
        return window(id);
    }

    /** A new phone gets a code, agrees to the user agreement and is signed up as a consumer under the referrer. */
    @Test
    public void newPhoneSignsUpWithSmsCode() {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = c.get();
        smsCode(login, "13900000001");
        // The referrer field shows only once the code request has marked the phone as new.
        assertEquals(View.VISIBLE, login.findViewById(R.id.referrer_layout).getVisibility());
        type(login, R.id.referrer_edit, "CM0001");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        tap(login.findViewById(R.id.login_submit));
        // Submitting with the screen's agreement box checked still opens the agreement popup,
        // which needs its own check before it signs up.
        View popup = popup(R.id.read_agree);
        assertTrue(texts(popup).contains("用户协议"));
        ((CheckBox) popup.findViewById(R.id.agreement_check)).setChecked(true);
        tap(popup.findViewById(R.id.read_agree));
        await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextName(login));
        // The referrer code typed above must link the new user to the referrer's id in the
        // server's user table.
        assertEquals(user("13800000000").id(), user("13900000001").num("bindUserId"));
        assertEquals("common", stored().getData().getSysUserVO().getSysRole().getRoleKey());
        // mainScreen is not used here, so ShopTest's teardown does not close this screen; it is
        // destroyed by hand.
        c.destroy();
    }

    /** A registered merchant signs in straight away and is sent to choose an entrance. */
    @Test
    public void registeredMerchantSignsInToEntranceChoice() {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = c.get();
        smsCode(login, "13800000001");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        tap(login.findViewById(R.id.login_submit));
        await(login::isFinishing);
        assertEquals(SwitchEntranceActivity.class.getName(), nextName(login));
        assertEquals(user("13800000001").id(), stored().getData().getSysUserVO().getUserId());
        c.destroy();
    }

    /** An empty phone and a wrong code are refused on the screen, without signing in. */
    @Test
    public void loginRefusesEmptyPhoneAndWrongCode() {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = c.get();
        // Tapping with the phone field empty is expected to toast at once: the check follows the
        // tap with no await.
        tap(login.findViewById(R.id.login_get_verification));
        assertEquals(login.getString(R.string.please_input_phone), ShadowToast.getTextOfLatestToast());
        smsCode(login, "13800000000");
        // smsCode runs first so that the phone is valid and a code exists; the real code is then
        // overwritten with a wrong one.
        type(login, R.id.login_verification, "000000x");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        tap(login.findViewById(R.id.login_submit));
        // Asserted without await, so the refusal has to arrive within the looper runs that tap
        // makes.
        assertEquals(login.getString(R.string.verification_code_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // No token may have been saved by the refused sign-in.
        assertTrue(TokenUtil.stringToken(login).isEmpty());
        c.destroy();
    }

    /** WeChat's answer, delivered to WXEntryActivity, reaches the sign-in screen, which asks WeChat's OAuth stand-in and the server. */
    @Test
    public void weChatAnswerReachesLogin() {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = c.get();
        tap(login.findViewById(R.id.wei_xin_sign));
        // Builds the answer WeChat would send: an auth response with a code, packed into a bundle
        // that the SDK's send call delivers to the app's package.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code";
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.getPackageName();
        args.bundle = b;
        MMessageActV2.send(login, args);
        // The SDK call starts an activity that Robolectric only records; next(login) hands that
        // intent to WXEntryActivity, which is expected to finish inside create.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, next(login)).create().get();
        assertTrue(entry.isFinishing());
        awaitToast("第三方授权信息无效");
        // The entry intent was already taken by next above, so null here means the refused sign-in
        // opened no screen.
        assertNull(next(login));
        c.destroy();
    }

    /** QQ sign-in answers through the app's listener as an unreachable service; the screen stays. */
    @Test
    public void qqSignInReportsUnreachableService() {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        tap(c.get().findViewById(R.id.qq_sign));
        // ShadowLog keeps the app's Log calls; the test looks for a message under the tag "TAG"
        // that contains "unreachable".
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.contains("unreachable")));
        assertNull(next(c.get()));
        c.destroy();
    }

    /** After a WeChat sign-up the user binds a registered phone; the identity is linked to that account. */
    @Test
    public void bindPhoneLinksThirdPartyIdentity() {
        // The extras carry the third-party identity the bind screen links; identityType 1 is the
        // type this WeChat identity is given here.
        Intent intent = new Intent(app, BindPhoneActivity.class).putExtra("identifier", "wx-new").putExtra("sex", 1)
                .putExtra("avatar", "").putExtra("userName", "微信用户").putExtra("identityType", 1);
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        type(bind, R.id.login_phone, BindPhoneActivity.TEST_PHONE);
        tap(bind.findViewById(R.id.login_get_verification));
        // The test never types a code: it waits until the screen has filled the verification field
        // itself.
        await(() -> ((TextView) bind.findViewById(R.id.login_verification)).length() > 0);
        tap(bind.findViewById(R.id.login_submit));
        await(bind::isFinishing);
        assertEquals(MainActivity.class.getName(), nextName(bind));
        // The server's identity row for wx-new must now point to the user of the bound phone.
        Row id = server.store.first("identity", x -> x.str("identifier").equals("wx-new"));
        assertEquals(user(BindPhoneActivity.TEST_PHONE).id(), id.num("userId"));
    }

    /** The mall entrance opens Main, the back office opens the dashboard, or the activation when there is no merchant number. */
    @Test
    public void entranceChoosesMallOrBackOffice() throws Exception {
        signIn("13800000001");
        SwitchEntranceActivity s = Robolectric.buildActivity(SwitchEntranceActivity.class).setup().get();
        tap(s.findViewById(R.id.backend_management_layout));
        assertEquals(ManagementSystemActivity.class.getName(), nextName(s));
        // Choosing the back office stores openSystemType 1; choosing the mall below stores 0.
        assertEquals(1, stored().getData().getOpenSystemType());
        s = Robolectric.buildActivity(SwitchEntranceActivity.class).setup().get();
        tap(s.findViewById(R.id.custom_mall_layout));
        assertEquals(MainActivity.class.getName(), nextName(s));
        assertEquals(0, stored().getData().getOpenSystemType());

        // Signing in again overwrites the token and user info, so the next screen sees this user.
        // Lacking a merchant number, the user is sent to activation.
        signIn("13800000003");
        s = Robolectric.buildActivity(SwitchEntranceActivity.class).setup().get();
        tap(s.findViewById(R.id.backend_management_layout));
        assertEquals(MerchantAndUerActivity.class.getName(), nextName(s));
    }

    /** A merchant number activates the back office; a refused activation stays on the screen. */
    @Test
    public void merchantNumberActivatesBackOffice() throws Exception {
        signIn("13800000003");
        ActivityController<MerchantAndUerActivity> c = Robolectric.buildActivity(MerchantAndUerActivity.class).setup();
        MerchantAndUerActivity m = c.get();
        type(m, R.id.name_edit, "欧泊总店");
        tap(m.findViewById(R.id.determine));
        // With the merchant number field left empty, the screen toasts and starts nothing.
        // peekNextStartedActivity only looks at the queue and does not remove the intent.
        awaitToast("请输入商户号");
        assertNull(shadowOf(m).peekNextStartedActivity());
        type(m, R.id.account_edit, "M100003");
        type(m, R.id.name_edit, "欧泊总店");
        tap(m.findViewById(R.id.determine));
        // Waiting with peek leaves the intent in place for nextName below.
        await(() -> shadowOf(m).peekNextStartedActivity() != null);
        assertEquals(ManagementSystemActivity.class.getName(), nextName(m));
        assertEquals("M100003", stored().getData().getSysUserVO().getUserCd());
        // The merchant number must be saved both in the local user info and on the server's user
        // row.
        assertEquals("M100003", user("13800000003").str("userCd"));
        c.destroy();
    }

    /** ID verification opens the back office (NameVerification) or sets up the wallet account (RealName). */
    @Test
    public void realNameVerification() throws Exception {
        signIn("13800000001");
        NameVerificationActivity n = Robolectric.buildActivity(NameVerificationActivity.class).setup().get();
        type(n, R.id.full_name, "王总");
        type(n, R.id.identification_number, "12345");
        tap(n.findViewById(R.id.determine));
        // The short ID number must be refused. The test waits for any toast and then checks its
        // text.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请输入正确的姓名和身份证号", ShadowToast.getTextOfLatestToast());
        type(n, R.id.identification_number, "31010119800101123X");
        tap(n.findViewById(R.id.determine));
        await(n::isFinishing);
        assertEquals(ManagementSystemActivity.class.getName(), nextName(n));
        // A successful check through NameVerification opens the back office and stores
        // openSystemType 1, as choosing it does.
        assertEquals(1, stored().getData().getOpenSystemType());

        signIn("13800000006");
        RealNameActivity r = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        type(r, R.id.full_name, "王五");
        type(r, R.id.identification_number, "310101199202021234");
        tap(r.findViewById(R.id.determine));
        await(r::isFinishing);
        Intent set = next(r);
        assertEquals(SetPasswordActivity.class.getName(), set.getComponent().getClassName());
        // RealName passes type "01" to the password screen. The userCd it stores must match the
        // one the server gave the user and must not be empty.
        assertEquals("01", set.getStringExtra("type"));
        assertEquals(user("13800000006").str("userCd"), stored().getData().getSysUserVO().getUserCd());
        assertFalse(stored().getData().getSysUserVO().getUserCd().isEmpty());
    }

    /** The privacy policy opens from the launch popup's link on its own screen, and in the sign-in screen's dialog. */
    @Test
    public void privacyPolicyShows() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Runs 600 ms of main-looper time, enough for the launch popup with the policy link to
        // show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TextView msg = window(R.id.tv_msg).findViewById(R.id.tv_msg);
        ((Spanned) msg.getText()).getSpans(0, msg.length(), ClickableSpan.class)[0].onClick(msg);
        ProtocolActivity p = Robolectric.buildActivity(ProtocolActivity.class, next(launch)).setup().get();
        await(() -> texts(p).contains("我们仅为提供服务收集您的手机号"));
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        tap(c.get().findViewById(R.id.tv_privacy_policy));
        // The sign-in screen shows the policy in an AlertDialog rather than opening a screen; the
        // test waits for it.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("隐私政策", shadowOf(d).getTitle().toString());
        assertTrue(shadowOf(d).getMessage().toString().contains("我们仅为提供服务收集您的手机号"));
        c.destroy();
    }

    /** A shared link opens Main, which routes by type: product, group activity, bargain, own or someone else's group team; one without a type or a group link without its activity opens nothing. */
    @Test
    public void sharedLinkRoutesByType() throws Exception {
        int me = signIn("13800000000").getData().getSysUserVO().getUserId();
        // The empty activityId and groupActivityUserId parameters show that type 0 needs only id.
        // resolveActivity checks that the manifest routes such a link to MainActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://opal.example/share?id=3&type=0&activityId=&groupActivityUserId="));
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, link).setup();
        opened(next(c.get()), ProductDetailActivity.class, "id", 3);
        // Types 2 and 3 pass the activityId parameter as the new screen's id, not the product id.
        opened(open(c, "id=3&type=2&activityId=5"), SingleDetailActivity.class, "id", 5);
        opened(open(c, "id=3&type=3&activityId=6"), BargainDetailActivity.class, "id", 6);
        // isJoinGroup defaults to true here, so the check passes only if the screen sets it to
        // false for the user's own team; the next check uses the opposite default for another
        // user's team.
        assertFalse(opened(open(c, "id=3&type=4&groupActivityUserId=" + me), SingleEventDetailActivity.class, "parentId", me)
                .getBooleanExtra("isJoinGroup", true));
        assertTrue(opened(open(c, "id=3&type=4&groupActivityUserId=" + (me + 1)), SingleEventDetailActivity.class, "parentId", me + 1)
                .getBooleanExtra("isJoinGroup", false));
        // A group link without activityId and a link without a type must start nothing.
        assertNull(open(c, "id=3&type=2"));
        assertNull(open(c, "id=3"));
    }

    /**
     * newIntent hands the link to the running MainActivity, and next takes the resulting start, so
     * each call sees only its own link's start.
     */
    private static Intent open(ActivityController<MainActivity> c, String query) {
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://opal.example/share?" + query)));
        return next(c.get());
    }

    /**
     * A missing int extra reads as 0, which fails every check here except one that expects 0. A
     * null intent throws here. The intent is returned so callers can check further extras.
     */
    private static Intent opened(Intent i, Class<?> screen, String key, int value) {
        assertEquals(screen.getName(), i.getComponent().getClassName());
        assertEquals(value, i.getIntExtra(key, 0));
        return i;
    }
}

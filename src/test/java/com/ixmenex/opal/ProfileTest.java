/*
 * Exercises the profile and settings screens reached from the mine page: editing the avatar, name
 * and signature, settings and sign-out, changing the inviter, binding a WeChat account, the own
 * share code and the invoice form. Tests sign in as the same consumer through mine(), setting() or
 * signIn(). They open screens either by tapping and taking the next started one with next(), or by
 * building them directly. Results are checked both in the server's user rows, through user(), and
 * in the user info stored on the device, read back by stored().
 */
package com.ixmenex.opal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixmenex.opal.activity.BindWeChatActivity;
import com.ixmenex.opal.activity.InvoiceInformationActivity;
import com.ixmenex.opal.activity.LoginActivity;
import com.ixmenex.opal.activity.ModifySignatureActivity;
import com.ixmenex.opal.activity.ModifyUserNameActivity;
import com.ixmenex.opal.activity.PersonInformationActivity;
import com.ixmenex.opal.activity.ProtocolActivity;
import com.ixmenex.opal.activity.RecommendationCodeActivity;
import com.ixmenex.opal.activity.ReplaceBinderActivity;
import com.ixmenex.opal.activity.SettingActivity;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.fragment.MineFragment;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import shopserver.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends ShopTest {
    /**
     * This is the phone number of the consumer every test here signs in as, the same account
     * OrdersTest uses.
     */
    private static final String C1 = "13800000000";

    /**
     * The stored user info is the JSON of a login response, so it is parsed whole and only its
     * user part is returned. Tests compare that part with the server row.
     */
    private static LoginResponseData.DataBean.SysUserVOBean stored(Activity a) {
        return new Gson().fromJson(UserUtil.userInfo(a), LoginResponseData.class).getData().getSysUserVO();
    }

    /**
     * Signs in on the mine page, taps its settings entry and returns the settings screen that the
     * tap started.
     */
    private SettingActivity setting() throws Exception {
        MineFragment mine = mine(C1);
        tap(mine.getView(), R.id.setting_layout);
        return next(mine.getActivity(), SettingActivity.class);
    }

    /** New avatar, name and signature are saved and show on the mine page after it reloads. */
    @Test
    public void editProfile() throws Exception {
        MineFragment mine = mine(C1);
        tap(mine.getView(), R.id.user_info);
        PersonInformationActivity info = next(mine.getActivity(), PersonInformationActivity.class);
        // All of these permissions are granted, so the avatar chooser goes on to the gallery
        // without stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);
        tap(info, R.id.avatar_layout);
        tap(window(R.id.tv_photo), R.id.tv_photo);
        ShadowActivity shadow = shadowOf(info);
        // The gallery pick is answered with a media content URI, after which the screen starts a
        // crop whose output file is named in EXTRA_OUTPUT.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        File out = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // An 8 by 8 JPEG is written to the crop's output file, so the crop result, which carries
        // no data, finds a real image to upload.
        try (FileOutputStream o = new FileOutputStream(out)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        // Waits until the server holds the uploaded path and the stored user info carries the same
        // avatar.
        await(() -> user(C1).str("avatar").startsWith("/profile/upload/") && stored(info).getAvatar().equals(user(C1).str("avatar")));
        tap(info, R.id.user_name_layout);
        ModifyUserNameActivity name = next(info, ModifyUserNameActivity.class);
        ((EditText) name.findViewById(R.id.user_name_edit)).setText("张小三");
        tap(name, R.id.determine);
        await(name::isFinishing);
        tap(info, R.id.signature_layout);
        ModifySignatureActivity signature = next(info, ModifySignatureActivity.class);
        ((EditText) signature.findViewById(R.id.signature_edit)).setText("每天都要开心");
        tap(signature, R.id.determine);
        await(signature::isFinishing);
        assertEquals("张小三", user(C1).str("userName"));
        // Resuming the main screen reloads the mine page. Its texts joined by line breaks should
        // then hold the new name directly followed by the new signature.
        mainScreen.pause().resume();
        assertTrue(texts(mine.getView()).contains("张小三\n每天都要开心\n"));
    }

    /** A name left empty is refused on the spot. */
    @Test
    public void emptyNameRefused() throws Exception {
        signIn(C1);
        // The screen is built directly, without an intent, after signing in.
        ModifyUserNameActivity name = Robolectric.buildActivity(ModifyUserNameActivity.class).setup().get();
        ((EditText) name.findViewById(R.id.user_name_edit)).setText("");
        tap(name, R.id.determine);
        assertEquals(name.getString(R.string.input_not_empty), ShadowToast.getTextOfLatestToast());
        // The refused name leaves the screen open.
        assertFalse(name.isFinishing());
    }

    /** A consumer's settings offer to change the inviter, not to switch entrance; privacy opens; sign-out clears the token. */
    @Test
    public void settingsAndSignOut() throws Exception {
        SettingActivity setting = setting();
        // For a consumer account the change-inviter row is shown and the switch-entrance row is
        // gone.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.replace_binder_layout).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.switch_entrance_layout).getVisibility());
        tap(setting, R.id.privacy_policy_layout);
        next(setting, ProtocolActivity.class);
        tap(setting, R.id.sign_out);
        // Sign-out leaves an empty token and starts login with FLAG_ACTIVITY_CLEAR_TASK set, so
        // the old screens are cleared.
        assertEquals("", TokenUtil.stringToken(setting));
        Intent login = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** The inviter's code shows as text and QR; a scanned code becomes the new inviter, after signing in again. */
    @Test
    public void changeInviter() throws Exception {
        SettingActivity setting = setting();
        tap(setting, R.id.replace_binder_layout);
        ReplaceBinderActivity replace = next(setting, ReplaceBinderActivity.class);
        // The current inviter's code must match both the text and the content decoded from the
        // shown QR bitmap.
        assertEquals("CK0001", ((TextView) replace.findViewById(R.id.replace_binder_numbering)).getText().toString());
        assertEquals("CK0001", qr(replace.findViewById(R.id.replace_binder_image)));
        tap(replace, R.id.scan_qr);
        Intent scan = shadowOf(replace).getNextStartedActivity();
        // The scanner's result is answered with the new code in the codedContent extra, as a scan
        // would return it.
        shadowOf(replace).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "CM0003"));
        tap(replace, R.id.replace_binder_button);
        // A successful change starts the login screen. The test waits for that start, then checks
        // the success toast.
        await(() -> shadowOf(replace).peekNextStartedActivity() != null);
        assertTrue(ShadowToast.showedToast(replace.getString(R.string.replace_binder_success)));
        assertEquals(LoginActivity.class.getName(), shadowOf(replace).getNextStartedActivity().getComponent().getClassName());
        // Signing in again reports the scanned code as the bound inviter.
        assertEquals("CM0003", signIn(C1).getData().getBindUser().getShareCode());
    }

    /** Changing to an unknown inviter is refused and keeps the screen. */
    @Test
    public void unknownInviterRefused() throws Exception {
        signIn(C1);
        ReplaceBinderActivity replace = Robolectric.buildActivity(ReplaceBinderActivity.class).setup().get();
        ((EditText) replace.findViewById(R.id.referrer_edit)).setText("ZZ9999");
        tap(replace, R.id.replace_binder_button);
        awaitToast("推荐码不存在");
        // A refused change starts no screen.
        assertEquals(null, shadowOf(replace).getNextStartedActivity());
    }

    /** An empty account or a missing SMS code is refused; a typed one is bound and kept in the stored user info. */
    @Test
    public void bindWeChat() throws Exception {
        SettingActivity setting = setting();
        tap(setting, R.id.bind_wechat_layout);
        BindWeChatActivity bind = next(setting, BindWeChatActivity.class);
        // The finally block removes the bind screen from the process-wide default EventBus even
        // when an assertion fails, so it does not stay registered into later tests.
        try {
            tap(bind, R.id.bind_wechat);
            // An empty account is refused first. With an account but no requested code, the code
            // check is refused next.
            assertEquals("微信号或商户号不能为空", ShadowToast.getTextOfLatestToast());
            ((EditText) bind.findViewById(R.id.wechat)).setText("zhangsan_wx");
            tap(bind, R.id.bind_wechat);
            assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
            // A disabled get-code button shows a code was requested. The code is then read from
            // the server's smsCode row for this phone.
            tap(bind, R.id.get_verification);
            await(() -> !bind.findViewById(R.id.get_verification).isEnabled());
            ((EditText) bind.findViewById(R.id.code_verification)).setText(server.store.first("smsCode", c -> c.str("phone").equals(C1)).str("code"));
            tap(bind, R.id.bind_wechat);
            awaitToast("绑定微信号/商户号成功");
            assertEquals("zhangsan_wx", user(C1).str("wechatAccount"));
            // The bound account is kept both on the server and in the stored user info.
            assertEquals("zhangsan_wx", stored(bind).getWechatAccount());
        } finally {
            EventBus.getDefault().unregister(bind);
        }
    }

    /** The own share code as text and as a QR code (no screen opens it). */
    @Test
    public void recommendationCode() throws Exception {
        signIn(C1);
        RecommendationCodeActivity code = Robolectric.buildActivity(RecommendationCodeActivity.class).setup().get();
        // The own share code is shown as text and encoded in the QR image.
        assertEquals("CM0001", ((TextView) code.findViewById(R.id.recommendation_code_text)).getText().toString());
        assertEquals("CM0001", qr(code.findViewById(R.id.recommendation_code_image)));
    }

    /** The invoice form shows the rows of the chosen type and head (no screen opens it). */
    @Test
    public void invoiceForm() {
        // The screen is built without signing in. Choosing a company head shows the company name
        // and email rows, a paper invoice hides the email row, and a personal head hides the
        // identifier row.
        InvoiceInformationActivity invoice = Robolectric.buildActivity(InvoiceInformationActivity.class).setup().get();
        tap(invoice, R.id.company);
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.company_name_layout).getVisibility());
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.email_layout).getVisibility());
        tap(invoice, R.id.paper_invoice);
        assertEquals(View.GONE, invoice.findViewById(R.id.email_layout).getVisibility());
        tap(invoice, R.id.personal);
        assertEquals(View.GONE, invoice.findViewById(R.id.identifier_layout).getVisibility());
    }

    /** The text of the QR code an image view shows. */
    private static String qr(ImageView view) throws Exception {
        // This assumes the view shows a BitmapDrawable. Its ARGB pixels are copied row by row,
        // with the stride equal to the width, into one array.
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // ZXing reads the luminance of the pixels and binarizes it, and the QR reader returns the
        // decoded text. When no code is found, decode throws and the test fails.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }
}

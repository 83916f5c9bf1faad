package com.ixmenex.opal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixmenex.opal.activity.MainActivity;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import shopserver.Row;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh stand-in shop server per test, with the app's server setting pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    protected ShopServer server;
    protected ActivityController<MainActivity> mainScreen;

    @Before
    public void startServer() throws IOException {
        server = new ShopServer(0);
        System.setProperty("opal.server", server.url());
    }

    @After
    public void stopServer() throws ReflectiveOperationException {
        // Runs what is due, e.g. ButterKnife's re-enabling of clicks, whose flag is static across tests.
        shadowOf(Looper.getMainLooper()).idle();
        if (mainScreen != null) mainScreen.pause().stop().destroy();
        server.stop();
        // A fresh EventBus for the next test: screens left open here must not answer its events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper (where the app's HTTP callbacks arrive) until the condition holds. */
    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for the app");
    }

    /** Signs in through the server's own paths and stores token and user info where LoginActivity keeps them. */
    protected LoginResponseData signIn(String phone) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("code", post("/api/register/sendVerifyCode", body).getAsJsonObject("data").get("code").getAsString());
        LoginResponseData login = new Gson().fromJson(post("/api/register/appUserLogin", body), LoginResponseData.class);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("tokenStorage", Context.MODE_PRIVATE).edit().putString("token", login.getData().getToken()).commit();
        app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("userInfo", new Gson().toJson(login)).commit();
        return login;
    }

    /** Posts to the server as the signed-in user, if any. */
    protected JsonObject post(String path, JsonObject body) throws IOException {
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("tokenStorage", Context.MODE_PRIVATE).getString("token", "");
        Request request = new Request.Builder().url(server.url() + path).header("token", token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** The texts a user sees in a view tree, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The top-most window (activity, popup or dialog) that holds a view of this id. */
    protected static View window(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = windows.getRootView(names[i]);
            if (root.findViewById(id) != null) return root;
        }
        throw new AssertionError("no window shows " + RuntimeEnvironment.getApplication().getResources().getResourceName(id));
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Clicks the view once clicks are enabled again (ButterKnife's listeners take one click per looper turn). */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the first view in a view tree that shows exactly this text, once it shows. */
    protected static void clickText(View view, String text) {
        await(() -> find(view, text) != null);
        tap(find(view, text));
    }

    protected static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View v = find(((ViewGroup) view).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** Signs in, starts the main screen (kept in mainScreen) and opens its last tab, the mine page. */
    protected MineFragment mine(String phone) throws IOException {
        signIn(phone);
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        TabLayout tabs = mainScreen.get().findViewById(R.id.tab_layout);
        await(() -> tabs.getTabCount() > 0);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        for (Fragment f : mainScreen.get().getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) return (MineFragment) f;
        throw new AssertionError("no mine tab");
    }

    /** Taps the view of this id and lets the main looper run (a ButterKnife tap blocks all taps until it does). */
    protected static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    /** Creates the screen the activity started last, which must be of the given class. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Drags a pull-to-refresh layout by its height times dir (1 pulls down to refresh, -1 pulls up to load more) and lets go. */
    protected static void pull(View layout, int dir) {
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f, dy = dir * layout.getHeight();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            long t = SystemClock.uptimeMillis();
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], x, y + (i == 0 ? 0 : i == 1 ? dy / 2 : dy), 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stored user of this phone number. */
    protected Row user(String phone) {
        return server.store.first("user", u -> u.str("phonenumber").equals(phone));
    }

    /** The laid-out row of a list at this position, once it shows. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Raises the quantity in the open spec popup (the window holding this button) by two, closes it and opens it again by the opener; returns the quantity it shows then. */
    protected static int reopenSpecification(int button, View opener) {
        View popup = window(button);
        tap(popup.findViewById(R.id.specification_add));
        tap(popup.findViewById(R.id.specification_add));
        tap(popup.findViewById(R.id.specification_close_image));
        tap(opener);
        return Integer.parseInt(((TextView) window(button).findViewById(R.id.specification_number)).getText().toString());
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}

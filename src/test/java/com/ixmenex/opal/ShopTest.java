package com.ixmenex.opal;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixmenex.opal.bean.LoginResponseData;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import shopserver.ShopServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh stand-in shop server per test, with the app's server setting pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    protected ShopServer server;

    @Before
    public void startServer() throws IOException {
        server = new ShopServer(0);
        System.setProperty("opal.server", server.url());
    }

    @After
    public void stopServer() {
        // ButterKnife takes no click until the main looper has run once after the last one.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        EventBus.getDefault().removeAllStickyEvents();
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

    private JsonObject post(String path, JsonObject body) throws IOException {
        Request request = new Request.Builder().url(server.url() + path)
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
}

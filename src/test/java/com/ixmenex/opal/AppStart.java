/*
 * Walks the app's startup as a user would see it. The launcher activity is built and resumed, and
 * the main looper is advanced in steps while real time passes as well. Each activity that the
 * current top starts becomes the new top. Afterwards every visible window root is drawn onto one
 * bitmap and its texts are gathered, so dialogs and popups appear along with the activity.
 */
package com.ixmenex.opal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the stand-in shop server, lets Robolectric create MyApplication and launch the
 * manifest's launcher activity, runs the main looper a while, following the screens the app opens, then prints the
 * visible texts of the screen it lands on and writes a PNG of it to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ShopTest {
    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity top = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // 60 rounds of 50 ms real sleep and 100 ms looper time give about 3 s of wall time and 6 s
        // of scheduled work, so both background threads and delayed posts can finish.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Takes one started activity per round; earlier tops are left running, not destroyed.
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        View decor = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White goes down first, since transparent areas would otherwise come out empty in the
        // PNG.
        canvas.drawColor(Color.WHITE);
        StringBuilder texts = new StringBuilder();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root.getVisibility() != View.VISIBLE) continue;
            texts.append(texts(root));
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            // Both centre gravity bits must be set; every other window, the activity's own
            // included, is drawn from the top-left corner.
            boolean centred = root != decor && (params.gravity & Gravity.CENTER) == Gravity.CENTER;
            canvas.save();
            canvas.translate(centred ? (decor.getWidth() - root.getWidth()) / 2f : 0, centred ? (decor.getHeight() - root.getHeight()) / 2f : 0);
            root.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory, whose target folder must already exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + top.getClass().getName() + "\n" + texts + "PNG: " + png.getAbsolutePath());
    }
}

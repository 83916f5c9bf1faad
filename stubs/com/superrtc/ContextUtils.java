// Stand-in for com.superrtc.ContextUtils (chat SDK): the application context of this process, never null.
package com.superrtc;

import android.content.Context;

public class ContextUtils {
    public static Context getApplicationContext() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return app;
        } catch (ReflectiveOperationException ignored) {
        }
        throw new IllegalStateException("no application yet");
    }
}

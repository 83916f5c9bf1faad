// Stand-in for com.hyphenate.helpdesk.easeui.util.IntentBuilder (helpdesk UI kit): the Intent that opens a chat screen.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IntentBuilder {
    private final Context context;
    private final Intent intent = new Intent();

    public IntentBuilder(Context context) { this.context = context; }

    public IntentBuilder setTargetClass(Class<?> target) {
        intent.setClass(context, target);
        return this;
    }

    public IntentBuilder setServiceIMNumber(String number) {
        intent.putExtra("im_number", number);
        return this;
    }

    public IntentBuilder setShowUserNick(boolean show) {
        intent.putExtra("show_nick", show);
        return this;
    }

    public IntentBuilder setBundle(Bundle bundle) {
        intent.putExtra("bundle", bundle);
        return this;
    }

    public Intent build() { return intent; }
}

// Stand-in for com.hyphenate.helpdesk.callback.Callback (helpdesk chat SDK): result of an account call.
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}

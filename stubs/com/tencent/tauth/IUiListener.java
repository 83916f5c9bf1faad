// Stand-in for com.tencent.tauth.IUiListener (QQ SDK): the result listener of the QQ calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}

// Stand-in for com.hyphenate.chat.ChatClient (helpdesk chat SDK). There is no chat server here: no one is ever
// logged in, and account calls fail as with an unreachable network (code 2).
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();

    public static ChatClient getInstance() { return INSTANCE; }

    public boolean isLoggedInBefore() { return false; }

    public void createAccount(String user, String pwd, Callback callback) { callback.onError(2, "chat service unreachable"); }

    public void login(String user, String pwd, Callback callback) { callback.onError(2, "chat service unreachable"); }
}

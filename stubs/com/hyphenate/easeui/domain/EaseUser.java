// Stand-in for com.hyphenate.easeui.domain.EaseUser (chat UI kit): a chat user known by its user name.
package com.hyphenate.easeui.domain;

public class EaseUser {
    protected final String username;

    public EaseUser(String username) { this.username = username; }
}

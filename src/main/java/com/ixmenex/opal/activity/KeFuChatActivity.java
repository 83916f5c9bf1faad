package com.ixmenex.opal.activity;

import android.os.Bundle;

import com.hyphenate.helpdesk.easeui.ui.ChatFragment;

/**
 * Customer-service chat: hosts the chat kit's fragment, which reads the service number and the
 * bundle that IntentBuilder put into the intent.
 */
public class KeFuChatActivity extends DemoBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ChatFragment chatFragment = new ChatFragment();
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, chatFragment).commit();
        }
    }
}

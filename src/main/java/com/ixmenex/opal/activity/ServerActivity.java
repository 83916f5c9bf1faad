package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;

/**
 * Customer-service page (Mine › service). Online service signs in to the chat service and opens
 * the chat.
 */
public class ServerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        ButterKnife.bind(this);
        findViewById(R.id.online_service).setOnClickListener(v -> startActivity(new Intent(this, HuanXinLoginActivity.class)));
    }

    public void onReturn() {
        finish();
    }
}

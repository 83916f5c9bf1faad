package com.ixmenex.opal.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the customer-service chat screens (chat sign-in and the chat itself).
 */
public class DemoBaseActivity extends FragmentActivity {
}

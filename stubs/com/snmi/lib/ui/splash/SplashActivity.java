package com.snmi.lib.ui.splash;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the maker's splash screen (its SDK is not served): runs initCode(), then
 * gotoMain(), then closes. It shows no splash ad.
 */
public abstract class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCode();
        gotoMain();
        finish();
    }

    protected abstract void initCode();

    protected abstract void gotoMain();
}

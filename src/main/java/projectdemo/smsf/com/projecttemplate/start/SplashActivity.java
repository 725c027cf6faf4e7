/*
 * Welcome screen that reuses an inherited splash flow, adding no setup and opening HomeActivity
 * when gotoMain is called.
 */
package projectdemo.smsf.com.projecttemplate.start;

import android.content.Intent;

import projectdemo.smsf.com.projecttemplate.ui.activity.HomeActivity;

/**
 * 欢迎界面
 */
public class SplashActivity extends com.snmi.lib.ui.splash.SplashActivity {


    @Override
    protected void initCode() {

    }

    @Override
    protected void gotoMain() {
        // Only starts HomeActivity; this method does not finish the splash itself.
        startActivity(new Intent(this,HomeActivity.class));
    }
}

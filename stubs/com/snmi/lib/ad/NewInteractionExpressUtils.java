package com.snmi.lib.ad;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the maker's interstitial ads (an ad service): shows no ad, only logs the call.
 */
public class NewInteractionExpressUtils {

    public static void showExpressAdByDay(Activity activity, long interval) {
        Log.i("NewInteractionExpress", activity.getClass().getSimpleName() + ", interval " + interval);
    }
}

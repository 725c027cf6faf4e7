package com.snmi.lib.ui.splash;

/**
 * Stand-in for the maker's ad constants: the least time, in milliseconds, between two
 * interstitials, while the app is in review and after.
 */
public class ADConstant {
    public static final long AD_AUDITING_DURATION = 24 * 60 * 60 * 1000L;
    public static final long AD_MIN_DURATION = 60 * 1000L;
}

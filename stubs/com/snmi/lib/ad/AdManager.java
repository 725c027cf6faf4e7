package com.snmi.lib.ad;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the maker's ad manager. Nothing is bought here, so the app is not ad-free; only a
 * test may say otherwise.
 */
public class AdManager {
    private static boolean adFree = false;

    public static boolean isAdFree() {
        return adFree;
    }

    /**
     * For tests only.
     */
    public static void setAdFree(boolean free) {
        adFree = free;
    }

    /**
     * Whether now is past a time written like "2025年10月21日11时"; false when it can't be read.
     */
    public static boolean isOverAuditTime(String time) {
        try {
            return new Date().after(new SimpleDateFormat("yyyy年MM月dd日HH时", Locale.CHINA).parse(time));
        } catch (ParseException e) {
            return false;
        }
    }
}

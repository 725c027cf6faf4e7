/*
 * Window helpers for the status bar: its colour, transparency with content drawn under it, its
 * height, and full screen.
 */
package projectdemo.smsf.com.projecttemplate.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * Lays the content under a transparent status bar; isDarkFont asks for dark status-bar icons.
     */
    public static void transparentStatusBar(Activity activity, boolean isDarkFont) {
        Window window = activity.getWindow();
        // Without this flag the window ignores setStatusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // setSystemUiVisibility replaces all flags at once, so other system UI flags set earlier
        // on this decor view are cleared.
        window.getDecorView().setSystemUiVisibility(isDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }

    /**
     * The status bar's height in pixels.
     */
    public static int getStatusBarH(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform has no such dimen, and getDimensionPixelSize
        // then throws Resources.NotFoundException.
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    public static void setStatuBar(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * Enters full screen when isFull, else leaves it.
     */
    public static void full(boolean isFull, Activity activity) {
        if (isFull) {
            // FLAG_FULLSCREEN hides the status bar itself, unlike the layout flags above, which
            // only draw content under it.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}

/*
 * Decides at call time whether the banner slot shows; nothing is loaded here, only visibility and
 * the close action are set.
 */
package projectdemo.smsf.com.projecttemplate.utils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.snmi.lib.ad.AdManager;

public class AdUtils {

    /**
     * Shows the banner slot with its close button, or hides both when the app is ad-free.
     */
    public static void showBannerAd(Activity activity, String screenName, FrameLayout container, ImageView close) {
        if (AdManager.isAdFree()) {
            container.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        close.setVisibility(View.VISIBLE);
        // The close tap hides only the container; the close view keeps the visibility set above.
        close.setOnClickListener(v -> container.setVisibility(View.GONE));
    }
}

/*
 * Two small image helpers: one puts a file into a view with rounded corners, the other turns a uri
 * into a file path through utilcodex.
 */
package projectdemo.smsf.com.projecttemplate.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

public class ImageUtils {

    /**
     * Shows the image file with its corners rounded by corner pixels. An empty or missing path
     * leaves the view as it is.
     */
    public static void setImageRoundCorner(Context context, String path, ImageView imageView, int corner) {
        // A stored path whose file has since been deleted returns here quietly instead of failing
        // to decode.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        // The factory decodes the file itself; the radius is in pixels, so 50 means 50 px, not dp.
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), path);
        drawable.setCornerRadius(corner);
        imageView.setImageDrawable(drawable);
    }

    /**
     * The file path behind a file or content uri, or null when there is none.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        File file = UriUtils.uri2File(uri);
        return file == null ? null : file.getAbsolutePath();
    }
}

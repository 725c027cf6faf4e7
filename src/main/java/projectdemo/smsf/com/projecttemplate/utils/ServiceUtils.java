/*
 * Starts the system's crop-and-set-wallpaper flow for a local image file.
 */
package projectdemo.smsf.com.projecttemplate.utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

public class ServiceUtils {

    /**
     * Hands the image file to the system's set-wallpaper screen, through the file provider of
     * authority.
     */
    public static void setWallpaper(Context context, String path, String authority) {
        // getUriForFile throws IllegalArgumentException when no path of that authority's provider
        // covers the file; the read grant lets the wallpaper screen open the uri.
        Intent intent = new Intent(WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER,
                FileProvider.getUriForFile(context, authority, new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}

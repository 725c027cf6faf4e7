/*
 * Renders a view to a JPEG in a shared pictures folder and computes where such files go; saveView
 * writes at the path getSharePath gives, so the two always agree.
 */
package projectdemo.smsf.com.projecttemplate.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PhotoUtils {
    /**
     * The album, a folder of the device's pictures folder.
     */
    private static final String ALBUM = "ipaper";

    /**
     * Draws the view into a JPEG at getSharePath(ALBUM, name); with scan, the gallery is told of
     * it.
     */
    public static void saveView(Context context, View view, String name, boolean scan) throws IOException {
        // The view must already be measured and laid out: a width or height of 0 makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(getSharePath(ALBUM, name));
        // Creates the album folder on the first save; an existing file of the same name is
        // overwritten.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        if (scan) {
            // The scan runs in the background with no callback, so the gallery may list the file a
            // little later.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        }
    }

    /**
     * Where saveView writes the image of that name in that folder of the pictures folder.
     */
    public static String getSharePath(String folder, String name) {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Example: folder ipaper and name x give <pictures>/ipaper/x.jpg.
        return new File(new File(pictures, folder), name + ".jpg").getAbsolutePath();
    }
}

package projectdemo.smsf.com.projecttemplate.utils;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

public class ShareUtils {

    /**
     * Opens a share chooser for the image file.
     */
    public static void shareImage(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // file2Uri gives a uri through utilcodex's file provider, which the read grant lets the
        // receiving app open.
        intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享壁纸"));
    }
}

/*
 * Gives the tests one fixed storage folder in the JVM's temp directory and a freshly emptied
 * pictures folder inside it on each call.
 */
package projectdemo.smsf.com.projecttemplate;

import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * The device's shared storage, with the pictures folder in it as on a device. FileProvider keeps
 * the roots it first resolved for the whole run, so every test uses this one folder.
 */
final class SharedStorage {
    private static final File STORAGE = new File(System.getProperty("java.io.tmpdir"), "projecttemplate-storage");

    /**
     * Points the shared storage here and returns its emptied pictures folder.
     */
    static File pictures() {
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        // Both roots point at the same folder, so the public pictures folder is STORAGE/Pictures.
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE.toPath());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        delete(pictures);
        pictures.mkdirs();
        return pictures;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        // listFiles returns null for plain files and missing paths, which counts here as no
        // children, so a missing folder is no error.
        for (File child : children == null ? new File[0] : children) {
            delete(child);
        }
        file.delete();
    }
}

/*
 * Checks the home screen's three output actions under Robolectric: each renders the wallpaper to
 * exactly one JPEG in the album folder, then shares it, hands it to the wallpaper screen or
 * announces it with a toast. The permission test drives onRequestPermissionsResult directly
 * instead of a system dialog.
 */
package projectdemo.smsf.com.projecttemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import projectdemo.smsf.com.projecttemplate.ui.activity.HomeActivity;

/**
 * Share, set as wallpaper and save to album, with the storage permission's dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class OutputTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private File album;
    private HomeActivity home;

    @Before
    public void openHome() {
        // ipaper is PhotoUtils.ALBUM; pictures() empties the folder first, so savedFile can expect
        // one file.
        album = new File(SharedStorage.pictures(), "ipaper");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private File savedFile() {
        File[] files = album.listFiles();
        // Exactly one file, so each action renders once.
        assertEquals(1, files.length);
        return files[0];
    }

    @Test
    public void shareRendersTheWallpaperAndOffersIt() {
        // No permission is granted here, yet sharing still renders and sends the file.
        home.findViewById(R.id.tv_tool_center_3).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The utilcodex provider authority comes from UriUtils.file2Uri in ShareUtils.
        assertEquals(home.getPackageName() + ".utilcode.fileprovider", stream.getAuthority());
        assertEquals(savedFile().getName(), stream.getLastPathSegment());
        assertTrue(savedFile().length() > 0);
    }

    @Test
    public void saveWritesTheAlbumAndToasts() {
        shadowOf(home.getApplication()).grantPermissions(STORAGE);
        home.findViewById(R.id.tv_tool_center_5).performClick();
        // The home screen names its saves with a _paper suffix, and getSharePath adds .jpg.
        assertTrue(savedFile().getName().endsWith("_paper.jpg"));
        assertEquals("图片已保存到相册ipaper中！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setAsWallpaperHandsTheFileToTheSystem() {
        shadowOf(home.getApplication()).grantPermissions(STORAGE);
        home.findViewById(R.id.tv_tool_center_4).performClick();
        Intent wallpaper = shadowOf(home).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER, wallpaper.getAction());
        // The wallpaper path uses the app's own provider authority, not the utilcodex one used for
        // sharing.
        assertEquals("com.smsf.iwallpaper.fileProvider", wallpaper.getData().getAuthority());
        assertEquals(savedFile().getName(), wallpaper.getData().getLastPathSegment());
    }

    @Test
    public void withoutPermissionTheDialogAsksAndOnlyAGrantRunsTheAction() {
        home.findViewById(R.id.tv_tool_center_5).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // listFiles returns null because the album folder does not exist until a save creates it.
        assertNull(album.listFiles());

        // Request code 100 with one permission denied must not run the action.
        home.onRequestPermissionsResult(100, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNull(album.listFiles());
        home.onRequestPermissionsResult(100, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Only when both are granted does the pending save run, leaving one file.
        savedFile();
    }
}

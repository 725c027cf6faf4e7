/*
 * Drives HomeActivity under Robolectric through its image flows: picking a main image through the
 * picker and crop screens, picking and blurring a background, and choosing shades. Each test
 * starts from an emptied shared pictures folder and writes its own small PNGs there for the picker
 * to find. Robolectric does not route results between activities, so each child screen's result is
 * handed back to the home screen by hand.
 */
package projectdemo.smsf.com.projecttemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.snmi.login.ui.imagePicker.ImagePickerActivity;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import projectdemo.smsf.com.projecttemplate.ui.activity.HomeActivity;
import projectdemo.smsf.com.projecttemplate.ui.activity.MainImageShadeListActivity;
import projectdemo.smsf.com.projecttemplate.ui.activity.StatusBarShadeListActivity;

/**
 * The main image, the background image and the two shade lists.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagesTest {
    private File pictures;
    private HomeActivity home;
    private ShadowActivity shadowHome;

    @Before
    public void openHome() {
        // Storage is redirected and emptied before HomeActivity is built, so the picker only sees
        // pictures this test writes.
        pictures = SharedStorage.pictures();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowHome = shadowOf(home);
    }

    private static File writeImage(File file) throws IOException {
        file.getParentFile().mkdirs();
        // 40 x 20 px; the width is checked later to prove which file ended up shown.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Opens the picker HomeActivity started, taps its first picture and hands the result back.
     */
    private void pickFirstPicture() {
        Intent pickerIntent = shadowHome.getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), pickerIntent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup().get();
        // These indexes follow the picker's own view tree and break if its layout changes.
        ViewGroup list = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup items = (ViewGroup) list.getChildAt(0);
        items.getChildAt(1).performClick();
        // receiveResult calls the home screen's onActivityResult with whatever the picker set
        // before finishing.
        shadowHome.receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void mainImageIsPickedCroppedAndRounded() throws IOException {
        File picture = writeImage(new File(pictures, "a.png"));
        // No permission is granted yet, so the tap only shows the dialog and starts nothing.
        home.findViewById(R.id.tv_tool_center_1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(null, shadowHome.getNextStartedActivity());
        dialog.dismiss();

        // After both permissions are granted, the same tap goes straight to the picker.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        home.findViewById(R.id.tv_tool_center_1).performClick();
        pickFirstPicture();

        Intent crop = shadowHome.getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // 600 by 300 matches the main image's default size asserted in StartTest.
        assertEquals(600, crop.getIntExtra("aspect_x", 0));
        assertEquals(300, crop.getIntExtra("aspect_y", 0));
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop screen never runs here, so the cropped file is written at the requested output
        // by hand.
        writeImage(new File(output.getPath()));
        shadowHome.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));

        RoundedBitmapDrawable shown = (RoundedBitmapDrawable) ((ImageView) home.findViewById(R.id.iv_image_center)).getDrawable();
        // 50 is the template's corner radius; width 40 shows the drawable came from the file
        // written above.
        assertEquals(50f, shown.getCornerRadius(), 0f);
        assertEquals(40, shown.getBitmap().getWidth());
    }

    /**
     * The shadow lets setImageURI decode the picked content uri under Robolectric.
     */
    @Test
    @Config(shadows = ShadowImageViewUri.class)
    public void backgroundImageIsPickedThenBlurred() throws IOException {
        writeImage(new File(pictures, "b.png"));
        home.findViewById(R.id.tv_tool_center).performClick();
        home.findViewById(R.id.tv_tool_center_2).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_colorOrPic).getVisibility());
        // Unlike the main image, this path starts the picker with no permission granted.
        home.findViewById(R.id.iv_add).performClick();
        pickFirstPicture();

        ImageView root = home.findViewById(R.id.iv_root);
        Drawable picked = root.getDrawable();
        assertNotNull(picked);
        home.findViewById(R.id.tv_tool_left).performClick();
        home.findViewById(R.id.tv_tool_left_5).performClick();
        SeekBar seekBar = home.findViewById(R.id.sb_tool);
        // setProgress alone reports fromUser false; the start-tracking call comes first, as in a
        // real drag.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStartTrackingTouch(seekBar);
        seekBar.setProgress(80);
        // Idling lets any delayed main-looper work from the bar change run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A new drawable object means the blurred bitmap replaced the picked one.
        assertNotSame(picked, root.getDrawable());
    }

    @Test
    public void shadeListsShowOrHideTheirShade() {
        home.findViewById(R.id.tv_tool_right_1).performClick();
        Intent mainList = shadowHome.getNextStartedActivity();
        Activity list = Robolectric.buildActivity(MainImageShadeListActivity.class, mainList).setup().get();
        ((ViewGroup) list.findViewById(R.id.ll_shade)).getChildAt(1).performClick();
        // Child 1, tapped above, is the first shade, since child 0 is the none entry.
        shadowHome.receiveResult(mainList, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        View mainShade = home.findViewById(R.id.iv_shade_main);
        assertEquals(View.VISIBLE, mainShade.getVisibility());
        assertEquals(R.mipmap.shade_back_1, shadowOf(mainShade.getBackground()).getCreatedFromResId());

        home.findViewById(R.id.tv_tool_right_2).performClick();
        Intent statusList = shadowHome.getNextStartedActivity();
        list = Robolectric.buildActivity(StatusBarShadeListActivity.class, statusList).setup().get();
        ((ViewGroup) list.findViewById(R.id.ll_shade)).getChildAt(0).performClick();
        // Child 0, tapped above, is none, which sends 0 as the id and hides the status shade.
        shadowHome.receiveResult(statusList, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(View.GONE, home.findViewById(R.id.iv_shade_status).getVisibility());
    }
}

/*
 * Checks the app's start and how templates reach the home screen under Robolectric: the splash
 * screen hands over to HomeActivity with default template values, DBUtils stores templates and
 * finds the newest checked one, and an EventBus string event applies a stored template to an open
 * home screen.
 */
package projectdemo.smsf.com.projecttemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import projectdemo.smsf.com.projecttemplate.bean.TempBean;
import projectdemo.smsf.com.projecttemplate.db.DBUtils;
import projectdemo.smsf.com.projecttemplate.start.SplashActivity;
import projectdemo.smsf.com.projecttemplate.ui.activity.HomeActivity;

/**
 * The start, the templates store and the template event.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The main image sits in a RelativeLayout, so its top margin is the vertical position the
     * margin tool changes.
     */
    private static int topMargin(HomeActivity home) {
        ImageView main = home.findViewById(R.id.iv_image_center);
        return ((RelativeLayout.LayoutParams) main.getLayoutParams()).topMargin;
    }

    @Test
    public void splashOpensHomeWithTheDefaultTemplate() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());

        // Home is started from the splash screen's own intent, so any extras it carries reach
        // HomeActivity.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        System.out.println("Screen up: " + home.getClass().getSimpleName());
        // Two seconds of main-looper time let delayed setup on the home screen run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ImageView main = home.findViewById(R.id.iv_image_center);
        // 120 px, then written back by the margin tool's bar at 6 x 19.2.
        assertEquals(115, topMargin(home));
        // Defaults: a 600 x 300 px main image with corner radius 50.
        assertEquals(600, main.getLayoutParams().width);
        assertEquals(300, main.getLayoutParams().height);
        assertEquals(50f, ((GradientDrawable) main.getBackground()).getCornerRadius(), 0f);
        assertEquals(6, ((SeekBar) home.findViewById(R.id.sb_tool)).getProgress());
        int theme1 = home.getResources().getColor(R.color.theme1);
        // The status colour is applied both to the in-layout bar view and to the window's real
        // status bar.
        assertEquals(theme1, ((ColorDrawable) home.findViewById(R.id.rl_statusbar).getBackground()).getColor());
        assertEquals(theme1, home.getWindow().getStatusBarColor());
        assertEquals(R.mipmap.shade_back_1, shadowOf(home.findViewById(R.id.iv_shade_main).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.shade_status_7, shadowOf(home.findViewById(R.id.iv_shade_status).getBackground()).getCreatedFromResId());
    }

    @Test
    public void templatesStoreReturnsTheNewestChecked() {
        assertNull(DBUtils.getcheckedTempBean());
        TempBean plain = new TempBean();
        plain.setName("plain");
        DBUtils.insertTempBean(plain);
        // An unchecked row alone still leaves no checked template.
        assertNull(DBUtils.getcheckedTempBean());

        TempBean older = new TempBean();
        older.setName("older");
        older.setChecked(true);
        DBUtils.insertTempBean(older);
        // Robolectric's paused clock moves only when told; this sleep advances it 10 ms, so the
        // two checked rows differ in time.
        SystemClock.sleep(10);
        TempBean newer = new TempBean();
        newer.setName("newer");
        newer.setChecked(true);
        newer.setStatusColor(0xFF123456);
        DBUtils.insertTempBean(newer);

        // getAllTempBeans counts the unchecked row too.
        assertEquals(3, DBUtils.getAllTempBeans().size());
        TempBean checked = DBUtils.getcheckedTempBean();
        assertEquals("newer", checked.getName());
        // The status colour survives the round trip, so getcheckedTempBean returns the stored
        // fields, not only the name.
        assertEquals(0xFF123456, checked.getStatusColor());
    }

    @Test
    public void templateEventAppliesTheStoredTemplateAtItsPosition() throws IOException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((SeekBar) home.findViewById(R.id.sb_tool)).setProgress(50);
        // Progress 50 gives 50 x 19.2 = 960 px.
        assertEquals(960, topMargin(home));

        EventBus.getDefault().post("temp0");
        // With no template stored, the event leaves the screen as it was.
        assertEquals(960, topMargin(home));

        TempBean stored = new TempBean();
        stored.setMarginTop(480);
        stored.setStatusColor(0xFF123456);
        // A real PNG is written because ImageUtils.setImageRoundCorner skips paths whose file does
        // not exist.
        File mainImage = new File(home.getCacheDir(), "main.png");
        try (OutputStream out = new FileOutputStream(mainImage)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        stored.setMainImagePath(mainImage.getAbsolutePath());
        DBUtils.insertTempBean(stored);
        EventBus.getDefault().post("temp0");
        // The stored 480 replaces the 960 set by the bar.
        assertEquals(480, topMargin(home));
        assertEquals(0xFF123456, ((ColorDrawable) home.findViewById(R.id.rl_statusbar).getBackground()).getColor());
        // The image path is shown through ImageUtils as a RoundedBitmapDrawable.
        assertTrue(((ImageView) home.findViewById(R.id.iv_image_center)).getDrawable() instanceof RoundedBitmapDrawable);

        // Edits work on the screen's own copy, so the event brings back the stored template.
        ((SeekBar) home.findViewById(R.id.sb_tool)).setProgress(50);
        EventBus.getDefault().post("temp0");
        assertEquals(480, topMargin(home));
    }
}

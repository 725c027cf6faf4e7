/*
 * Tests the banner slot and recommend strip on the home screen and how the settings screen changes
 * them. Settings travel through SharedPreferences, so each test clears them first and lets
 * HomeActivity's onResume read them after the settings screen closes; AdManager's ad-free flag is
 * static and is reset after each test.
 */
package projectdemo.smsf.com.projecttemplate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.snmi.lib.ad.AdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import projectdemo.smsf.com.projecttemplate.ui.activity.HomeActivity;
import projectdemo.smsf.com.projecttemplate.ui.activity.SettingActivity;

/**
 * The banner slot, the recommend strip and the settings that remove it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void openHome() {
        // utilcodex keeps its preferences object for the whole run.
        SPStaticUtils.clear();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    @After
    public void notAdFree() {
        // Otherwise an ad-free test would leave the banner hidden for the tests that run after it.
        AdManager.setAdFree(false);
    }

    private int visibility(int id) {
        return home.findViewById(id).getVisibility();
    }

    /**
     * Opens the settings from the home screen, taps one switch and comes back.
     */
    private void toggleInSettings(int switchId) {
        home.findViewById(R.id.iv_setting).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        // Pausing home mirrors leaving it, so the resume below rereads the stored settings.
        controller.pause();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        setting.findViewById(switchId).performClick();
        // Back only finishes; the values were already written when the switch changed.
        setting.findViewById(R.id.tv_back).performClick();
        assertEquals(true, setting.isFinishing());
        controller.resume();
    }

    @Test
    public void bannerAndRecommendStripShowAndClose() {
        assertEquals(View.VISIBLE, visibility(R.id.fl_ad));
        home.findViewById(R.id.iv_close).performClick();
        assertEquals(View.GONE, visibility(R.id.fl_ad));

        assertEquals(View.VISIBLE, visibility(R.id.ll_recommend));
        home.findViewById(R.id.iv_recommend).performClick();
        assertEquals(View.GONE, visibility(R.id.ll_recommend));
    }

    @Test
    public void adFreeHidesTheBanner() {
        AdManager.setAdFree(true);
        // Pause then resume repeats the home screen's resume work under the new flag, hiding both
        // banner views.
        controller.pause().resume();
        assertEquals(View.GONE, visibility(R.id.fl_ad));
        assertEquals(View.GONE, visibility(R.id.iv_close));
    }

    @Test
    public void removingRecommendationsInSettingsHidesTheStrip() {
        toggleInSettings(R.id.sw_recommend);
        // Switching remove-recommendations on stores isRecommend true, which hides the strip.
        assertEquals(View.GONE, visibility(R.id.ll_recommend));
    }

    @Test
    public void turningPersonalisedContentOffHidesTheStrip() {
        // Opening settings turns the unset switch on; the tap turns it off and stores 1, hiding
        // the strip.
        toggleInSettings(R.id.sw_individuation);
        assertEquals(View.GONE, visibility(R.id.ll_recommend));
        // A second tap stores 0 again and the strip comes back.
        toggleInSettings(R.id.sw_individuation);
        assertEquals(View.VISIBLE, visibility(R.id.ll_recommend));
    }
}

/*
 * Robolectric tests that open HomeActivity, act on its views by id, and check visibility, the
 * centre image's layout params, window flags and colours against fixed expected values. openHome
 * builds a fresh activity and looks up the shared bar and image before every test. The click,
 * visibility and drag helpers all look views up on that activity by id. The tests cover which tool
 * row each tab shows, that each left tool keeps its own bar value, the bar's limits, the
 * background tap that toggles the preview, and what the colour wheel paints.
 */
package projectdemo.smsf.com.projecttemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import projectdemo.smsf.com.projecttemplate.ui.activity.HomeActivity;

/**
 * The home screen's tabs, size tools, preview and colour wheel.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * Set again for every test by openHome, so no state carries over between tests.
     */
    private HomeActivity home;
    private SeekBar seekBar;
    private ImageView mainImage;

    @Before
    public void openHome() {
        // setup() takes the activity through create, start and resume, so the views exist and
        // their listeners are attached before the lookups below.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        seekBar = home.findViewById(R.id.sb_tool);
        mainImage = home.findViewById(R.id.iv_image_center);
    }

    private void click(int id) {
        // performClick runs the view's click listener right away, so the asserts that follow see
        // its effect; an id missing from the layout fails here with a NullPointerException.
        home.findViewById(id).performClick();
    }

    private int visibility(int id) {
        return home.findViewById(id).getVisibility();
    }

    /**
     * A user's drag on the bar.
     */
    private void drag(int progress) {
        // A plain setProgress reports fromUser as false, so starting a touch on the activity's own
        // listener first is what makes the change look like a user drag.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStartTrackingTouch(seekBar);
        seekBar.setProgress(progress);
        // Advances the main looper's clock two seconds, so any work the listener posted with a
        // delay has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void tabsShowTheirRowAndOnlyTheLeftOneTheBar() {
        click(R.id.tv_tool_center);
        assertEquals(View.VISIBLE, visibility(R.id.ll_tool_center));
        assertEquals(View.GONE, visibility(R.id.ll_tool_left));
        assertEquals(View.GONE, visibility(R.id.ll_sb_tool));
        // The selected tab is expected to take this colour.
        int selected = home.getResources().getColor(R.color.color_home_bottom_text);
        assertEquals(selected, ((TextView) home.findViewById(R.id.tv_tool_center)).getCurrentTextColor());

        click(R.id.tv_tool_right);
        assertEquals(View.VISIBLE, visibility(R.id.ll_tool_right));
        assertEquals(View.GONE, visibility(R.id.ll_tool_center));

        click(R.id.tv_tool_left);
        assertEquals(View.VISIBLE, visibility(R.id.ll_tool_left));
        assertEquals(View.GONE, visibility(R.id.ll_tool_right));
        // Only the left tab brings back the bar row.
        assertEquals(View.VISIBLE, visibility(R.id.ll_sb_tool));
    }

    @Test
    public void leftToolsMoveTheirOwnValue() {
        // No tool has been chosen yet, so this moves the default one: 50 gives 960 here and 100
        // gives 1920 in the next test, two points on 19.2 per step.
        seekBar.setProgress(50);
        assertEquals(960, ((RelativeLayout.LayoutParams) mainImage.getLayoutParams()).topMargin);

        // Choosing a left tool loads that tool's own value into the bar (55, not the 50 just set),
        // and the image width is expected to read 600 at that value.
        click(R.id.tv_tool_left_3);
        assertEquals(55, seekBar.getProgress());
        assertEquals(600, mainImage.getLayoutParams().width);
        // One step on this tool adds 4 to the width (600 to 604), while the default tool's 960
        // margin is left as it was.
        click(R.id.tv_sb_add);
        assertEquals(604, mainImage.getLayoutParams().width);
        assertEquals(960, ((RelativeLayout.LayoutParams) mainImage.getLayoutParams()).topMargin);

        click(R.id.tv_tool_left_4);
        click(R.id.tv_sb_min);
        assertEquals(268, mainImage.getLayoutParams().height);

        click(R.id.tv_tool_left_2);
        // Uses drag rather than setProgress, because the radius is expected to follow only a user
        // drag.
        drag(20);
        GradientDrawable frame = (GradientDrawable) mainImage.getBackground();
        assertEquals(200f, frame.getCornerRadius(), 0f);
        // A drag to 0 is expected to leave the radius at 200.
        drag(0);
        assertEquals(200f, frame.getCornerRadius(), 0f);
    }

    @Test
    public void stepButtonsStopAtOneAndAHundred() {
        // The minus and plus buttons are expected to stop at 1 and 100, not go past them.
        seekBar.setProgress(1);
        click(R.id.tv_sb_min);
        assertEquals(1, seekBar.getProgress());
        seekBar.setProgress(100);
        click(R.id.tv_sb_add);
        assertEquals(100, seekBar.getProgress());
        assertEquals(1920, ((RelativeLayout.LayoutParams) mainImage.getLayoutParams()).topMargin);
    }

    @Test
    public void tappingTheBackgroundTogglesThePreview() {
        click(R.id.iv_root);
        // INVISIBLE, not GONE, so the hidden views keep their space in the layout.
        assertEquals(View.INVISIBLE, visibility(R.id.ll_tool));
        assertEquals(View.INVISIBLE, visibility(R.id.iv_setting));
        assertNotEquals(0, home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        click(R.id.iv_root);
        assertEquals(View.VISIBLE, visibility(R.id.ll_tool));
        assertEquals(View.VISIBLE, visibility(R.id.iv_setting));
        assertEquals(0, home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // With the colour dialog open, a background tap is expected to leave the dialog and the
        // settings button shown.
        click(R.id.tv_tool_right_3);
        click(R.id.iv_root);
        assertEquals(View.VISIBLE, visibility(R.id.dialog_color_picker));
        assertEquals(View.VISIBLE, visibility(R.id.iv_setting));
    }

    @Test
    public void colourWheelColoursTheStatusBarThenTheBackground() {
        ColorPicker wheel = home.findViewById(R.id.dialog_color_picker_colorPicker);
        // Opened from the right tab, the wheel is expected to paint the status bar row and the
        // window's status bar.
        click(R.id.tv_tool_right_3);
        assertEquals(View.VISIBLE, visibility(R.id.dialog_color_picker));
        assertEquals(View.INVISIBLE, visibility(R.id.ll_tool));
        wheel.setColor(Color.RED);
        // Compares against the colour the wheel reports, not Color.RED, so the check does not hang
        // on how the wheel stores a set colour.
        int red = wheel.getColor();
        assertEquals(red, ((ColorDrawable) home.findViewById(R.id.rl_statusbar).getBackground()).getColor());
        assertEquals(red, home.getWindow().getStatusBarColor());
        click(R.id.bar_title_right);
        assertEquals(View.INVISIBLE, visibility(R.id.dialog_color_picker));
        assertEquals(View.VISIBLE, visibility(R.id.ll_tool));

        click(R.id.tv_tool_center);
        click(R.id.tv_tool_center_2);
        // Opened through the centre tab's colour button, the wheel is expected to paint the root
        // background instead, leaving the status bar red.
        click(R.id.iv_color);
        wheel.setColor(Color.BLUE);
        int blue = wheel.getColor();
        assertEquals(blue, ((ColorDrawable) home.findViewById(R.id.iv_root).getBackground()).getColor());
        assertEquals(red, home.getWindow().getStatusBarColor());
        // Either title button is expected to close the dialog and bring the tool rows back.
        click(R.id.bar_title_left);
        assertEquals(View.INVISIBLE, visibility(R.id.dialog_color_picker));
        assertEquals(View.VISIBLE, visibility(R.id.ll_tool));
    }
}

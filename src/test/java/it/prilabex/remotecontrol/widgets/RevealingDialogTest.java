/*
 * Robolectric tests that open a RevealingDialog on a fresh activity, move its seek bars with key
 * presses, press the positive button and check the "attribute=value" strings a listener records.
 * showScreen builds the screen before each test. open then builds the selector from the shared
 * heater and status, installs the listener, shows the dialog from a button and runs the main
 * looper. press sends a key-down to one seek bar.
 */
package it.prilabex.remotecontrol.widgets;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.utils.AttrServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The revealing dialog with the selector AttrServer picks, saved the way HeaterDetailFragment reads it back.
 */
@RunWith(RobolectricTestRunner.class)
public class RevealingDialogTest {

    /**
     * Each test fills heater and status before calling open(), because AttrServer.selector reads
     * them once, when the dialog is opened.
     */
    private final Heater heater = new Heater();
    private final Status status = new Status();
    /**
     * Holds one entry per value the positive button hands back, in the selector's attribute order,
     * so the assertions can compare whole lists.
     */
    private final List<String> saved = new ArrayList<>();
    private RevealingDialog dialog;
    private View origin;

    @Before
    public void showScreen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        origin = new Button(activity);
        root.addView(origin, new FrameLayout.LayoutParams(100, 100));
        dialog = new RevealingDialog(activity);
        // The dialog starts GONE, the same visibility the first test expects once the positive
        // button has closed it.
        dialog.setVisibility(View.GONE);
        root.addView(dialog);
        activity.setContentView(root);
    }

    @Test
    public void singleSliderGivesBackTheValueSetAndTheDialogCloses() {
        status.setTempTargetWater(60);
        open(AttrServer.STATUS_TARGET_TEMP_WATER);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_content).getVisibility());

        // A key moves the 30-step bar (50 to 80) by 2.
        press(R.id.slider_selector_seeker, KeyEvent.KEYCODE_DPAD_RIGHT);
        dialog.findViewById(R.id.dialog_positive_button).performClick();
        // Runs the main looper's work due within 2 seconds of the click before the visibility
        // check, so any delayed closing has finished.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(Arrays.asList(AttrServer.STATUS_TARGET_TEMP_WATER + "=62"), saved);
        assertEquals(View.GONE, dialog.getVisibility());
    }

    @Test
    public void minCurMaxSliderGivesBackTheValuesSetAboveTheHeatersMinimum() {
        heater.setMinChronoFan(2);
        status.setTargetMinMainFan(2);
        status.setTargetMainFan(3);
        status.setTargetMaxMainFan(4);
        open(AttrServer.STATUS_TARGET_MAIN_FAN);

        // Min up twice pushes current up with it; then max up to the top.
        press(R.id.slider_selector_min_seeker, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(R.id.slider_selector_min_seeker, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(R.id.slider_selector_max_seeker, KeyEvent.KEYCODE_DPAD_RIGHT);
        dialog.findViewById(R.id.dialog_positive_button).performClick();

        // Min goes from 2 to 4 in two steps and drags current from 3 to 4 with it, and max goes
        // from 4 to 5.
        assertEquals(Arrays.asList(AttrServer.STATUS_TARGET_MIN_MAIN_FAN + "=4", AttrServer.STATUS_TARGET_MAIN_FAN + "=4",
                AttrServer.STATUS_TARGET_MAX_MAIN_FAN + "=5"), saved);
    }

    private void open(String attribute) {
        dialog.setSelector(AttrServer.selector(dialog.getContext(), heater, status, attribute));
        dialog.setButtonListener(new RevealingDialog.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked(RevealingDialog d) {
                String[] attributes = d.getSelector().getAttribute();
                Object value = d.getSelector().getValue();
                // getValue gives an Integer[] for a selector with several attributes and a single
                // Integer otherwise. The single value is wrapped, so attributes[i] always pairs
                // with values[i]; the fan selector gives three of each.
                Integer[] values = value instanceof Integer[] ? (Integer[]) value : new Integer[]{(Integer) value};
                for (int i = 0; i < values.length; i++) {
                    saved.add(attributes[i] + "=" + values[i]);
                }
                // Dismissing here is what makes the dialog GONE in the first test; without it the
                // dialog would stay open after saving.
                d.dismiss();
            }

            @Override
            public void onNegativeButtonClicked(RevealingDialog d) {
                d.dismiss();
            }
        });
        dialog.show(origin);
        // Lets the work that show() leaves on the main looper, up to 2 seconds ahead, run before
        // the tests look up views or press keys.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void press(int seekBar, int keyCode) {
        // Sends only ACTION_DOWN to the seek bar found by id; each call counts as one key step on
        // that bar.
        dialog.findViewById(seekBar).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }
}

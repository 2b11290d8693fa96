/*
 * Builds the selector views from AttrServer.selector and drives them with real touch and click
 * events. It then reads the result through getValue, which returns an Integer array of min,
 * current and max for the fan selector and a single Integer for the power slider. The bars count
 * their progress from the heater's minimum, so progress and value differ by that minimum.
 */
package it.prilabex.remotecontrol.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.interfaces.AttributeSelector;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AttrServerSelectorTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void minMaxCurSelectorKeepsValuesWhenHeaterMinimumIsNotZero() {
        Heater heater = new Heater();
        // This minimum of 2 is where the bars' progress starts. Progress 0 means fan 2, and
        // progress 3 means fan 5.
        heater.setMinChronoFan(2);
        Status status = new Status();
        status.setTargetMinMainFan(2);
        status.setTargetMainFan(3);
        status.setTargetMaxMainFan(4);

        AttributeSelector selector =
                AttrServer.selector(context, heater, status, AttrServer.STATUS_TARGET_MAIN_FAN);
        View view = selector.getView();
        // The selector starts from the status's min, current and max fan targets.
        assertArrayEquals(new Integer[]{2, 3, 4}, (Integer[]) selector.getValue());
        // The label shows the value 2, not the bar's progress of 0.
        assertEquals("2", ((TextView) view.findViewById(R.id.slider_selector_min_text)).getText().toString());

        // The user drags the current bar to its right end (fan 5), which pushes max up to 5.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Without a measure and layout pass the bar has zero width, and a touch position can't map
        // to any progress.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        SeekBar cur = view.findViewById(R.id.slider_selector_cur_seeker);
        drag(cur, cur.getWidth());

        // Raising current to 5 pushes max up with it, so min ≤ current ≤ max still holds. Min
        // stays at 2.
        assertArrayEquals(new Integer[]{2, 5, 5}, (Integer[]) selector.getValue());
        // The value 5 minus the heater minimum of 2 gives progress 3.
        assertEquals(3, cur.getProgress());
        assertEquals(0, ((SeekBar) view.findViewById(R.id.slider_selector_min_seeker)).getProgress());
    }

    @Test
    public void singleSliderStartsFromStatusAndStepsStayInHeaterRange() {
        Heater heater = new Heater();
        heater.setMinPower(2);
        heater.setMaxPower(4);
        Status status = new Status();
        status.setTargetPower(3);

        AttributeSelector selector =
                AttrServer.selector(context, heater, status, AttrServer.STATUS_TARGET_POWER);
        View view = selector.getView();
        // The value starts from the status's target power of 3.
        assertEquals(3, selector.getValue());

        View plus = view.findViewById(R.id.slider_selector_button_plus);
        plus.performClick();
        plus.performClick();
        // From 3, the first plus gives 4 and the second is held at the heater's maximum of 4.
        assertEquals(4, selector.getValue());

        View minus = view.findViewById(R.id.slider_selector_button_minus);
        minus.performClick();
        minus.performClick();
        minus.performClick();
        // From 4, the minus clicks give 3, then 2, and the third is held at the minimum of 2.
        assertEquals(2, selector.getValue());
        // The value is at the heater's minimum of 2, and since the bar counts from that minimum
        // its progress reads 0.
        assertEquals(0, ((SeekBar) view.findViewById(R.id.slider_selector_seeker)).getProgress());
    }

    /**
     * Presses at the bar's left edge, then moves and lifts at toX, all at half the bar's height,
     * with events 10 ms apart.
     */
    private static void drag(SeekBar bar, float toX) {
        long now = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0);
        MotionEvent move = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, y, 0);
        bar.dispatchTouchEvent(down);
        bar.dispatchTouchEvent(move);
        bar.dispatchTouchEvent(up);
    }
}

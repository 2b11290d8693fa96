/*
 * TextView that shows how long ago or how far ahead a set Date lies, as abbreviated relative text,
 * and keeps it current by re-posting its own refresh Runnable on the view's handler. setTime
 * stores the date and renders once, and each render schedules the next: one second apart near the
 * date, thirty seconds apart otherwise. Detaching or hiding the view cancels the pending refresh,
 * and becoming visible again restarts it.
 */
package it.prilabex.remotecontrol.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import it.prilabex.remotecontrol.utils.Logs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class AutoUpdatingDeltaTime extends TextView {

    private Date mStartTime;

    /**
     * A single Runnable instance is kept so that removeCallbacks can find and cancel exactly the
     * pending refresh.
     */
    private final Runnable mUpdateText = this::updateText;

    public AutoUpdatingDeltaTime(Context context) {
        super(context);
    }

    public AutoUpdatingDeltaTime(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoUpdatingDeltaTime(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimeUpdate();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Without a start time there is nothing to render, so a view that becomes visible with no
        // date stays idle.
        if (visibility == VISIBLE && mStartTime != null) {
            updateText();
        } else {
            stopTimeUpdate();
        }
    }

    public void setTime(Date date) {

        mStartTime = date;

        updateText();
    }

    private void updateText() {
        printDeltaTime();

        // Negative when the date is in the past. A date 45 s ago gives -45000, inside the
        // one-minute window, so refreshes come each second; 5 minutes ago gives -300000 and
        // refreshes every 30 s.
        long deltaMs = mStartTime.getTime() - System.currentTimeMillis();

        // Keep a single pending update
        stopTimeUpdate();

        if (deltaMs < DateUtils.MINUTE_IN_MILLIS && deltaMs > -DateUtils.MINUTE_IN_MILLIS) {
            postDelayed(mUpdateText, DateUtils.SECOND_IN_MILLIS); // Update every second if delta is in range +/- 1 minute
        } else {
            postDelayed(mUpdateText, 30000); // Update every 30 seconds for big time
        }
    }

    private void stopTimeUpdate() {
        removeCallbacks(mUpdateText);
    }

    private void printDeltaTime() {

        TimeZone tz = TimeZone.getDefault();
        tz.getDSTSavings();

        long now = System.currentTimeMillis();
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());

        Logs.ui("Now: " + df.format(new Date(now)));
        Logs.ui("Alarm: " + df.format(mStartTime));

        setText(DateUtils.getRelativeTimeSpanString(mStartTime.getTime(), now, DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE));
    }
}

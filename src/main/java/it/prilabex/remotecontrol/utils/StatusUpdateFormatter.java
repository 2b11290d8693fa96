package it.prilabex.remotecontrol.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;

import it.prilabex.remotecontrol.R;

import java.util.Date;

/**
 * Tells when a heater's status was last updated.
 */
public class StatusUpdateFormatter {

    /**
     * For example "Updated 5 min. ago" (abbreviated) or "Updated 5 minutes ago"; empty when the
     * time is not known.
     */
    public static CharSequence update(Context context, @Nullable Date lastEdited, boolean abbreviated) {
        if (lastEdited == null) return "";
        CharSequence ago = DateUtils.getRelativeTimeSpanString(lastEdited.getTime(),
                System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS,
                abbreviated ? DateUtils.FORMAT_ABBREV_RELATIVE : 0);
        return context.getString(R.string.status_update, ago);
    }
}

package it.prilabex.remotecontrol.widgets;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;

/**
 * Floating action button shown only while its screen allows it, e.g. while there is something to
 * act on and no request is running.
 */
public class HideableFab extends FloatingActionButton {

    public HideableFab(Context context) {
        super(context);
    }

    public HideableFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HideableFab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanShow(boolean canShow) {
        if (canShow) {
            show();
        } else {
            hide();
        }
    }
}

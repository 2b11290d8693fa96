package it.prilabex.remotecontrol.widgets;

import android.support.design.widget.AppBarLayout;

/**
 * Turns the app bar's offset into how far it is collapsed: 0 when fully expanded, 1 when fully collapsed.
 */
public class AppbarScrollListener implements AppBarLayout.OnOffsetChangedListener {

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        onScrollFractionChanged(range == 0 ? 0f : Math.abs(verticalOffset) / (float) range);
    }

    public void onScrollFractionChanged(float fraction) {
    }
}

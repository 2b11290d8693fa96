package it.prilabex.remotecontrol.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

import it.prilabex.remotecontrol.mvp.components.ErrorHandler;

/**
 * Shows the user's message for an error in a Snackbar.
 */
public class ErrorSnackbar {

    public static void show(View anchor, Throwable error) {
        Snackbar.make(anchor, ErrorHandler.getErrorMessageForUser(anchor.getResources(), error), Snackbar.LENGTH_LONG)
                .show();
    }
}

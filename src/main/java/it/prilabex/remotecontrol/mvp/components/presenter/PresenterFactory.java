package it.prilabex.remotecontrol.mvp.components.presenter;

import android.content.Context;

public interface PresenterFactory<P> {

    /**
     * Tells the presenters of one owner apart: each factory an owner uses needs its own id.
     */
    int id();

    String tag();

    P create(Context context);
}

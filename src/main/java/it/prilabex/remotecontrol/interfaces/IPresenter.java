package it.prilabex.remotecontrol.interfaces;

import it.prilabex.remotecontrol.mvp.components.presenter.MvpView;

public interface IPresenter<T> {

    void addView(MvpView<T> view);

    void removeView(MvpView<T> view);

    /**
     * Starts the presenter's work when it needs no argument.
     */
    void load();

    /**
     * Stops the work in progress and destroys the model; called once the presenter's owner is gone.
     */
    void onDestroy();
}

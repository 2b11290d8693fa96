package it.prilabex.remotecontrol.mvp.components.presenter;

import it.prilabex.remotecontrol.interfaces.IComplete;
import it.prilabex.remotecontrol.interfaces.IError;
import it.prilabex.remotecontrol.interfaces.ILoad;
import it.prilabex.remotecontrol.interfaces.INext;

/**
 * What a screen hands to a presenter: the callbacks it wants results, errors, loading and completion on.
 * Callbacks that were not given are skipped. The owner is the activity or fragment the view belongs to; no
 * reference to it is kept.
 */
public class MvpView<T> {

    private final INext<T> mNext;
    private final IError mError;
    private final ILoad mLoad;
    private final IComplete mComplete;

    public MvpView(INext<T> next) {
        this(next, null, null, null, null);
    }

    public MvpView(ILoad load) {
        this(null, null, load, null, null);
    }

    public MvpView(INext<T> next, ILoad load) {
        this(next, null, load, null, null);
    }

    public MvpView(IError error, Object owner) {
        this(null, error, null, null, owner);
    }

    public MvpView(INext<T> next, IError error, Object owner) {
        this(next, error, null, null, owner);
    }

    public MvpView(IError error, ILoad load, Object owner) {
        this(null, error, load, null, owner);
    }

    public MvpView(INext<T> next, IError error, ILoad load, Object owner) {
        this(next, error, load, null, owner);
    }

    public MvpView(IComplete complete, IError error, ILoad load, Object owner) {
        this(null, error, load, complete, owner);
    }

    private MvpView(INext<T> next, IError error, ILoad load, IComplete complete, Object owner) {
        mNext = next;
        mError = error;
        mLoad = load;
        mComplete = complete;
    }

    public void onNext(T item) {
        if (mNext != null) mNext.onNext(item);
    }

    public void onError(Throwable error) {
        if (mError != null) mError.onError(error);
    }

    public void onLoading(boolean loading) {
        if (mLoad != null) mLoad.onLoading(loading);
    }

    public void onComplete() {
        if (mComplete != null) mComplete.onComplete();
    }
}

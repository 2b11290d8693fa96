package it.prilabex.remotecontrol.mvp.components.presenter;

import it.prilabex.remotecontrol.interfaces.IModel;
import it.prilabex.remotecontrol.interfaces.IPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a model's work off the main thread and hands what it gives, on the main thread, to every view attached
 * at that moment. Loading is reported while any work runs, until its first result, error or end.
 */
public abstract class BasePresenter<T, M extends IModel> implements IPresenter<T> {

    protected final M model;
    private final boolean mReplayLast;
    private final List<MvpView<T>> mViews = new ArrayList<>();
    private Delivery mStream;
    private int mRunning;
    private boolean mHasLast;
    private T mLast;

    /**
     * @param replayLast true when the last item is data a view attached later must show too
     */
    protected BasePresenter(M model, boolean replayLast) {
        this.model = model;
        mReplayLast = replayLast;
    }

    @Override
    public void addView(MvpView<T> view) {
        mViews.add(view);
        view.onLoading(mRunning > 0);
        if (mReplayLast && mHasLast) view.onNext(mLast);
    }

    @Override
    public void removeView(MvpView<T> view) {
        mViews.remove(view);
    }

    @Override
    public void load() {
    }

    @Override
    public void onDestroy() {
        // A request already sent is left to finish, e.g. telling the cloud that watching stopped, with no view
        // left to tell; the stream shown stops.
        mViews.clear();
        if (mStream != null) mStream.unsubscribe();
        model.onDestroy();
    }

    /**
     * Shows a stream in place of the one shown before.
     */
    protected void show(Observable<T> stream) {
        if (mStream != null) {
            mStream.answered();
            mStream.unsubscribe();
        }
        mStream = subscribe(stream);
    }

    /**
     * Runs one request beside any other; its result is followed by completion.
     */
    protected void run(Single<T> request) {
        subscribe(request.toObservable());
    }

    /**
     * Runs one request beside any other whose result the views do not take: they are told only of its
     * loading, error and completion.
     */
    protected void runWithoutResult(Single<?> request) {
        subscribe(request.toCompletable().<T>toObservable());
    }

    private Delivery subscribe(Observable<T> work) {
        setRunning(+1);
        Delivery delivery = new Delivery();
        work.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(delivery);
        return delivery;
    }

    private class Delivery extends Subscriber<T> {
        private boolean mAnswered;

        @Override
        public void onNext(T item) {
            answered();
            mHasLast = true;
            mLast = item;
            for (MvpView<T> view : new ArrayList<>(mViews)) view.onNext(item);
        }

        @Override
        public void onError(Throwable e) {
            answered();
            for (MvpView<T> view : new ArrayList<>(mViews)) view.onError(e);
        }

        @Override
        public void onCompleted() {
            answered();
            for (MvpView<T> view : new ArrayList<>(mViews)) view.onComplete();
        }

        void answered() {
            if (!mAnswered) {
                mAnswered = true;
                setRunning(-1);
            }
        }
    }

    private void setRunning(int change) {
        boolean wasLoading = mRunning > 0;
        mRunning += change;
        boolean loading = mRunning > 0;
        if (loading != wasLoading) {
            for (MvpView<T> view : new ArrayList<>(mViews)) view.onLoading(loading);
        }
    }
}

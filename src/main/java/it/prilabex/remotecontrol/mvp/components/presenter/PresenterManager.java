package it.prilabex.remotecontrol.mvp.components.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import it.prilabex.remotecontrol.interfaces.IPresenter;

import rx.functions.Action1;

/**
 * Keeps one presenter for an activity or a fragment in the owner's loaders: the presenter outlives a
 * configuration change of its owner and is destroyed, with its model, when the owner finishes. The presenter is
 * created as soon as the manager is bound, and the start action runs once for each presenter created.
 */
public class PresenterManager<P extends IPresenter<?>> implements LoaderManager.LoaderCallbacks<P> {

    private final Context mAppContext;
    private final PresenterFactory<P> mFactory;
    private final Action1<P> mOnCreated;
    private PresenterLoader<P> mLoader;

    public PresenterManager(FragmentActivity owner, PresenterFactory<P> factory, Action1<P> onCreated) {
        this((Context) owner, factory, onCreated);
    }

    public PresenterManager(Fragment owner, PresenterFactory<P> factory, Action1<P> onCreated) {
        this(owner.getContext(), factory, onCreated);
    }

    private PresenterManager(Context context, PresenterFactory<P> factory, Action1<P> onCreated) {
        mAppContext = context.getApplicationContext();
        mFactory = factory;
        mOnCreated = onCreated;
    }

    public PresenterManager<P> bindTo(FragmentActivity owner) {
        return bindTo(owner.getSupportLoaderManager());
    }

    public PresenterManager<P> bindTo(Fragment owner) {
        return bindTo(owner.getLoaderManager());
    }

    @SuppressWarnings("unchecked")
    private PresenterManager<P> bindTo(LoaderManager loaderManager) {
        // A loader kept from before a configuration change is handed back as it is, with its presenter.
        mLoader = (PresenterLoader<P>) loaderManager.initLoader(mFactory.id(), null, this);
        return this;
    }

    public P get() {
        return mLoader == null ? null : mLoader.mPresenter;
    }

    @Override
    public Loader<P> onCreateLoader(int id, Bundle args) {
        P presenter = mFactory.create(mAppContext);
        if (mOnCreated != null) mOnCreated.call(presenter);
        return new PresenterLoader<>(mAppContext, presenter);
    }

    @Override
    public void onLoadFinished(Loader<P> loader, P presenter) {
    }

    @Override
    public void onLoaderReset(Loader<P> loader) {
    }

    private static class PresenterLoader<P extends IPresenter<?>> extends Loader<P> {

        private final P mPresenter;

        PresenterLoader(Context context, P presenter) {
            super(context);
            mPresenter = presenter;
        }

        @Override
        protected void onReset() {
            mPresenter.onDestroy();
        }
    }
}

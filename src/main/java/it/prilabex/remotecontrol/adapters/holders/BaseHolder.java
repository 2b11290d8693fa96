package it.prilabex.remotecontrol.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * A row that binds its views once and then shows items of type T.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    /**
     * The views are bound here unless bindLater is set; then the owner calls bindView itself.
     * bindView runs before the subclass's own constructor body and field initialisers.
     */
    public BaseHolder(View itemView, boolean bindLater) {
        super(itemView);
        if (!bindLater) bindView(itemView);
    }

    /**
     * Binds the holder's views; overrides use their bound views after calling super.
     */
    @CallSuper
    public void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    public abstract void bindItem(T item, int position);
}

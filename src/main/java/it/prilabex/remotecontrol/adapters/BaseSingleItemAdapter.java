package it.prilabex.remotecontrol.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import it.prilabex.remotecontrol.adapters.holders.BaseHolder;

/**
 * Every row shows the same item, each in its own way; subclasses tell the row count and types.
 */
public abstract class BaseSingleItemAdapter<T, H extends BaseHolder<T>> extends RecyclerView.Adapter<H> {

    private T mItem;

    /**
     * Only stores the item; the subclass decides when rows are rebound.
     */
    public void setItem(T item) {
        mItem = item;
    }

    protected abstract H getHolder(ViewGroup parent, int viewType);

    protected LayoutInflater inflater(Context context) {
        return LayoutInflater.from(context);
    }

    public void bindItem(H holder, T item, int position) {
        holder.bindItem(item, position);
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        return getHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        bindItem(holder, mItem, position);
    }
}

/*
 * Stacks a SwipeRefreshLayout holding a RecyclerView under a centred empty-text label and a
 * centred progress bar, and keeps these two overlays in step with the list. A data observer sits
 * on whichever adapter is current and reruns updateState when items change, arrive or go.
 * setListLoading reruns it for the loading flag. updateState alone sets the overlays' visibility,
 * so construction, setAdapter and setListLoading each end by calling it.
 */
package it.prilabex.remotecontrol.widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A list with pull-to-refresh, a text shown while it is empty and a loading state. Subclasses set
 * its adapter and layout manager in initialize().
 */
public abstract class RecyclerLayout<A extends RecyclerView.Adapter, LM extends RecyclerView.LayoutManager>
        extends FrameLayout {

    /**
     * Kept so that a later setAdapter can unregister the observer from the adapter it replaces.
     * Until one is set it is null, which counts as empty.
     */
    protected A mAdapter;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private ProgressBar progress;
    private boolean loading;

    /**
     * Handles the three notifications that can change the item count, and each one only recomputes
     * the overlays.
     */
    private final RecyclerView.AdapterDataObserver emptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateState();
        }
    };

    public RecyclerLayout(Context context) {
        super(context);
        init();
    }

    public RecyclerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Every child is built before initialize() runs, because a subclass that calls setAdapter
     * there reaches updateState, which needs progress and emptyText.
     */
    private void init() {
        refreshLayout = new SwipeRefreshLayout(getContext());
        recyclerView = new RecyclerView(getContext());
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyText = new TextView(getContext());
        emptyText.setGravity(Gravity.CENTER);
        // Added after the refresh layout, so FrameLayout draws the label, and then the progress
        // bar, above the list.
        addView(emptyText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        progress = new ProgressBar(getContext());
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        initialize();
        // With no adapter and loading false, the empty text shows and the progress bar is gone.
        updateState();
    }

    /**
     * Runs once from the constructor, before the subclass's own fields are initialised.
     */
    protected abstract void initialize();

    public void setEmptyText(int resId) {
        emptyText.setText(resId);
    }

    public void setLayoutManager(LM layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(A adapter) {
        // Unregistering first also means that passing the same adapter twice does not register the
        // observer twice, which the adapter's observable would reject.
        if (mAdapter != null) mAdapter.unregisterAdapterDataObserver(emptyObserver);
        mAdapter = adapter;
        if (mAdapter != null) mAdapter.registerAdapterDataObserver(emptyObserver);
        recyclerView.setAdapter(adapter);
        // Needed because swapping adapters sends the observer no data notification.
        updateState();
    }

    public A getAdapter() {
        return mAdapter;
    }

    /**
     * The loading state hides the empty text until loading ends.
     */
    public void setListLoading(boolean loading) {
        this.loading = loading;
        updateState();
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    private void updateState() {
        // For example, 0 items with loading false shows only the empty text, 0 items with loading
        // true shows only the progress bar, and 3 items with loading false hides both.
        boolean empty = mAdapter == null || mAdapter.getItemCount() == 0;
        progress.setVisibility(loading ? VISIBLE : GONE);
        emptyText.setVisibility(!loading && empty ? VISIBLE : GONE);
    }
}

/*
 * Two MvpView callbacks tie this list to its presenters, and each setter moves its callback from
 * the old presenter to the new one. A table emission stops any pull to refresh and copies the
 * program list into the adapter. A heater emission rebinds every row, because rows read the heater
 * only when they are bound. Which rows are expanded is kept by program number, so it survives a
 * new table.
 */
package it.prilabex.remotecontrol.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.adapters.holders.ProgramHolder;
import it.prilabex.remotecontrol.mvp.components.presenter.MvpView;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.entities.Program;
import it.prilabex.remotecontrol.mvp.entities.entities.ProgramTable;
import it.prilabex.remotecontrol.mvp.usecases.heaterdetail.HeaterDetailMVP;
import it.prilabex.remotecontrol.mvp.usecases.programtabledetail.ProgramTableDetailMVP;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The programs of a heater's weekly table, one row each, fed by a program table presenter. The
 * heater from a heater presenter tells the rows which fields may be edited; edits go to the
 * ProgramEditorListener. A row's toggle expands it to show its days.
 */
public class PresentedProgramTableView
        extends RecyclerLayout<PresentedProgramTableView.ProgramAdapter, LinearLayoutManager> {

    private ProgramTableDetailMVP.Presenter mPresenter;
    private HeaterDetailMVP.Presenter mHeaterPresenter;

    /**
     * Table emissions fill the rows, errors only end a pull to refresh, and loading changes go to
     * setListLoading.
     */
    private MvpView<ProgramTable> iView = new MvpView<>(this::onTableNext, this::onTableError, this::setListLoading, null);
    private MvpView<Heater> iHeaterView = new MvpView<>(this::onHeaterNext);

    public PresentedProgramTableView(Context context) {
        super(context);
    }

    public PresentedProgramTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initialize() {
        setEmptyText(R.string.empty_program_table);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(new ProgramAdapter());
    }

    /**
     * The view is removed from the old presenter before the new one is set, so after a swap, or a
     * null, the old presenter no longer reaches this list.
     */
    public void setPresenter(ProgramTableDetailMVP.Presenter presenter) {
        if (mPresenter != null) mPresenter.removeView(iView);
        mPresenter = presenter;
        if (mPresenter != null) mPresenter.addView(iView);
    }

    public void setHeaterPresenter(HeaterDetailMVP.Presenter presenter) {
        if (mHeaterPresenter != null) mHeaterPresenter.removeView(iHeaterView);
        mHeaterPresenter = presenter;
        if (mHeaterPresenter != null) mHeaterPresenter.addView(iHeaterView);
    }

    /**
     * Rows get the listener only in onBindViewHolder, so every bound row is rebound to pick up the
     * new one.
     */
    public void setProgramEditorListener(ProgramHolder.ProgramEditorListener listener) {
        mAdapter.editorListener = listener;
        mAdapter.notifyDataSetChanged();
    }

    private void onTableNext(ProgramTable table) {
        // A table, stored or fetched by a pull to refresh, ends the refresh.
        setRefreshing(false);
        mAdapter.setPrograms(table != null ? table.getProgramList() : null);
    }

    /**
     * Rows keep showing the last table; only the refresh indicator is stopped.
     */
    private void onTableError(Throwable error) {
        setRefreshing(false);
    }

    /**
     * The heater may arrive before or after the table; the full rebind hands it to every visible
     * row.
     */
    private void onHeaterNext(Heater heater) {
        mAdapter.heater = heater;
        mAdapter.notifyDataSetChanged();
    }

    static class ProgramAdapter extends RecyclerView.Adapter<ProgramHolder>
            implements ProgramHolder.ProgramHolderListener {

        /**
         * A copy: the model refills the table's own list in place, off the main thread.
         */
        private final List<Program> programs = new ArrayList<>();
        /**
         * Keyed by program number, not position, so a row stays expanded when setPrograms replaces
         * the list; numbers are never cleared here, so a program that reappears with the same
         * number comes back expanded.
         */
        private final Set<Integer> expandedNumbers = new HashSet<>();
        private Heater heater;
        private ProgramHolder.ProgramEditorListener editorListener;

        /**
         * A null list leaves the adapter empty.
         */
        void setPrograms(List<Program> list) {
            programs.clear();
            if (list != null) programs.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public ProgramHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemViewType is not overridden here, so viewType is always 0.
            ProgramHolder holder = new ProgramHolder(LayoutInflater.from(parent.getContext())
                    .inflate(ProgramHolder.layout(viewType), parent, false));
            // The adapter listens to its rows so that expand clicks come back to onExpandClicked.
            holder.setProgramHolderListener(this);
            return holder;
        }

        @Override
        public void onBindViewHolder(ProgramHolder holder, int position) {
            Program program = programs.get(position);
            // The heater first: the row's power and temperature text are limited by it.
            holder.setHeater(heater);
            holder.setProgramEditorListener(editorListener);
            holder.setExpanded(expandedNumbers.contains(program.getProgramNumber()));
            holder.bindItem(program, position);
        }

        @Override
        public int getItemCount() {
            return programs.size();
        }

        @Override
        public void onExpandClicked(int adapterPosition) {
            // NO_POSITION means the row no longer matches an adapter position, so the click is
            // ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            int number = programs.get(adapterPosition).getProgramNumber();
            // remove() returns false when the number was absent, so a click toggles: if program 3
            // is collapsed it is added, and a second click removes it again.
            if (!expandedNumbers.remove(number)) expandedNumbers.add(number);
            // Only this row is rebound, and binding calls setExpanded with the new state.
            notifyItemChanged(adapterPosition);
        }
    }
}

/*
 * Shows a heater's status as a grid of attribute cells through a StatusAdapter that is fed by two
 * presenters. Status updates arrive through iView and replace the adapter's item, the status
 * presenter's loading flag drives the list's loading display, and alarms arrive separately through
 * iAlarmView. Heater info and the outcome of sending an attribute are passed on to the adapter,
 * while cell clicks come back out to one OnAttributeClickListener.
 */
package it.prilabex.remotecontrol.widgets;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.adapters.StatusAdapter;
import it.prilabex.remotecontrol.interfaces.OnAttributeClickListener;
import it.prilabex.remotecontrol.mvp.components.presenter.MvpView;
import it.prilabex.remotecontrol.mvp.entities.entities.Alarm;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.mvp.usecases.heateralarm.HeaterAlarmMVP;
import it.prilabex.remotecontrol.mvp.usecases.heaterstatus.HeaterStatusMVP;

public class PresentedHeaterDetailView extends RecyclerLayout<StatusAdapter, GridLayoutManager> {

    private HeaterStatusMVP.Presenter mStatusPresenter;
    private HeaterAlarmMVP.Presenter mAlarmPresenter;

    private OnAttributeClickListener onAttributeClickedListener;

    private MvpView<Status> iView = new MvpView<>(this::onItemNext, this::onItemLoad);
    private MvpView<Alarm> iAlarmView = new MvpView<>(this::onAlarmNext);

    public PresentedHeaterDetailView(Context context) {
        super(context);
    }

    public PresentedHeaterDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initialize() {
        setEmptyText(R.string.empty_status);

        // The column count comes from resources, so it can differ by screen configuration; the
        // adapter decides how many columns each position spans.
        int numberOfColumns = getResources().getInteger(R.integer.heater_columns);
        StatusAdapter adapter = new StatusAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),
                numberOfColumns);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getSpanSize(getContext(), position);
            }
        });
        setLayoutManager(layoutManager);

        // The adapter's listener reads the field at click time, so setOnAttributeClickListener may
        // be called before or after initialize, and a null listener simply drops clicks.
        adapter.setOnAttributeClickedListener((view, attr) -> {
            if (onAttributeClickedListener != null) {
                onAttributeClickedListener.onAttributeClicked(view, attr);
            }
        });
        setAdapter(adapter);
    }

    public void onItemNext(Status status) {
        // Null statuses are ignored, so the last shown status stays on screen; alarms, by
        // contrast, are passed on even when null.
        if (status != null) {
            mAdapter.setItem(status);
            mAdapter.onStatusChanged(status);
        }
    }

    public void onAlarmNext(Alarm alarm) {
        mAdapter.onAlarmChanged(alarm);
    }

    public void onItemLoad(boolean isLoading) {
        setListLoading(isLoading);
    }

    public void setStatusPresenter(HeaterStatusMVP.Presenter presenter) {
        // Detaches from the old presenter before attaching to the new one, as setAlarmPresenter
        // does, so each MvpView has at most one presenter here and null only detaches.
        if (mStatusPresenter != null) mStatusPresenter.removeView(iView);
        mStatusPresenter = presenter;
        if (mStatusPresenter != null) mStatusPresenter.addView(iView);
    }

    public void setAlarmPresenter(HeaterAlarmMVP.Presenter presenter) {
        if (mAlarmPresenter != null) mAlarmPresenter.removeView(iAlarmView);
        mAlarmPresenter = presenter;
        if (mAlarmPresenter != null) mAlarmPresenter.addView(iAlarmView);
    }

    public void setOnAttributeClickListener(OnAttributeClickListener onClickListener) {
        onAttributeClickedListener = onClickListener;
    }

    public void setInfo(Heater heater) {
        getAdapter().onInfoChanged(heater);
    }

    public void onAttributeSent(String attr) {
        mAdapter.onAttributeSent(attr);
    }

    public void onAttributeSendError(String attr) {
        mAdapter.onAttributeSendError(attr);
    }
}

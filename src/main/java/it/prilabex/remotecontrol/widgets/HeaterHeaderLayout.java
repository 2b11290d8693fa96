/*
 * Header for one heater: a title with its short name, three CircleAttributeView circles, the
 * last-update text, and loading indicators for a title change and a heater refresh. Heater info
 * and status arrive separately through onInfoChanged and onStatusChanged. Once both are present,
 * AttrServer decides which three attributes the circles show, and each later update is passed on
 * to all three. Send results and clicks are relayed the same way, with clicks going up to one
 * outside listener. Two presenters drive the loading indicators through MvpView wrappers, which
 * are swapped when a presenter is replaced.
 */
package it.prilabex.remotecontrol.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.interfaces.ILoad;
import it.prilabex.remotecontrol.interfaces.OnAttributeClickListener;
import it.prilabex.remotecontrol.interfaces.StatusListener;
import it.prilabex.remotecontrol.mvp.components.presenter.MvpView;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.mvp.usecases.heaterrefresh.HeaterRefreshMVP;
import it.prilabex.remotecontrol.mvp.usecases.titlepost.TitlePostMVP;
import it.prilabex.remotecontrol.utils.AttrServer;
import it.prilabex.remotecontrol.utils.Logs;
import it.prilabex.remotecontrol.utils.StatusUpdateFormatter;

import java.util.List;

public class HeaterHeaderLayout
        extends LinearLayout
        implements OnAttributeClickListener, StatusListener {

    @BindView(R.id.heater_header_main_attr) CircleAttributeView mainAttr;
    @BindView(R.id.heater_header_first_attr) CircleAttributeView firstAttr;
    @BindView(R.id.heater_header_second_attr) CircleAttributeView secondAttr;
    @BindView(R.id.heater_header_update) TextView lastUpdate;
    @BindView(R.id.heater_header_title) TextView title;
    @BindView(R.id.heater_header_title_progress) View titleProgress;
    @BindView(R.id.heater_header_refreshing) TextView refreshing;

    /**
     * Wraps onTitleLoading as the ILoad callback, so the title presenter can toggle the progress
     * next to the title.
     */
    private MvpView<Heater> iTitleView = new MvpView<>((ILoad) this::onTitleLoading);
    private TitlePostMVP.Presenter titlePresenter;

    private MvpView<Heater> iRefreshView = new MvpView<>((ILoad) this::onHeaterRefreshing);
    private HeaterRefreshMVP.Presenter refreshPresenter;

    /**
     * Latest heater and status; both must be non-null before attributes can be chosen, and either
     * may arrive first.
     */
    private Heater mHeater;
    private Status mStatus;

    private OnAttributeClickListener mOnAttributeClickListener;

    public HeaterHeaderLayout(Context context) {
        super(context);
        init();
    }

    public HeaterHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeaterHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_heater_header, this);

        ButterKnife.bind(this);

        mainAttr.setOnAttributeClickListener(this);
        firstAttr.setOnAttributeClickListener(this);
        secondAttr.setOnAttributeClickListener(this);

        // Title clicks take the same listener path, reported as the pseudo-attribute "heaterName".
        title.setOnClickListener(v -> onAttributeClicked(title, "heaterName"));
    }

    public void onInfoChanged(Heater heater) {
        Logs.ui("Received new heater on header: " + heater);

        mHeater = heater;

        // Attributes are set before onHeaterChanged so each circle already knows its attribute
        // when it looks up its maximum. With no status yet they stay unset, and the circles ignore
        // the heater.
        setAttributes();

        title.setText(heater.getShortName());
        mainAttr.onHeaterChanged(heater);
        firstAttr.onHeaterChanged(heater);
        secondAttr.onHeaterChanged(heater);
        // A status that came before the heater is shown again in the attributes now chosen.
        if (mStatus != null) onStatusChanged(mStatus);
    }

    public void setOnAttributeClickListener(OnAttributeClickListener onAttributeClickListener) {
        mOnAttributeClickListener = onAttributeClickListener;
    }

    @Override
    public void onStatusChanged(Status status) {

        // A null status is dropped and the last stored one stays in place.
        if (status == null)
            return;

        mStatus = status;

        // Chosen again on every status, because AttrServer picks the header attributes from the
        // status as well as the heater.
        setAttributes();

        mainAttr.onStatusChanged(status);
        firstAttr.onStatusChanged(status);
        secondAttr.onStatusChanged(status);

        lastUpdate.setText(StatusUpdateFormatter.update(lastUpdate.getContext(), status.getLastEdited(), true));
    }

    /**
     * The header picks its own attributes in setAttributes, so an attribute pushed from outside is
     * ignored.
     */
    @Override
    public void setAttribute(String attribute) {
        // no-op
    }

    @Override
    public void onAttributeSent(String attribute) {
        // Each circle checks the name itself and flashes only when it shows that attribute or its
        // target.
        mainAttr.onAttributeSent(attribute);
        firstAttr.onAttributeSent(attribute);
        secondAttr.onAttributeSent(attribute);
    }

    @Override
    public void onAttributeSendError(String attribute) {
        mainAttr.onAttributeSendError(attribute);
        firstAttr.onAttributeSendError(attribute);
        secondAttr.onAttributeSendError(attribute);
    }

    private void setAttributes() {
        /* In order to receive the correct attributes the function needs both
         * the Heater and Status instances, otherwise return (useless operation).
         */
        if (mHeater == null || mStatus == null)
            return;

        // The list must hold at least three entries: index 0 feeds the main circle, and 1 and 2
        // the first and second circles.
        List<String> attributes = AttrServer.attributesToShowOnHeader(mHeater, mStatus);

        mainAttr.setAttribute(attributes.get(0));
        firstAttr.setAttribute(attributes.get(1));
        secondAttr.setAttribute(attributes.get(2));
    }

    @Override
    public void onAttributeClicked(View v, String attribute) {

        // Without a listener, clicks from the circles and the title are dropped.
        if (mOnAttributeClickListener != null)
            mOnAttributeClickListener.onAttributeClicked(v, attribute);
    }

    private void onTitleLoading(boolean isLoading) {
        titleProgress.setVisibility(isLoading ? VISIBLE : GONE);
    }

    private void onHeaterRefreshing(boolean isRefreshing) {
        refreshing.setVisibility(isRefreshing ? VISIBLE : GONE);
    }

    public void setTitlePresenter(TitlePostMVP.Presenter titlePresenter) {

        // The old presenter is detached first so it stops driving this view; passing null only
        // detaches.
        if (this.titlePresenter != null)
            this.titlePresenter.removeView(iTitleView);

        this.titlePresenter = titlePresenter;

        if (this.titlePresenter != null)
            this.titlePresenter.addView(iTitleView);
    }

    public void setRefreshPresenter(HeaterRefreshMVP.Presenter refreshPresenter) {

        // Same swap as setTitlePresenter, for the refresh indicator.
        if (this.refreshPresenter != null)
            this.refreshPresenter.removeView(iRefreshView);

        this.refreshPresenter = refreshPresenter;

        if (this.refreshPresenter != null)
            this.refreshPresenter.addView(iRefreshView);
    }
}

/*
 * Round widget that shows one status attribute: its icon, formatted current value, an arrow with
 * the target value, a progress ring and an auto/off label, plus a success or error flash when that
 * attribute is sent. init reads the circleSize style attribute, inflates and binds the child
 * views, then scales text, ring and inner margins to that size. setAttribute picks the attribute
 * and its paired target attribute, which onStatusChanged, onAttributeSent, onAttributeSendError
 * and onHeaterChanged all read, so it has to come first. Clicks report the current attribute to a
 * listener set from outside.
 */
package it.prilabex.remotecontrol.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.interfaces.OnAttributeClickListener;
import it.prilabex.remotecontrol.interfaces.StatusListener;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.utils.AttrServer;
import it.prilabex.remotecontrol.utils.Logs;

public class CircleAttributeView
        extends FrameLayout
        implements StatusListener {

    /**
     * Values of the circleSize style attribute; SIZE_MINI is also the default when the attribute
     * is absent.
     */
    private static final int SIZE_MINI = 0;
    private static final int SIZE_NORMAL = 1;

    @BindView(R.id.container1) View container;
    @BindView(R.id.attr_main_value) TextView mainText;
    @BindView(R.id.attr_target_value) TextView targetText;
    @BindView(R.id.attr_special_state) TextView specialState;
    @BindView(R.id.attr_main_icon) ImageView icon;
    @BindView(R.id.attr_progress) CircularProgressView progress;
    @BindView(R.id.attr_confirmation_impression) ConfirmationImpression impression;

    /**
     * Attribute shown in the main text; mTargetAttribute is the one AttrServer pairs with it, and
     * it drives the arrow text.
     */
    private String mAttribute;
    private String mTargetAttribute;

    private OnAttributeClickListener mAttributeClickListener;

    public CircleAttributeView(Context context) {
        super(context);
        init(null, 0);
    }

    public CircleAttributeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CircleAttributeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, @SuppressWarnings("SameParameterValue") int defStyle) {

        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.CircleAttributeView, defStyle, 0);

        int size = a.getInt(R.styleable.CircleAttributeView_circleSize, SIZE_MINI);
        final int dimens = getSizeDimension(size);

        // The TypedArray goes back to the pool once the size is read, so nothing below may touch
        // it.
        a.recycle();

        setMinimumWidth(dimens);
        setMinimumHeight(dimens);

        // Children must be inflated before ButterKnife.bind, otherwise the bound fields would not
        // find their ids.
        inflate(getContext(), R.layout.view_circle_attribute, this);

        setBackgroundResource(R.drawable.circle_attribute_background);

        ButterKnife.bind(this);

        /* Apply size customisations for text and progress view */
        Resources res = getResources();
        boolean isSizeMini = size == SIZE_MINI;

        int mainTextSize =
                isSizeMini
                        ? res.getDimensionPixelSize(R.dimen.circle_attr_main_text_size_mini)
                        : res.getDimensionPixelSize(R.dimen.circle_attr_main_text_size_normal);
        mainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainTextSize);

        int subTextSize =
                isSizeMini
                        ? res.getDimensionPixelSize(R.dimen.circle_attr_target_text_size_mini)
                        : res.getDimensionPixelSize(R.dimen.circle_attr_target_text_size_normal);
        targetText.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTextSize);

        int progressThickness =
                isSizeMini
                        ? res.getDimensionPixelSize(R.dimen.circle_attr_progress_thickness_mini)
                        : res.getDimensionPixelSize(R.dimen.circle_attr_progress_thickness_normal);
        progress.setThickness(progressThickness);
        // Minus half the ring thickness on every side, e.g. -4 for a thickness of 8.
        int padding = -(progressThickness / 2);
        progress.setPadding(padding, padding, padding, padding);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        /* In order to have a good visual appearance, the text container has to be moved within
         * the square inscribed in the visible area (circle).
         */
        int dist = (int) (dimens - (((dimens / 2) * 1.41421)));
        lp.setMargins(dist / 2, dist / 2, dist / 2, dist / 2);

        container.setLayoutParams(lp);

        /* Assigning the itself an OnClickListener that propagates the event upwards to
         * who may be interested in listening if the attribute begin clicked.
         */
        setOnClickListener(view -> {
            // The listener is read at click time, so it may be set or replaced after construction;
            // with none set the click is dropped.
            if (mAttributeClickListener != null)
                mAttributeClickListener.onAttributeClicked(view, mAttribute);
        });

        impression.setIsCircle(true);
    }

    private int getSizeDimension(int size) {

        Resources res = getResources();

        // Any size other than SIZE_MINI, including unknown values from XML, gets the normal
        // dimension.
        switch (size) {
            case CircleAttributeView.SIZE_MINI:
                return res.getDimensionPixelSize(R.dimen.circle_attr_size_mini);
            case CircleAttributeView.SIZE_NORMAL:
            default:
                return res.getDimensionPixelSize(R.dimen.circle_attr_size_normal);
        }
    }

    public void setOnAttributeClickListener(OnAttributeClickListener mAttributeClickListener) {
        this.mAttributeClickListener = mAttributeClickListener;
    }

    @Override
    public void setAttribute(String attribute) {
        mAttribute = attribute;

        // The target attribute is resolved once here and reused by each later status update and
        // send notification.
        mTargetAttribute = AttrServer.targetAttr(mAttribute);

        Drawable d = AttrServer.icon(getContext(), mAttribute);

        // SRC_IN keeps the icon's shape but paints it entirely in the content colour.
        d.setColorFilter(ContextCompat.getColor(getContext(), R.color.circle_attribute_content_color), PorterDuff.Mode.SRC_IN);

        icon.setImageDrawable(d);
    }

    @Override
    public void onStatusChanged(Status status) {

        int mainValRaw = AttrServer.rawValue(status, mAttribute);
        int targetValRaw = AttrServer.rawValue(status, mTargetAttribute);

        String mainText = AttrServer.format(mAttribute, mainValRaw);
        // The arrow character prefixes the target, e.g. a current 20 with target 22 shows the
        // arrow followed by the formatted 22.
        String targetText = "\u279f" + AttrServer.format(mTargetAttribute, targetValRaw);

        this.mainText.setText(mainText);
        this.targetText.setText(targetText);

        /* Show targetValue only if valueNow is not already the same and it is different than 0 */
        if (mainValRaw != targetValRaw && targetValRaw != 0) {
            this.targetText.setVisibility(View.VISIBLE);
        } else {
            this.targetText.setVisibility(View.GONE);
        }

        // The ring is filled with the raw main value, measured against the maximum given in
        // onHeaterChanged.
        progress.setProgress(mainValRaw);

        /* Show the special state text only when the attribute is on auto or off */
        boolean isAuto = AttrServer.isAuto(status, mAttribute);
        boolean isOff = AttrServer.isOff(status, mAttribute);

        // Auto takes precedence: when both auto and off are true, only the auto text shows.
        specialState.setText(
                isAuto
                        ? R.string.status_attribute_auto
                        : (isOff ? R.string.status_attribute_off : R.string.empty));

        if (isAuto || isOff)
            specialState.setVisibility(View.VISIBLE);
        else
            specialState.setVisibility(View.GONE);
    }

    @Override
    public void onAttributeSent(String attribute) {

        // A send of either the shown attribute or its target counts, so changing a setpoint
        // flashes the circle that displays it.
        if (attribute.equals(mAttribute) || attribute.equals(mTargetAttribute))
            impression.showSuccess();
    }

    @Override
    public void onAttributeSendError(String attribute) {

        if (attribute.equals(mAttribute) || attribute.equals(mTargetAttribute))
            impression.showError();
    }

    public void onHeaterChanged(Heater heater) {

        // Before setAttribute there is no attribute whose maximum could be looked up, so the call
        // is ignored and the ring keeps its current maximum.
        if (mAttribute == null)
            return;

        int max = AttrServer.max(heater, mAttribute);

        Logs.ui(mAttribute + " max: " + max);

        progress.setMaxProgress(max);
    }
}

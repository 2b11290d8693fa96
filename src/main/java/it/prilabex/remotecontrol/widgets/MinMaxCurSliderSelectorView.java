/*
 * Lets the user pick a low bound, a current value and a high bound for one heater attribute with
 * three seek bars, and shows each value formatted in a text label. setAttribute derives three
 * attribute names and the allowed range from the heater, and every bar works in offsets from that
 * range's lower end. A user drag stores the new value and calls updateUi, which pulls the other
 * two values so that low ≤ current ≤ high holds, then writes all three back to the bars and
 * labels. The constructor needs init, then the heater, then setAttribute and finally
 * setCurrentValue, since each step uses what the earlier one set.
 */
package it.prilabex.remotecontrol.widgets;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.interfaces.AttributeSelector;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.utils.AttrServer;
import it.prilabex.remotecontrol.utils.OnSeekBarChangeListenerAdapter;

public class MinMaxCurSliderSelectorView extends LinearLayout implements AttributeSelector<Integer[]> {

    /**
     * These tell updateUi which value the user moved, so it keeps that one and pushes the others;
     * NONE does no clamping at all.
     */
    private static final int CURRENT = 0;
    private static final int MAX = 1;
    private static final int MIN = -1;
    private static final int NONE = 2;
    @BindView(R.id.slider_selector_min_seeker)
    SeekBar minSeeker;
    @BindView(R.id.slider_selector_max_seeker)
    SeekBar maxSeeker;
    @BindView(R.id.slider_selector_cur_seeker)
    SeekBar curSeeker;
    @BindView(R.id.slider_selector_min_text)
    TextView minText;
    @BindView(R.id.slider_selector_max_text)
    TextView maxText;
    @BindView(R.id.slider_selector_cur_text)
    TextView curText;

    private final Heater mInfo;

    /**
     * Lower end of the attribute's range; a bar's progress plus this gives the real value, e.g.
     * with min 5 a progress of 15 means 20.
     */
    private int min;
    private String mCurAttribute;
    private String mMinAttribute;
    private String mMaxAttribute;
    private int minValue;
    private int maxValue;
    private int curValue;

    public MinMaxCurSliderSelectorView(Context context, Heater info, String attr, Integer[] value) {
        super(context);
        init();
        mInfo = info;
        setAttribute(attr);
        setCurrentValue(value);
    }

    private void init() {
        inflate(getContext(), R.layout.view_min_max_cur_slider_selector, this);
        ButterKnife.bind(this);
        minSeeker.setOnSeekBarChangeListener(new OnSeekBarChangeListenerAdapter() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                super.onProgressChanged(seekBar, progress, fromUser);
                // Only user drags are handled here; updateUi's own setProgress calls report
                // fromUser as false, so they never loop back into this listener.
                if (fromUser) {
                    minValue = progress + min;
                    updateUi(MIN);
                }
            }
        });
        maxSeeker.setOnSeekBarChangeListener(new OnSeekBarChangeListenerAdapter() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                super.onProgressChanged(seekBar, progress, fromUser);
                if (fromUser) {
                    maxValue = progress + min;
                    updateUi(MAX);
                }
            }
        });
        curSeeker.setOnSeekBarChangeListener(new OnSeekBarChangeListenerAdapter() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                super.onProgressChanged(seekBar, progress, fromUser);
                if (fromUser) {
                    curValue = progress + min;
                    updateUi(CURRENT);
                }
            }
        });
    }

    /**
     * The moved value wins, e.g. raising the low bound to 25 while high is 20 and current is 18
     * lifts both of them to 25. The bars then get each value minus min, and the labels get
     * AttrServer's formatting.
     */
    private void updateUi(int attr) {
        int minVal = minValue;
        int maxVal = maxValue;
        int curVal = curValue;
        if (attr == MIN) {
            if (maxVal < minVal) maxVal = minVal;
            if (curVal < minVal) curVal = minVal;

        } else if (attr == MAX) {
            if (minVal > maxVal) minVal = maxVal;
            if (curVal > maxVal) curVal = maxVal;
        } else if (attr == CURRENT) {
            if (minVal > curVal) minVal = curVal;
            if (maxVal < curVal) maxVal = curVal;
        }

        minValue = minVal;
        maxValue = maxVal;
        curValue = curVal;

        minSeeker.setProgress(minValue - min);
        maxSeeker.setProgress(maxValue - min);
        curSeeker.setProgress(curValue - min);

        minText.setText(AttrServer.format(mMinAttribute, minValue));
        maxText.setText(AttrServer.format(mMaxAttribute, maxValue));
        curText.setText(AttrServer.format(mCurAttribute, curValue));
    }

    @Override
    public String[] getAttribute() {
        return new String[]{mMinAttribute, mCurAttribute, mMaxAttribute};
    }

    @Override
    public void setAttribute(String attr) {
        mCurAttribute = AttrServer.curTargetAttribute(attr);
        mMinAttribute = AttrServer.minTargetAttribute(attr);
        mMaxAttribute = AttrServer.maxTargetAttribute(attr);
        int max = AttrServer.max(mInfo, attr);
        min = AttrServer.min(mInfo, attr);
        // Bars start at zero, so their top is the width of the range, e.g. a range of 5 to 35
        // gives 30.
        int attrMax = max - min;
        minSeeker.setMax(attrMax);
        maxSeeker.setMax(attrMax);
        curSeeker.setMax(attrMax);
    }

    @Override
    public void setCurrentValue(Integer[] value) {
        // Expects an array of at least three elements in the order min, current, max. Stores
        // them as they are; updateUi() turns them into offsets for the bars.
        minValue = value[0];
        curValue = value[1];
        maxValue = value[2];

        // NONE skips the clamping, so the three values are shown as given even if they are out of
        // order.
        updateUi(NONE);
    }

    @Override
    public Integer[] getValue() {
        // Same min, current, max order as setCurrentValue and getAttribute, so entries of the two
        // arrays pair up by index.
        return new Integer[]{minValue, curValue, maxValue};
    }

    @Override
    public View getView() {
        return this;
    }
}

/*
 * Edits one integer attribute of a Heater through a seek bar, a text label and minus/plus buttons.
 * The attribute's limits from AttrServer set a seek bar range of 0..max-min, and a progress value
 * maps to a value by adding min. mValue holds the current value, and each change rewrites the
 * label through AttrServer.format. The constructor binds the views, then sets mInfo, the attribute
 * range and the starting value, in that order.
 */
package it.prilabex.remotecontrol.widgets;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.interfaces.AttributeSelector;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.utils.AttrServer;

public class SingleSliderSelectorView extends LinearLayout implements AttributeSelector<Integer> {

  private String mAttribute;
  private int mValue;

  @BindView(R.id.slider_selector_seeker) SeekBar seeker;
  @BindView(R.id.slider_selector_text) TextView text;
  @BindView(R.id.slider_selector_button_minus) Button minus;
  @BindView(R.id.slider_selector_button_plus) Button plus;

  private final Heater mInfo;

  private int min;
  private int max;

  public SingleSliderSelectorView(Context context, Heater info, String initialAttribute, int initialValue) {
    super(context);
    init();
    mInfo = info;
    setAttribute(initialAttribute);
    setCurrentValue(initialValue);
  }

  private void init() {
    inflate(getContext(), R.layout.view_single_slider_selector, this);
    ButterKnife.bind(this);

    seeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags go through here; programmatic setProgress is followed by
        // setCurrentValue's own updateUi call.
        if(fromUser) updateUi(progress);
      }

      @Override public void onStartTrackingTouch(SeekBar seekBar) { }
      @Override public void onStopTrackingTouch(SeekBar seekBar) { }
    });

    // Both buttons move the value by one, clamped to [min, max].
    minus.setOnClickListener(v -> setCurrentValue(addToValue(-1)));

    plus.setOnClickListener(v -> setCurrentValue(addToValue(1)));
  }

  private int addToValue(int addend) {
    int value = getValue() + addend;
    // With min 16 and max 30, a value of 30 plus 1 stays 30.
    if(value > max) value = max;
    if(value < min) value = min;
    return value;
  }

  private void updateUi(int progress) {
    // Progress 0 maps to min: with min 16, progress 4 gives 20.
    mValue = progress + min;
    text.setText(AttrServer.format(mAttribute, mValue));
  }

  @Override
  public String[] getAttribute() {
    // Always a single-element array holding the one attribute.
    return new String[]{mAttribute};
  }

  @Override
  public void setAttribute(String attribute) {
    mAttribute = attribute;
    max = AttrServer.max(mInfo, attribute);
    min = AttrServer.min(mInfo, attribute);
    // The seek bar spans only the width of the range: limits 16..30 give a max of 14.
    seeker.setMax(max - min);
  }

  @Override
  public Integer getValue() {
    return mValue;
  }

  @Override
  public void setCurrentValue(Integer value) {
    // Inverse of updateUi's mapping: a value of 20 with min 16 becomes progress 4.
    int progress = value - min;
    seeker.setProgress(progress);
    updateUi(progress);
  }

  @Override
  public View getView() {
    return this;
  }
}

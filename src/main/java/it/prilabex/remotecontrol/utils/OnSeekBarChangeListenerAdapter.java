package it.prilabex.remotecontrol.utils;

import android.widget.SeekBar;

/**
 * No-op SeekBar listener, so subclasses override only the callbacks they need.
 */
public class OnSeekBarChangeListenerAdapter implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

/*
 * FrameLayout holding an AppCompatSpinner built in code with a centred ProgressBar over it;
 * adapter, listener and selection calls go straight to the inner spinner, and setListLoading
 * switches which of the two is shown.
 */
package it.prilabex.remotecontrol.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SpinnerAdapter;

/**
 * A spinner that shows a progress wheel in its place while its list is loading.
 */
public class LoadingSpinner<A extends SpinnerAdapter> extends FrameLayout {

    private final AppCompatSpinner spinner;
    private final ProgressBar progress;

    public LoadingSpinner(Context context) {
        this(context, null);
    }

    public LoadingSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new AppCompatSpinner(context);
        progress = new ProgressBar(context);
        // Hidden at first, so the spinner shows until setListLoading(true) is called.
        progress.setVisibility(GONE);
        addView(spinner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setAdapter(A adapter) {
        spinner.setAdapter(adapter);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        spinner.setOnItemSelectedListener(listener);
    }

    public void setSelection(int position) {
        spinner.setSelection(position);
    }

    public void setListLoading(boolean loading) {
        // INVISIBLE rather than GONE keeps the spinner's measured size while loading, so the frame
        // does not shrink and the wheel centres in the same space.
        spinner.setVisibility(loading ? INVISIBLE : VISIBLE);
        progress.setVisibility(loading ? VISIBLE : GONE);
    }
}

package it.prilabex.remotecontrol.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose first line is drawn with the top of its glyphs at the top padding, without the
 * font's space above them, so a large number lines up with the top of the views beside it.
 */
public class TopAlignedTextView extends TextView {

    private final Rect mBounds = new Rect();

    public TopAlignedTextView(Context context) {
        super(context);
    }

    public TopAlignedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopAlignedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null || getText().length() == 0) {
            super.onDraw(canvas);
            return;
        }
        // Glyph tops sit at baseline + bounds.top (negative) below the layout's top.
        getPaint().getTextBounds(getText().toString(), 0, layout.getLineEnd(0), mBounds);
        canvas.save();
        canvas.translate(0, -(layout.getLineBaseline(0) + mBounds.top));
        super.onDraw(canvas);
        canvas.restore();
    }
}

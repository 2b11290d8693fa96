/*
 * Stand-in for com.badoualy.stepperindicator.StepperIndicator of the stepper-indicator library, which no registry
 * here serves. Only what the app calls: a view that draws the steps as dots on a line and follows its ViewPager.
 * The steps before the current page are done, the current one is marked, and a page past the last step (a closing
 * page) shows every step done.
 */
package com.badoualy.stepperindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class StepperIndicator extends View {

    private static final int DONE = 0xFF2E7D32;
    private static final int CURRENT = 0xFFFF8F00;
    private static final int TO_DO = 0xFFBDBDBD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int stepCount;
    private int currentStep;

    public StepperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 6 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(radius / 3);
    }

    /**
     * Shows stepCount steps, the first ones of the pager's pages, and follows the page shown.
     */
    public void setViewPager(ViewPager pager, int stepCount) {
        this.stepCount = stepCount;
        setCurrentStep(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentStep(position);
            }
        });
    }

    private void setCurrentStep(int step) {
        currentStep = step;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (4 * radius), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (stepCount <= 0) return;
        float start = 2 * radius, y = getHeight() / 2f;
        float gap = stepCount > 1 ? (getWidth() - 2 * start) / (stepCount - 1) : 0;
        if (stepCount == 1) start = getWidth() / 2f;
        paint.setColor(TO_DO);
        canvas.drawLine(start, y, start + gap * (stepCount - 1), y, paint);
        for (int i = 0; i < stepCount; i++) {
            paint.setColor(i < currentStep ? DONE : i == currentStep ? CURRENT : TO_DO);
            canvas.drawCircle(start + gap * i, y, i == currentStep ? radius * 1.5f : radius, paint);
        }
    }
}

/*
 * Image view that briefly flashes a success or error badge, in a circular or square style chosen
 * by setIsCircle. showSuccess and showError set the background and icon, then post animateIn,
 * whose end listener waits one second and runs animateOut to hide the view again. On Lollipop and
 * later, when attached, the badge grows as a circular reveal while rotating from -90 to 0 degrees,
 * and shrinks the reverse way. Otherwise it fades alpha in and out.
 */
package it.prilabex.remotecontrol.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.utils.Logs;

public class ConfirmationImpression extends ImageView {

    /**
     * Selects circle or square background drawables; false, the field default, means square.
     */
    private boolean isCircle;

    public ConfirmationImpression(Context context) {
        super(context);
        init();
    }

    public ConfirmationImpression(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConfirmationImpression(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ScaleType.CENTER);
    }

    public void setIsCircle(boolean isCircle) {
        this.isCircle = isCircle;
    }

    public void showSuccess() {

        setBackgroundResource(
                isCircle
                        ? R.drawable.confirmation_impression_circle_success
                        : R.drawable.confirmation_impression_square_success);
        setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.ic_attribute_sent, null));

        // The animation is posted to run on a later pass of the view's message queue rather than
        // during this call.
        post(this::animateIn);
    }

    public void showError() {

        setBackgroundResource(
                isCircle
                        ? R.drawable.confirmation_impression_circle_error
                        : R.drawable.confirmation_impression_square_error);
        setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.ic_attribute_error, null));

        post(this::animateIn);
    }

    private void animateIn() {

        Logs.ui("Impression, Animate IN");

        /* Listener that will start the animate out */
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                startAnimateOutCooldown();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // Visibility is switched on as the animation starts; animateOut switches it back
                // to INVISIBLE.
                setVisibility(VISIBLE);
            }
        };

        // createCircularReveal exists only from Lollipop and throws on a detached view, so both
        // conditions gate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isAttachedToWindow()) {

            // Start a quarter turn tilted; rotIn animates rotation back to 0 alongside the reveal.
            setRotation(-90f);

            int cx = getWidth() / 2;
            int cy = getHeight() / 2;

            // Half the diagonal reaches the corners from the centre: an 80 by 60 view gives cx 40,
            // cy 30 and radius 50, so the reveal covers the whole view.
            float finalRadius = (float) Math.sqrt(cx * cx + cy * cy);

            Animator circRev = ViewAnimationUtils.createCircularReveal(this, cx, cy, 0, (int) finalRadius);
            Animator rotIn = ObjectAnimator.ofFloat(this, View.ROTATION, 0);

            final AnimatorSet as = new AnimatorSet();
            as.addListener(listener);
            as.setInterpolator(new DecelerateInterpolator());
            as.playTogether(circRev, rotIn);

            as.start();
        } else {

            // Fade from transparent to opaque with the same listener, so the one-second hold and
            // animate-out still follow.
            setAlpha(0f);
            animate()
                    .alpha(1f)
                    .setListener(listener)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        }
    }

    private void startAnimateOutCooldown() {
        // The badge stays fully shown for 1000 ms before animateOut starts.
        postDelayed(this::animateOut, 1000);
    }

    private void animateOut() {

        Logs.ui("Impression, Animate OUT");

        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // INVISIBLE hides the badge but keeps its layout space, ready for the next
                // showSuccess or showError.
                setVisibility(INVISIBLE);
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isAttachedToWindow()) {

            // Mirror of animateIn: from upright, the reveal shrinks from the half-diagonal to zero
            // while rotation returns to -90.
            setRotation(0f);

            int cx = getWidth() / 2;
            int cy = getHeight() / 2;

            float initialRadius = (float) Math.sqrt(cx * cx + cy * cy);

            Animator circRev = ViewAnimationUtils.createCircularReveal(this, cx, cy, (int) initialRadius, 0);
            Animator rotOut = ObjectAnimator.ofFloat(this, View.ROTATION, -90);

            final AnimatorSet as = new AnimatorSet();
            as.addListener(listener);
            as.setInterpolator(new DecelerateInterpolator());
            as.playTogether(circRev, rotOut);

            as.start();
        } else {

            setAlpha(1f);
            animate()
                    .alpha(0f)
                    .setListener(listener)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        }
    }
}

/*
 * A frame layout that inflates a dialog panel (title, a container for a selector view, two
 * buttons) and shows or hides it with an animation that grows out of, or shrinks back into, a
 * given origin view. show stores the origin weakly and calls reveal(true); dismiss reuses that
 * stored origin with reveal(false), so show must run before dismiss. From Lollipop on, the panel
 * is placed over the origin, then a circular reveal, a slide back, a fade and a backdrop colour
 * change run together. Older versions switch visibility and backdrop colour at once. Button clicks
 * go to a ButtonClickListener, and a click on the layout itself dismisses.
 */
package it.prilabex.remotecontrol.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.interfaces.AttributeSelector;

import java.lang.ref.WeakReference;

public class RevealingDialog extends FrameLayout {

  /**
   * Held weakly so the dialog does not keep the origin view alive; it is null until reveal first
   * runs, and dismiss reads it.
   */
  private WeakReference<View> mOriginView;

  @BindView(R.id.dialog_title) TextView title;
  @BindView(R.id.dialog_content) View content;
  @BindView(R.id.dialog_negative_button) Button negativeButton;
  @BindView(R.id.dialog_positive_button) Button positiveButton;
  @BindView(R.id.dialog_view_container) FrameLayout viewContainer;


  private int mTransparentBackground;
  private int mSolidBackground;

  /**
   * Mirrors the last colour passed to setBackgroundColorInt, so backProperty's getter can give the
   * colour animator its start value.
   */
  private Integer backgroundColorInt;

  private AttributeSelector selector;
  private ButtonClickListener mButtonListener;

  public RevealingDialog(Context context) {
    super(context);
    init();
  }

  public RevealingDialog(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public RevealingDialog(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }


  private void init() {
    inflate(getContext(), R.layout.view_revealing_dialog, this);
    ButterKnife.bind(this);

    // A click that reaches this layout rather than a child dismisses the dialog.
    setOnClickListener(v -> dismiss());

    // Backdrop colours for the hidden and the shown states; the animation moves between them.
    mTransparentBackground = ContextCompat.getColor(getContext(), R.color.transparent);
    mSolidBackground = ContextCompat.getColor(getContext(), R.color.black_hint_text);

    positiveButton.setOnClickListener(v -> {
      if(mButtonListener != null) mButtonListener.onPositiveButtonClicked(this);
    });

    negativeButton.setOnClickListener(v -> {
      if(mButtonListener != null) mButtonListener.onNegativeButtonClicked(this);
    });
  }

  public void setTitle(String title) {
    this.title.setText(title);
  }

  public AttributeSelector getSelector() {
    return selector;
  }

  public void setSelector(AttributeSelector selector) {
    this.selector = selector;
    // The selector's view replaces whatever the container held before.
    setView(selector.getView());
  }

  public void setView(View selectorView) {
    // Clearing first keeps at most one selector view in the container.
    viewContainer.removeAllViews();
    viewContainer.addView(selectorView);
  }

  public void setPositiveButton(String text) {
    positiveButton.setText(text);
  }

  public void setNegativeButton(String text) {
    negativeButton.setText(text);
  }

  public void setButtonListener(ButtonClickListener listener) {
    mButtonListener = listener;
  }


  /**
   * Animates the panel in (reveal true) or out (false) relative to originView. If the panel has no
   * size yet, it waits for a layout pass and calls itself again.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public void reveal(final View originView, final boolean reveal) {

    if(reveal) {
      // Made visible first so a layout pass can give the panel a size; a GONE view measures 0x0
      // and would retry forever.
      setVisibility(VISIBLE);
    }

    mOriginView = new WeakReference<>(originView);

    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      if(reveal) {
        setVisibility(View.VISIBLE);
        setBackgroundColorInt(mSolidBackground);
      }
      else {
        setVisibility(View.GONE);
        setBackgroundColorInt(mTransparentBackground);
      }
      return;
    }

    int w = content.getWidth();
    int h = content.getHeight();

    if (w == 0 || h == 0) {
      // the layout hasn't happened yet so we cannot do the reveal
      getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // Re-entry after layout; the listener removes itself, so later layout passes do not
          // restart the animation.
          reveal(originView, reveal);
          getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
      });
    } else {
      if (reveal) {
        // Clears any leftover offset, because getLocationOnScreen below includes translation and
        // must see the panel at rest.
        content.setTranslationX(0);
        content.setTranslationY(0);
      }

      // Half the panel diagonal, which is enough for a circle from the centre to cover it: 400x300
      // gives sqrt(40000+22500) = 250.
      float finalRadius = (float) Math.sqrt((w * w / 4) + (h * h / 4));

      int[] originLoc = new int[2];
      int originCenterX = originView.getWidth() / 2;
      int originCenterY = originView.getHeight() / 2;
      originView.getLocationOnScreen(originLoc);
      int originX = originLoc[0] + originCenterX;
      int originY = originLoc[1] + originCenterY;

      // The circle starts or ends at about the origin's size: a 100x40 origin gives max(50, 20) =
      // 50.
      int originRadius = Math.max(originCenterX, originCenterY);

      int containerCenterX = content.getWidth() / 2;
      int containerCenterY = content.getHeight() / 2;

      int[] containerLoc = new int[2];
      content.getLocationOnScreen(containerLoc);

      int containerX = containerLoc[0] + containerCenterX;
      int containerY = containerLoc[1] + containerCenterY;

      // Offset from the panel centre to the origin centre. The panel starts here and slides to 0
      // on reveal, and slides from 0 out to here on dismiss.
      int translationX = originX - containerX;
      int translationY = originY - containerY;

      // Set before the animators because a single-value ofFloat takes the current translation as
      // its start.
      content.setTranslationX(reveal ? translationX : 0);
      content.setTranslationY(reveal ? translationY : 0);
      AnimatorSet animatorSet = new AnimatorSet();

      // The circular reveal is centred on the panel's own centre, because translation already
      // places that centre over the origin.
      animatorSet.playTogether(
          ViewAnimationUtils.createCircularReveal(content, containerCenterX, containerCenterY, reveal ? originRadius : finalRadius,reveal ? finalRadius : originRadius),
          ObjectAnimator.ofArgb(this, backProperty, reveal ? mSolidBackground : mTransparentBackground),
          ObjectAnimator.ofFloat(content, View.TRANSLATION_X, reveal ? 0 : translationX),
          ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, reveal ? 0 : translationY),
          ObjectAnimator.ofFloat(content, View.ALPHA, reveal ? 1f : 0f)
      );
      animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
      animatorSet.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          // After hiding, the panel is reset to GONE and zero offset, so the next reveal measures
          // from rest.
          if (!reveal) {
            content.setVisibility(View.GONE);
            setVisibility(View.GONE);
            content.setTranslationX(0);
            content.setTranslationY(0);
          }
        }

        @Override
        public void onAnimationStart(Animator animation) {
          super.onAnimationStart(animation);

          // A previous dismiss left the panel GONE, so it must be shown when the reveal starts.
          if(reveal) {
            content.setVisibility(View.VISIBLE);
          }
        }
      });
      animatorSet.start();
    }
  }

  public void show(View originView) {
    reveal(originView, true);
  }

  public void dismiss() {
    // Throws if no show or reveal has stored an origin yet. If the origin view has since been
    // collected, get() returns null.
    reveal(mOriginView.get(), false);
  }

  /**
   * Lets ObjectAnimator.ofArgb drive the backdrop through setBackgroundColorInt, which keeps
   * backgroundColorInt in step with the real background.
   */
  final Property<RevealingDialog, Integer> backProperty = new Property<RevealingDialog, Integer>(int.class, "background_color") {
    @Override
    public void set(RevealingDialog view, Integer value) {
      view.setBackgroundColorInt(value);
    }

    @Override
    public Integer get(RevealingDialog object) {
      return object.getBackgroundColorInt();
    }
  };

  public Integer getBackgroundColorInt() {
    return backgroundColorInt;
  }

  public void setBackgroundColorInt(Integer backgroundColorInt) {
    this.backgroundColorInt = backgroundColorInt;
    setBackgroundColor(backgroundColorInt);
  }

  /**
   * Callbacks for the two buttons; each receives this dialog.
   */
  public interface ButtonClickListener {
    void onPositiveButtonClicked(RevealingDialog dialog);
    void onNegativeButtonClicked(RevealingDialog dialog);
  }
}

/*
 * Keeps a close text view, a ConstraintLayout root and a Lottie animation view in final fields set
 * once by the constructor; getRoot returns that ConstraintLayout root.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/** View binding of the layout that FeedbackResultFragment binds. */
public final class FragmentFeedbackResultBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView closeButton;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * The root is the second argument, between the close button and the animation view, so callers
   * passing views by position must keep this order.
   */
  public FragmentFeedbackResultBinding(@NonNull AppCompatTextView closeButton,
      @NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView) {
    this.closeButton = closeButton;
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

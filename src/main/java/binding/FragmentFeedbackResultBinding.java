package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import j2.a_2;

/** View binding of the layout that FeedbackResultFragment binds. */
public final class FragmentFeedbackResultBinding implements a_2 {
  @NonNull
  public final AppCompatTextView closeButton;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  public FragmentFeedbackResultBinding(@NonNull AppCompatTextView closeButton,
      @NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView) {
    this.closeButton = closeButton;
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.welteza.app.uiCore.widget.AppCompatIconTextView;
import j2.a_2;

/** View binding of the layout that FeedbackStep1Fragment binds. */
public final class IconTextPairBinding2 implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatIconTextView dislikeButton;

  @NonNull
  public final AppCompatIconTextView likeButton;

  public IconTextPairBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatIconTextView dislikeButton,
      @NonNull AppCompatIconTextView likeButton) {
    this.rootView = rootView;
    this.dislikeButton = dislikeButton;
    this.likeButton = likeButton;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}

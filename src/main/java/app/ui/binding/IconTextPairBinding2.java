/*
 * Holds the root ConstraintLayout and two AppCompatIconTextView buttons, dislike and like. The
 * constructor stores them and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.AppCompatIconTextView;

/** View binding of the layout that FeedbackStep1Fragment binds. */
public final class IconTextPairBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatIconTextView dislikeButton;

  @NonNull
  public final AppCompatIconTextView likeButton;

  /**
   * The dislike view comes before the like view in the parameter list; both have the same type, so
   * swapping them at a call site would still compile.
   */
  public IconTextPairBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatIconTextView dislikeButton,
      @NonNull AppCompatIconTextView likeButton) {
    this.rootView = rootView;
    this.dislikeButton = dislikeButton;
    this.likeButton = likeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

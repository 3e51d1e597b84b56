/*
 * Pairs a ConstraintLayout root with two of its child views. The class has no inflate or bind, so
 * the caller finds all three views and supplies them to the constructor; getRoot returns the root.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that BTOnReviewFragment binds. */
public final class FragmentBtOnReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelOrderButton;

  /**
   * Typed as a ConstraintLayout rather than a button widget, so only View and ViewGroup methods
   * are reachable through this field.
   */
  @NonNull
  public final ConstraintLayout subscribeToUpdatesButton;

  public FragmentBtOnReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelOrderButton,
      @NonNull ConstraintLayout subscribeToUpdatesButton) {
    this.rootView = rootView;
    this.cancelOrderButton = cancelOrderButton;
    this.subscribeToUpdatesButton = subscribeToUpdatesButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

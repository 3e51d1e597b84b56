/*
 * Pairs a screen's outer ConstraintLayout with its OK text view. There is no inflate or bind here,
 * so the caller supplies both views to the constructor, and getRoot returns the layout.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that FentaNiaFragment binds. */
public final class FragmentIdentSuccessfulBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView okButton;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes the button first and the root second, so positional callers must not swap the two.
   */
  public FragmentIdentSuccessfulBinding(@NonNull AppCompatTextView okButton,
      @NonNull ConstraintLayout rootView) {
    this.okButton = okButton;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

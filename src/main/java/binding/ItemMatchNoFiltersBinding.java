/*
 * Holds a reset text view and the ConstraintLayout root in final fields; getRoot returns the root.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that MatchNoFiltersItem binds. */
public final class ItemMatchNoFiltersBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView resetButton;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The reset text view is the first argument and the root the second; their types differ, so a
   * swap fails to compile.
   */
  public ItemMatchNoFiltersBinding(@NonNull AppCompatTextView resetButton,
      @NonNull ConstraintLayout rootView) {
    this.resetButton = resetButton;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

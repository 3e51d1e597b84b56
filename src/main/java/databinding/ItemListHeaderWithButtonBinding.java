/*
 * Wraps a header row's button, its name text and two ConstraintLayout references in final fields,
 * all supplied by the caller. getRoot returns rootView.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that ListHeaderWithButtonItem binds. */
public final class ItemListHeaderWithButtonBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView button;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Separate from rootView though of the same type. The constructor stores whatever two layouts it
   * is given, and getRoot uses only rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemListHeaderWithButtonBinding(@NonNull AppCompatTextView button,
      @NonNull AppCompatTextView nameTextView,
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout) {
    this.button = button;
    this.nameTextView = nameTextView;
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

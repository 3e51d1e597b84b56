/*
 * Holds a chevron image, a title text view and two ConstraintLayout references, rootView and
 * rootLayout. getRoot returns rootView only; the constructor takes rootView third, not first, so
 * argument order must follow the parameter list exactly.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that MainBannersHeaderItem binds. */
public final class ItemMainBannersHeaderBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView chevronImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stored separately from rootView. The constructor does not require the two arguments to be
   * different objects, and nothing here compares them.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemMainBannersHeaderBinding(@NonNull AppCompatImageView chevronImageView,
      @NonNull AppCompatTextView titleTextView,
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout) {
    this.chevronImageView = chevronImageView;
    this.titleTextView = titleTextView;
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds a toggle row's chevron image and label text plus two ConstraintLayouts: rootView, which
 * getRoot returns, and layout. The binding is built only through its constructor.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that TopToggleChampionshipItem binds. */
public final class ItemTopToggleChampionshipBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView chevronImageView;

  @NonNull
  public final AppCompatTextView labelTextView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Unlike the other bindings here, rootView is the third parameter, not the first. rootView and
   * layout are both ConstraintLayout, so passing them the wrong way round compiles and getRoot
   * then returns the other view.
   */
  public ItemTopToggleChampionshipBinding(@NonNull AppCompatImageView chevronImageView,
      @NonNull AppCompatTextView labelTextView,
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout) {
    this.chevronImageView = chevronImageView;
    this.labelTextView = labelTextView;
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

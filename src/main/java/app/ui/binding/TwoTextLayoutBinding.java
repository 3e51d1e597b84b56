/*
 * Holds two text views and two ConstraintLayout references: rootView, which getRoot returns, and
 * another named root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoTextLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The text views come first and the two layouts last, unlike the field order; both layout
   * parameters share a type, so swapping rootView and root compiles and changes what getRoot
   * returns.
   */
  public TwoTextLayoutBinding(@NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

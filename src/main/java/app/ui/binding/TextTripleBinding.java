/*
 * Binds a ConstraintLayout root with three text views, an inner ConstraintLayout container and a
 * divider.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextTripleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  /**
   * The three texts share a type, as do rootView and container, so argument order within those
   * groups is checked only by the caller; divider accepts any View.
   */
  public TextTripleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
      @NonNull AppCompatTextView textThree, @NonNull ConstraintLayout container,
      @NonNull View divider) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.container = container;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

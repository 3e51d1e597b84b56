package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Four text views and one icon under a ConstraintLayout root.
 */
public final class QuadTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  /**
   * icon sits between textOne and textTwo in the argument list. The four text arguments share a
   * type, so a misplaced one still compiles.
   */
  public QuadTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView textTwo,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.icon = icon;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

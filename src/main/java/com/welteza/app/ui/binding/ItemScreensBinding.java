/*
 * Holds the five views of the screen item layout: three text views and two ConstraintLayouts. All
 * are non-null and set once in the constructor, and getRoot returns rootView.
 */
package com.welteza.app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that ScreenItem binds. */
public final class ItemScreensBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView positionTextView;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept apart from rootView: the constructor takes it as its own argument, and getRoot does not
   * return it.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Argument order matters. The three text views come first (position, description, name), then
   * rootView, then layout. Swapping arguments of the same type still compiles.
   */
  public ItemScreensBinding(@NonNull AppCompatTextView positionTextView,
      @NonNull AppCompatTextView descriptionTextView,
      @NonNull AppCompatTextView nameTextView,
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout) {
    this.positionTextView = positionTextView;
    this.descriptionTextView = descriptionTextView;
    this.nameTextView = nameTextView;
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

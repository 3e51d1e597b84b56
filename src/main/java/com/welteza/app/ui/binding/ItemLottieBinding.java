/*
 * Holds the views of the Lottie item layout: the root ConstraintLayout, the animation view and the
 * title text. All three are non-null and set once in the constructor, and getRoot returns the
 * root.
 */
package com.welteza.app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/** View binding of the layout that LottieItem binds. */
public final class ItemLottieBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * The caller passes views already found in the inflated layout; nothing is looked up here.
   */
  public ItemLottieBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

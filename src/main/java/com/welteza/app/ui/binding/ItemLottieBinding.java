package com.welteza.app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import j2.a_2;

/** View binding of the layout that LottieItem binds. */
public final class ItemLottieBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView titleTextView;

  public ItemLottieBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}

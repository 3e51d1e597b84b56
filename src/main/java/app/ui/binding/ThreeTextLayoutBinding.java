/*
 * Holds a ConstraintLayout root with three text views, two named as descriptions and one
 * timeTextView, all set once in the constructor. There is no factory, so the caller must find the
 * views. All three text arguments share a type, so their order alone decides which field each view
 * lands in.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ThreeTextLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description1TextView;

  @NonNull
  public final AppCompatTextView description2TextView;

  @NonNull
  public final AppCompatTextView timeTextView;

  public ThreeTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description1TextView, @NonNull AppCompatTextView description2TextView,
      @NonNull AppCompatTextView timeTextView) {
    this.rootView = rootView;
    this.description1TextView = description1TextView;
    this.description2TextView = description2TextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Binds a card with a ConstraintLayout root, a title text, an inner infoContainer that is itself a
 * ConstraintLayout, and start and end icons.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InfoCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  /**
   * rootView and infoContainer share the ConstraintLayout type, as do iconStart and iconEnd, so
   * these pairs can be swapped without a compile error; getRoot returns whichever layout came
   * first.
   */
  public InfoCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout infoContainer, @NonNull AppCompatImageView iconStart,
      @NonNull AppCompatImageView iconEnd) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.infoContainer = infoContainer;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

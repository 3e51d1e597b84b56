package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This class has the same fields and constructor signature as CardRowBinding.
 */
public final class CardHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The root is the third argument, after the icon and title. rootLayout and bodyLayout are both
   * ConstraintLayout, so passing them in reverse makes getRoot return the inner layout.
   */
  public CardHeaderBinding(@NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout bodyLayout) {
    this.rootLayout = rootLayout;
    this.bodyLayout = bodyLayout;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}

/*
 * Holds the icon, title text and body layout of a row, with a root ConstraintLayout returned by
 * getRoot. It has no inflate or bind method, so instances come only from callers that pass views
 * they have already found to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  public CardRowBinding(@NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout bodyLayout) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleText = titleText;
    this.bodyLayout = bodyLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}

/*
 * Holds a ConstraintLayout root with an image named qrCodeImageView and two text views, a title
 * and a value, each set once.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView qrCodeImageView;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * The image is the first constructor argument and the root layout the last, unlike the field
   * order; titleText and valueText share a type, so passing them swapped compiles and puts each
   * text in the other's place.
   */
  public ImageTextPairBinding(@NonNull AppCompatImageView qrCodeImageView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.qrCodeImageView = qrCodeImageView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

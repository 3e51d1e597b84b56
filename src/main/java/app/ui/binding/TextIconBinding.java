/*
 * Binds a FrameLayout row with a start icon, a progress bar, an end icon and two text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextIconBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * Parameters alternate types: iconStart, progressBar, textOne, iconEnd, textTwo. The two icons
   * and the two texts share types, so swapping within a pair compiles; getRoot returns the
   * FrameLayout.
   */
  public TextIconBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView iconStart,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatImageView iconEnd, @NonNull AppCompatTextView textTwo) {
    this.rootView = rootView;
    this.iconStart = iconStart;
    this.progressBar = progressBar;
    this.textOne = textOne;
    this.iconEnd = iconEnd;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

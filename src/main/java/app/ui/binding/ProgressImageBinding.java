/*
 * Holds a FrameLayout root containing a ProgressBar and an image view, each final and set once in
 * the constructor; getRoot returns the FrameLayout, so the whole group can be added to or removed
 * from a hierarchy as one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ProgressImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView iconImage;

  public ProgressImageBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Groups the views of a card layout under a ConstraintLayout root: an inner content container,
 * title and subtitle texts, a progress bar and two dividers. The constructor only stores the seven
 * references passed in, so callers build it from views already found in an inflated hierarchy, and
 * getRoot returns the outer root rather than contentContainer.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View bottomDivider;

  /**
   * Title and subtitle share the AppCompatTextView type, and divider and bottomDivider share View,
   * so swapped arguments still compile.
   */
  public ContentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull AppCompatTextView titleText,
      @NonNull ProgressBar progressBar, @NonNull View divider,
      @NonNull AppCompatTextView subtitleText, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

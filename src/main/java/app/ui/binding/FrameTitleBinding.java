/*
 * Pairs a FrameLayout root with one title text view. The constructor stores both, and getRoot
 * returns the frame, so the title is reached through titleText and the container through the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class FrameTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  public FrameTitleBinding(@NonNull FrameLayout rootLayout,
      @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}

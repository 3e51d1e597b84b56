/*
 * References a ConstraintLayout row with an icon and title, subtitle and value text views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextRowBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView valueView;

  /**
   * Arguments come as root, subtitle, icon, title, value. ImageTextsBinding takes the same views
   * as root, icon, title, subtitle, value instead. The text views share a type, so a wrong order
   * still compiles.
   */
  public ImageTextRowBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView subtitleView, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView valueView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

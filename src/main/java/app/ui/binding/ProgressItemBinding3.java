/*
 * Binds a progress item: an icon, a title, a ProgressBar, an action icon with its text and a
 * content ConstraintLayout, with the root ConstraintLayout returned by getRoot. The constructor
 * only copies the references into final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressItemBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The action icon and action text come last in the argument list, even though their fields are
   * declared near the top.
   */
  public ProgressItemBinding3(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView title,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView actionIcon, @NonNull AppCompatTextView actionText) {
    this.rootLayout = rootLayout;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}

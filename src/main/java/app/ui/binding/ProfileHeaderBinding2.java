/*
 * Binds a header row under a ConstraintLayout root with a leading icon, an action icon, title and
 * subtitle texts, a progress bar and two dividers. Callers either pass the views to the
 * constructor or call bind with an inflated root, which looks up each child by id and hands them
 * over in constructor order.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileHeaderBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View bottomDivider;

  /**
   * icon and actionIcon, titleText and subtitleText, and the two dividers each share a type, so
   * swapping within a pair compiles.
   */
  public ProfileHeaderBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull View divider,
      @NonNull AppCompatImageView actionIcon, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull ProgressBar progressBar,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.icon = icon;
    this.divider = divider;
    this.actionIcon = actionIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookup order matches the constructor: icon, divider, action_icon, title_text, subtitle_text,
   * progress_bar, bottom_divider. A child of another class fails its cast with ClassCastException,
   * and a root that is not a ConstraintLayout fails the first cast. Both dividers stay plain View,
   * so any view with those ids is accepted.
   */
  @NonNull
  public static ProfileHeaderBinding2 bind(@NonNull View rootView) {
    return new ProfileHeaderBinding2((ConstraintLayout) rootView,
        (AppCompatImageView) Views.required(rootView, R.id.icon),
        Views.required(rootView, R.id.divider),
        (AppCompatImageView) Views.required(rootView, R.id.action_icon),
        (AppCompatTextView) Views.required(rootView, R.id.title_text),
        (AppCompatTextView) Views.required(rootView, R.id.subtitle_text),
        (ProgressBar) Views.required(rootView, R.id.progress_bar),
        Views.required(rootView, R.id.bottom_divider));
  }
}

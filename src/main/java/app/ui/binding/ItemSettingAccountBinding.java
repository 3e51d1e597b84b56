/*
 * Holds the root ConstraintLayout and five child views for an account row: chevron and status
 * images, a progress bar, and status and update text views. The constructor stores each one in a
 * final field and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that SettingAccountItem binds. */
public final class ItemSettingAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chevronImageView;

  /**
   * The progress bar and the status views are separate fields. Any switching between a loading
   * state and a status display has to toggle their visibility directly, because this class keeps
   * no such state.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView statusImageView;

  @NonNull
  public final AppCompatTextView statusTextView;

  @NonNull
  public final AppCompatTextView updateTextView;

  public ItemSettingAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chevronImageView,
      @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView statusImageView,
      @NonNull AppCompatTextView statusTextView,
      @NonNull AppCompatTextView updateTextView) {
    this.rootView = rootView;
    this.chevronImageView = chevronImageView;
    this.progressBar = progressBar;
    this.statusImageView = statusImageView;
    this.statusTextView = statusTextView;
    this.updateTextView = updateTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

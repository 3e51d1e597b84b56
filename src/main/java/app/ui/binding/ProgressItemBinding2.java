/*
 * Wraps a plain View root holding a progress bar, a background view, and name and value text
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ProgressItemBinding2 implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View valueBackgroundView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView valueTextView;

  /**
   * Parameter names differ from the fields: titleView fills nameTextView, valueView fills
   * valueTextView and dividerView fills valueBackgroundView.
   */
  public ProgressItemBinding2(@NonNull View rootView, @NonNull AppCompatTextView titleView,
      @NonNull ProgressBar progressBar, @NonNull View dividerView,
      @NonNull AppCompatTextView valueView) {
    this.rootView = rootView;
    this.valueBackgroundView = dividerView;
    this.progressBar = progressBar;
    this.nameTextView = titleView;
    this.valueTextView = valueView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

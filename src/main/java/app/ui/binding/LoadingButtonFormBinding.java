/*
 * Holds a form with two loading buttons, an indicator seek bar and two text views. The root is
 * typed as a plain View rather than a layout class, so callers that need layout-specific methods
 * must cast getRoot themselves. There is no factory; the constructor receives all six views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.LoadingButton;
import com.warkiz.widget.IndicatorSeekBar;

public final class LoadingButtonFormBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LoadingButton actionButton;

  @NonNull
  public final IndicatorSeekBar indicatorSeekBar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LoadingButton secondButton;

  /**
   * actionButton and secondButton share a type, as do titleText and subtitleText, so the argument
   * order alone decides which view each field holds.
   */
  public LoadingButtonFormBinding(@NonNull View rootView, @NonNull LoadingButton actionButton,
      @NonNull IndicatorSeekBar indicatorSeekBar, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull LoadingButton secondButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.indicatorSeekBar = indicatorSeekBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds two LoadingButtons and two NestedScrollViews. getRoot always returns rootScrollView, not
 * contentScrollView.
 */
public final class ConfirmFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final EditTextWrapper inputField;

  @NonNull
  public final LoadingButton primaryButton;

  @NonNull
  public final LoadingButton secondaryButton;

  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The first argument becomes the root. primaryButton comes before secondaryButton, and
   * rootScrollView before contentScrollView. Each pair shares a type, so a swap still compiles.
   */
  public ConfirmFormBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull ConstraintLayout contentLayout, @NonNull LoadingButton primaryButton,
      @NonNull LoadingButton secondaryButton, @NonNull NestedScrollView contentScrollView,
      @NonNull EditTextWrapper inputField, @NonNull AppCompatTextView titleText) {
    this.rootScrollView = rootScrollView;
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentScrollView = contentScrollView;
    this.inputField = inputField;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootScrollView;
  }
}

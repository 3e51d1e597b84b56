package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

/**
 * The root and scrollView are both NestedScrollView fields, set from different arguments.
 */
public final class SettingsFormBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditTextWrapper loginField;

  @NonNull
  public final EditTextWrapper passwordField;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LoadingButton submitButton;

  /**
   * Root is first and scrollView last, with login before password. Swapping either pair still
   * compiles.
   */
  public SettingsFormBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull EditTextWrapper loginField,
      @NonNull EditTextWrapper passwordField, @NonNull LoadingButton submitButton,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loginField = loginField;
    this.passwordField = passwordField;
    this.submitButton = submitButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

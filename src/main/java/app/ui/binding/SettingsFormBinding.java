/*
 * Wraps a NestedScrollView form in one of two shapes, chosen by which constructor is used. One
 * shape has login and password fields and a scroll view; the other has a name field, an avatar
 * image, a hint text, a help icon and a bottom scroll view. Both shapes share the root, the
 * content layout and the ready button.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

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
  public final LoadingButton readyButton;

  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final EditTextWrapper nameField;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatImageView helpIcon;

  @NonNull
  public final NestedScrollView bottomScrollView;

  /**
   * Fills the login shape. scrollRoot, nameField, avatarImage, hintText, helpIcon and
   * bottomScrollView are set to null, so code reading them must know this constructor was used.
   */
  public SettingsFormBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull EditTextWrapper loginField,
      @NonNull EditTextWrapper passwordField, @NonNull LoadingButton submitButton,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loginField = loginField;
    this.passwordField = passwordField;
    this.readyButton = submitButton;
    this.scrollView = scrollView;
    this.scrollRoot = null;
    this.nameField = null;
    this.avatarImage = null;
    this.hintText = null;
    this.helpIcon = null;
    this.bottomScrollView = null;
  }

  /**
   * Fills the name shape. The first argument becomes both scrollRoot and rootView, submitButton
   * becomes readyButton, and loginField, passwordField and scrollView are left null.
   */
  public SettingsFormBinding(@NonNull NestedScrollView scrollRoot, @NonNull EditTextWrapper nameField, @NonNull AppCompatImageView avatarImage, @NonNull AppCompatTextView hintText, @NonNull ConstraintLayout contentLayout, @NonNull LoadingButton submitButton, @NonNull AppCompatImageView helpIcon, @NonNull NestedScrollView bottomScrollView) {
    this.scrollRoot = scrollRoot;
    this.rootView = scrollRoot;
    this.nameField = nameField;
    this.avatarImage = avatarImage;
    this.hintText = hintText;
    this.contentLayout = contentLayout;
    this.readyButton = submitButton;
    this.helpIcon = helpIcon;
    this.bottomScrollView = bottomScrollView;
    this.loginField = null;
    this.passwordField = null;
    this.scrollView = null;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns rootView, which holds a value under either constructor.
    return rootView;
  }
}

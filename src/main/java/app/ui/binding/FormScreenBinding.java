/*
 * Holds the views of a form with one input, two buttons, a title and two scroll views, stored as
 * passed with no lookup.
 */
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
 * getRoot() returns root, the outer NestedScrollView, not footerScroll.
 */
public final class FormScreenBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final EditTextWrapper codeEditText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LoadingButton continueButton;

  @NonNull
  public final NestedScrollView footerScroll;

  @NonNull
  public final LoadingButton repeatButton;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameter names differ from the fields: input is stored as codeEditText, confirmButton as
   * continueButton and cancelButton as repeatButton. Both buttons are LoadingButton, so swapping
   * them still compiles.
   */
  public FormScreenBinding(@NonNull NestedScrollView root, @NonNull EditTextWrapper input,
      @NonNull ConstraintLayout container, @NonNull LoadingButton confirmButton,
      @NonNull NestedScrollView footerScroll, @NonNull LoadingButton cancelButton,
      @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.codeEditText = input;
    this.container = container;
    this.continueButton = confirmButton;
    this.footerScroll = footerScroll;
    this.repeatButton = cancelButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}

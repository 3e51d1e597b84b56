/*
 * Gathers the views of a form screen: a title, three wrapped text inputs, a primary and a
 * secondary loading button, a scroll view and a footer container, with a root FrameLayout. The
 * constructor assigns each argument to its final field, and getRoot exposes the FrameLayout so the
 * screen can be shown or attached. Nothing here reads or writes input values; other code reaches
 * the inputs and buttons through these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

public final class CheckoutFormBinding3 implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final EditTextWrapper firstInput;

  @NonNull
  public final EditTextWrapper secondInput;

  @NonNull
  public final EditTextWrapper thirdInput;

  @NonNull
  public final LoadingButton primaryButton;

  @NonNull
  public final LoadingButton secondaryButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments arrive in an order that differs from the field declarations: the first input follows
   * the root, and the footer container comes last.
   */
  public CheckoutFormBinding3(@NonNull FrameLayout rootLayout,
      @NonNull EditTextWrapper firstInput, @NonNull ConstraintLayout contentLayout,
      @NonNull LoadingButton primaryButton, @NonNull NestedScrollView scrollView,
      @NonNull EditTextWrapper secondInput, @NonNull EditTextWrapper thirdInput,
      @NonNull LoadingButton secondaryButton, @NonNull AppCompatTextView titleText,
      @NonNull FrameLayout footerContainer) {
    this.rootLayout = rootLayout;
    this.firstInput = firstInput;
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
    this.scrollView = scrollView;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}

/*
 * Holds the views of one of two checkout form layouts, chosen by which constructor builds it. The
 * first constructor fills root, checkBox, label, four fields, button and footerScroll. The second
 * fills scrollRoot, emailField, contentLayout, payButton, totalText, bottomScrollView,
 * couponField, couponIconText, cancelButton and footerText. Each constructor sets the other
 * group's fields to null, so callers must read only the fields of the layout they built.
 */
package app.ui.binding;

import com.welteza.app.uiCore.widget.AppCompatIconTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a NestedScrollView. footerScroll is a second scroll view, and getRoot() returns root, not
 * footerScroll.
 */
public final class CheckoutFormBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final EditTextWrapper firstField;

  @NonNull
  public final EditTextWrapper secondField;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final EditTextWrapper thirdField;

  @NonNull
  public final EditTextWrapper fourthField;

  @NonNull
  public final LoadingButton button;

  @NonNull
  public final NestedScrollView footerScroll;

  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final EditTextWrapper emailField;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LoadingButton payButton;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final NestedScrollView bottomScrollView;

  @NonNull
  public final EditTextWrapper couponField;

  @NonNull
  public final AppCompatIconTextView couponIconText;

  @NonNull
  public final LoadingButton cancelButton;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Picked when the second argument is an AppCompatCheckBox. scrollRoot stays null here even
   * though root is set.
   */
  public CheckoutFormBinding(@NonNull NestedScrollView root, @NonNull AppCompatCheckBox checkBox,
      @NonNull AppCompatTextView label, @NonNull EditTextWrapper firstField,
      @NonNull EditTextWrapper secondField, @NonNull AppCompatTextView hintText,
      @NonNull EditTextWrapper thirdField, @NonNull EditTextWrapper fourthField,
      @NonNull LoadingButton button, @NonNull NestedScrollView footerScroll) {
    this.root = root;
    this.checkBox = checkBox;
    this.label = label;
    this.firstField = firstField;
    this.secondField = secondField;
    this.hintText = hintText;
    this.thirdField = thirdField;
    this.fourthField = fourthField;
    this.button = button;
    this.footerScroll = footerScroll;
    // These fields belong to the other layout and are null for any binding built here, despite
    // their @NonNull marks.
    this.scrollRoot = null;
    this.emailField = null;
    this.contentLayout = null;
    this.payButton = null;
    this.totalText = null;
    this.bottomScrollView = null;
    this.couponField = null;
    this.couponIconText = null;
    this.cancelButton = null;
    this.footerText = null;
  }

  /**
   * Picked when the second argument is an EditTextWrapper. Both constructors take ten arguments
   * and start with a NestedScrollView, so the second argument's type decides between them.
   */
  public CheckoutFormBinding(@NonNull NestedScrollView scrollRoot, @NonNull EditTextWrapper emailField, @NonNull ConstraintLayout contentLayout, @NonNull LoadingButton payButton, @NonNull AppCompatTextView totalText, @NonNull NestedScrollView bottomScrollView, @NonNull EditTextWrapper couponField, @NonNull AppCompatIconTextView couponIconText, @NonNull LoadingButton cancelButton, @NonNull AppCompatTextView footerText) {
    this.scrollRoot = scrollRoot;
    // root gets the same scroll view as scrollRoot, so getRoot() works for this layout too.
    this.root = scrollRoot;
    this.emailField = emailField;
    this.contentLayout = contentLayout;
    this.payButton = payButton;
    this.totalText = totalText;
    this.bottomScrollView = bottomScrollView;
    this.couponField = couponField;
    this.couponIconText = couponIconText;
    this.cancelButton = cancelButton;
    this.footerText = footerText;
    // The first layout's fields, apart from root, are null for a binding built here.
    this.checkBox = null;
    this.label = null;
    this.firstField = null;
    this.secondField = null;
    this.hintText = null;
    this.thirdField = null;
    this.fourthField = null;
    this.button = null;
    this.footerScroll = null;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the first argument of whichever constructor ran.
    return root;
  }
}

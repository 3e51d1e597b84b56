/*
 * Holds typed references to the checkout form's views. These are a NestedScrollView root, e-mail
 * and coupon fields, pay and cancel buttons, total and footer texts, a coupon icon text and a
 * second scroll view. There is no inflate or bind method, so the caller must find all ten views,
 * the root included, and pass them to the constructor. getRoot returns the root scroll view.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.AppCompatIconTextView;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/** View binding of the layout that SmsAuthFragment binds. */
public final class CheckoutFormBinding2 implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditTextWrapper emailField;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LoadingButton payButton;

  @NonNull
  public final AppCompatTextView totalText;

  /**
   * A second NestedScrollView field besides the root; the constructor does not require it to be a
   * different view from rootView.
   */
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

  public CheckoutFormBinding2(@NonNull NestedScrollView rootView,
      @NonNull EditTextWrapper emailField,
      @NonNull ConstraintLayout contentLayout,
      @NonNull LoadingButton payButton,
      @NonNull AppCompatTextView totalText,
      @NonNull NestedScrollView bottomScrollView,
      @NonNull EditTextWrapper couponField,
      @NonNull AppCompatIconTextView couponIconText,
      @NonNull LoadingButton cancelButton,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.emailField = emailField;
    this.contentLayout = contentLayout;
    this.payButton = payButton;
    this.totalText = totalText;
    this.bottomScrollView = bottomScrollView;
    this.couponField = couponField;
    this.couponIconText = couponIconText;
    this.cancelButton = cancelButton;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

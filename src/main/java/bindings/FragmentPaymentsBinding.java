/*
 * Holds nineteen views of a payments layout as public final fields the constructor fills: the
 * FrameLayout root, an amount edit text with a currency label, plus and minus image views and a
 * validation text, title, subtitle and image views, two RecyclerViews, a LoadingButton, an
 * ErrorView, a shimmer container, a toolbar container and three divider views. The binding only
 * carries these references; getRoot returns the FrameLayout root.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.welteza.app.uiCore.widget.LoadingButton;
import com.welteza.app.uiCore.widget.errorView.ErrorView;

/** View binding of the layout that PaymentsFragment binds. */
public final class FragmentPaymentsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LoadingButton actionButton;

  @NonNull
  public final View bottomDividerView;

  /**
   * chipsRecyclerView and paymentsRecyclerView are two distinct lists; the constructor takes chips
   * as its fourth argument and payments as its seventeenth.
   */
  @NonNull
  public final RecyclerView chipsRecyclerView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final View loadingBottomDividerView;

  @NonNull
  public final ShimmerFrameLayout loadingContent;

  @NonNull
  public final AppCompatTextView paymentAmountCurrencyTextView;

  /**
   * The only editable view in the binding; paymentAmountEditTextCopy below is a plain text view
   * despite its name.
   */
  @NonNull
  public final AppCompatEditText paymentAmountEditText;

  @NonNull
  public final AppCompatTextView paymentAmountEditTextCopy;

  @NonNull
  public final AppCompatImageView paymentImageView;

  @NonNull
  public final AppCompatImageView paymentMinusImageView;

  @NonNull
  public final AppCompatImageView paymentPlusImageView;

  @NonNull
  public final AppCompatTextView paymentSubtitleTextView;

  @NonNull
  public final AppCompatTextView paymentTitleTextView;

  @NonNull
  public final AppCompatTextView paymentValidationTextView;

  @NonNull
  public final RecyclerView paymentsRecyclerView;

  /**
   * A FrameLayout like rootView, passed as the second-to-last argument; the two must not be
   * swapped.
   */
  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final View topDividerView;

  /**
   * Nineteen parameters map one to one onto the fields; five are AppCompatTextView, three plain
   * View, three image views, two RecyclerView and two FrameLayout, so a misplaced argument of a
   * shared type compiles silently and binds the wrong view.
   */
  public FragmentPaymentsBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingButton actionButton,
      @NonNull View bottomDividerView,
      @NonNull RecyclerView chipsRecyclerView,
      @NonNull ErrorView errorView,
      @NonNull View loadingBottomDividerView,
      @NonNull ShimmerFrameLayout loadingContent,
      @NonNull AppCompatTextView paymentAmountCurrencyTextView,
      @NonNull AppCompatEditText paymentAmountEditText,
      @NonNull AppCompatTextView paymentAmountEditTextCopy,
      @NonNull AppCompatImageView paymentImageView,
      @NonNull AppCompatImageView paymentMinusImageView,
      @NonNull AppCompatImageView paymentPlusImageView,
      @NonNull AppCompatTextView paymentSubtitleTextView,
      @NonNull AppCompatTextView paymentTitleTextView,
      @NonNull AppCompatTextView paymentValidationTextView,
      @NonNull RecyclerView paymentsRecyclerView,
      @NonNull FrameLayout toolbarContainer,
      @NonNull View topDividerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomDividerView = bottomDividerView;
    this.chipsRecyclerView = chipsRecyclerView;
    this.errorView = errorView;
    this.loadingBottomDividerView = loadingBottomDividerView;
    this.loadingContent = loadingContent;
    this.paymentAmountCurrencyTextView = paymentAmountCurrencyTextView;
    this.paymentAmountEditText = paymentAmountEditText;
    this.paymentAmountEditTextCopy = paymentAmountEditTextCopy;
    this.paymentImageView = paymentImageView;
    this.paymentMinusImageView = paymentMinusImageView;
    this.paymentPlusImageView = paymentPlusImageView;
    this.paymentSubtitleTextView = paymentSubtitleTextView;
    this.paymentTitleTextView = paymentTitleTextView;
    this.paymentValidationTextView = paymentValidationTextView;
    this.paymentsRecyclerView = paymentsRecyclerView;
    this.toolbarContainer = toolbarContainer;
    this.topDividerView = topDividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

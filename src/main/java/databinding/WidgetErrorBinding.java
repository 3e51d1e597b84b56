/*
 * Holds the views of ErrorView's layout: an ErrorView root and, inside it, a Lottie animation,
 * title and message texts, a QR-code container with its image, and four text views used as
 * buttons. No lookup is done here. Whoever builds the binding passes every view to the
 * constructor, and getRoot gives back the ErrorView.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.welteza.app.uiCore.widget.errorView.ErrorView;

/** View binding of the layout that ErrorView binds. */
public final class WidgetErrorBinding implements ViewBinding {
  @NonNull
  public final ErrorView rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final AppCompatTextView messageTextView;

  @NonNull
  public final AppCompatTextView primaryButton;

  @NonNull
  public final ConstraintLayout qrCodeContent;

  @NonNull
  public final AppCompatImageView qrCodeImageView;

  @NonNull
  public final AppCompatTextView secondaryButton;

  @NonNull
  public final AppCompatTextView secondaryButtonVariant2;

  @NonNull
  public final AppCompatTextView tertiaryButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Takes each view already found in the tree. The final fields keep exactly these references, so
   * a wrong view passed in stays bound for the binding's whole life.
   */
  public WidgetErrorBinding(@NonNull ErrorView rootView,
      @NonNull LottieAnimationView lottieAnimationView,
      @NonNull AppCompatTextView messageTextView,
      @NonNull AppCompatTextView primaryButton,
      @NonNull ConstraintLayout qrCodeContent,
      @NonNull AppCompatImageView qrCodeImageView,
      @NonNull AppCompatTextView secondaryButton,
      @NonNull AppCompatTextView secondaryButtonVariant2,
      @NonNull AppCompatTextView tertiaryButton,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.messageTextView = messageTextView;
    this.primaryButton = primaryButton;
    this.qrCodeContent = qrCodeContent;
    this.qrCodeImageView = qrCodeImageView;
    this.secondaryButton = secondaryButton;
    this.secondaryButtonVariant2 = secondaryButtonVariant2;
    this.tertiaryButton = tertiaryButton;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the ErrorView itself, so the binding's root is the custom view rather than a plain
   * layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

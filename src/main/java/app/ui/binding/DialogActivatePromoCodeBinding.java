/*
 * Holds typed references to the promo code dialog's views: a paste button, the code field and the
 * activate button under a ConstraintLayout root. The caller passes them in, since there is no
 * inflate or bind method.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/** View binding of the layout that ActivatePromoCodeDialog binds. */
public final class DialogActivatePromoCodeBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView pasteButton;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditTextWrapper promoCodeEditText;

  @NonNull
  public final LoadingButton activateButton;

  /**
   * The root is the second parameter, after pasteButton, and getRoot returns that second argument
   * rather than the first.
   */
  public DialogActivatePromoCodeBinding(@NonNull AppCompatTextView pasteButton,
      @NonNull ConstraintLayout rootView,
      @NonNull EditTextWrapper promoCodeEditText,
      @NonNull LoadingButton activateButton) {
    this.pasteButton = pasteButton;
    this.rootView = rootView;
    this.promoCodeEditText = promoCodeEditText;
    this.activateButton = activateButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds a ConstraintLayout root with an SMS confirmation code view and a hint text view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bellato.smsconfirmationview.SmsConfirmationView;

public final class SmsCodeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmsConfirmationView codeView;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * The parameter smsView is stored in the field codeView, so callers read the code input under
   * that name.
   */
  public SmsCodeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmsConfirmationView smsView, @NonNull AppCompatTextView hintText) {
    this.rootView = rootView;
    this.codeView = smsView;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

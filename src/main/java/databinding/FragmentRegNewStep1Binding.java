/*
 * Inflates fragment_reg_new_step_1 and binds a registration form: phone, email, date of birth and
 * promo code fields, an agreement check box with its text, a register button, a login text view,
 * and the scroll view and layout holding them. inflate passes the new tree to bind, which resolves
 * ten IDs in a fixed order and throws at the first one absent. On success the constructor stores
 * all ten views plus the FrameLayout root. The binding keeps no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;
import com.welteza.app.uiCore.widget.PhoneEditTextWrapper;

/** View binding of layout/fragment_reg_new_step_1.xml. */
public final class FragmentRegNewStep1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditTextWrapper dateOfBirthEditText;

  @NonNull
  public final AppCompatCheckBox agreementCheckBox;

  @NonNull
  public final LoadingButton registerButton;

  @NonNull
  public final AppCompatTextView loginButton;

  @NonNull
  public final PhoneEditTextWrapper phoneEditText;

  @NonNull
  public final EditTextWrapper promoCodeEditText;

  @NonNull
  public final EditTextWrapper emailEditText;

  @NonNull
  public final AppCompatTextView agreementTextView;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Parameter order matches both the field order and bind's lookup order. A new view must be
   * inserted at the same spot in all three, because the call in bind passes the views by position.
   */
  public FragmentRegNewStep1Binding(@NonNull FrameLayout rootView,
      @NonNull EditTextWrapper dateOfBirthEditText,
      @NonNull AppCompatCheckBox agreementCheckBox,
      @NonNull LoadingButton registerButton,
      @NonNull AppCompatTextView loginButton,
      @NonNull PhoneEditTextWrapper phoneEditText,
      @NonNull EditTextWrapper promoCodeEditText,
      @NonNull EditTextWrapper emailEditText,
      @NonNull AppCompatTextView agreementTextView,
      @NonNull NestedScrollView scrollContent, @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.dateOfBirthEditText = dateOfBirthEditText;
    this.agreementCheckBox = agreementCheckBox;
    this.registerButton = registerButton;
    this.loginButton = loginButton;
    this.phoneEditText = phoneEditText;
    this.promoCodeEditText = promoCodeEditText;
    this.emailEditText = emailEditText;
    this.agreementTextView = agreementTextView;
    this.scrollContent = scrollContent;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegNewStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View rootView = inflater.inflate(R.layout.fragment_reg_new_step_1, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentRegNewStep1Binding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters for errors: if both the date field and the email field were missing,
    // the exception would name date_of_birth_edit_text, because it is tried first.
    id = R.id.date_of_birth_edit_text;
    EditTextWrapper dateOfBirthEditText = ViewBindings.findChildViewById(rootView, id);
    if (dateOfBirthEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.agreement_check_box;
    AppCompatCheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
    if (agreementCheckBox == null) {
      return missing(rootView, id);
    }
    id = R.id.register_button;
    LoadingButton registerButton = ViewBindings.findChildViewById(rootView, id);
    if (registerButton == null) {
      return missing(rootView, id);
    }
    // login_button is bound here as an AppCompatTextView. findChildViewById returns it with the
    // generic type inferred from this variable, so a view of another type would fail with
    // ClassCastException at this assignment.
    id = R.id.login_button;
    AppCompatTextView loginButton = ViewBindings.findChildViewById(rootView, id);
    if (loginButton == null) {
      return missing(rootView, id);
    }
    id = R.id.phone_edit_text;
    PhoneEditTextWrapper phoneEditText = ViewBindings.findChildViewById(rootView, id);
    if (phoneEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.promo_code_edit_text;
    EditTextWrapper promoCodeEditText = ViewBindings.findChildViewById(rootView, id);
    if (promoCodeEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.email_edit_text;
    EditTextWrapper emailEditText = ViewBindings.findChildViewById(rootView, id);
    if (emailEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.agreement_text_view;
    AppCompatTextView agreementTextView = ViewBindings.findChildViewById(rootView, id);
    if (agreementTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.scroll_content;
    NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
    if (scrollContent == null) {
      return missing(rootView, id);
    }
    id = R.id.content;
    ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      return missing(rootView, id);
    }
    // Reached only after all ten lookups succeed, so every argument is non-null; the FrameLayout
    // cast of the root is the last thing that can fail.
    return new FragmentRegNewStep1Binding((FrameLayout) rootView, dateOfBirthEditText, agreementCheckBox, registerButton, loginButton, phoneEditText, promoCodeEditText, emailEditText, agreementTextView, scrollContent, content);
  }

  /**
   * Always throws and never returns; getResourceName turns the numeric ID back into its name so
   * the message is readable.
   */
  private static FragmentRegNewStep1Binding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

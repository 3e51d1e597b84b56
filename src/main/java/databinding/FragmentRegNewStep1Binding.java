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
import com.onesignal.g3_2;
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
    View rootView = inflater.inflate(R.layout.fragment_reg_new_step_1, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentRegNewStep1Binding bind(@NonNull View rootView) {
    int id;
    id = R.id.date_of_birth_edit_text;
    EditTextWrapper dateOfBirthEditText = (EditTextWrapper) g3_2.a(id, rootView);
    if (dateOfBirthEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.agreement_check_box;
    AppCompatCheckBox agreementCheckBox = (AppCompatCheckBox) g3_2.a(id, rootView);
    if (agreementCheckBox == null) {
      return missing(rootView, id);
    }
    id = R.id.register_button;
    LoadingButton registerButton = (LoadingButton) g3_2.a(id, rootView);
    if (registerButton == null) {
      return missing(rootView, id);
    }
    id = R.id.login_button;
    AppCompatTextView loginButton = (AppCompatTextView) g3_2.a(id, rootView);
    if (loginButton == null) {
      return missing(rootView, id);
    }
    id = R.id.phone_edit_text;
    PhoneEditTextWrapper phoneEditText = (PhoneEditTextWrapper) g3_2.a(id, rootView);
    if (phoneEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.promo_code_edit_text;
    EditTextWrapper promoCodeEditText = (EditTextWrapper) g3_2.a(id, rootView);
    if (promoCodeEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.email_edit_text;
    EditTextWrapper emailEditText = (EditTextWrapper) g3_2.a(id, rootView);
    if (emailEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.agreement_text_view;
    AppCompatTextView agreementTextView = (AppCompatTextView) g3_2.a(id, rootView);
    if (agreementTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.scroll_content;
    NestedScrollView scrollContent = (NestedScrollView) g3_2.a(id, rootView);
    if (scrollContent == null) {
      return missing(rootView, id);
    }
    id = R.id.content;
    ConstraintLayout content = (ConstraintLayout) g3_2.a(id, rootView);
    if (content == null) {
      return missing(rootView, id);
    }
    return new FragmentRegNewStep1Binding((FrameLayout) rootView, dateOfBirthEditText, agreementCheckBox, registerButton, loginButton, phoneEditText, promoCodeEditText, emailEditText, agreementTextView, scrollContent, content);
  }

  private static FragmentRegNewStep1Binding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

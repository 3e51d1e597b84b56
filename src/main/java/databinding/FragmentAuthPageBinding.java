package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.onesignal.g3_2;
import com.welteza.app.bet.R;
import com.welteza.app.uiCore.widget.AppCompatIconTextView;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;
import com.welteza.app.uiCore.widget.PhoneEditTextWrapper;

/** View binding of layout/fragment_auth_page.xml. */
public final class FragmentAuthPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PhoneEditTextWrapper phoneEditText;

  @NonNull
  public final EditTextWrapper emailOrLoginEditText;

  @NonNull
  public final AppCompatIconTextView quickLoginButton;

  @NonNull
  public final EditTextWrapper passwordEditText;

  @NonNull
  public final AppCompatTextView recoveryPasswordButton;

  @NonNull
  public final LoadingButton loginButton;

  @NonNull
  public final AppCompatTextView registerButton;

  @NonNull
  public final ConstraintLayout content;

  public FragmentAuthPageBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView scrollView,
      @NonNull PhoneEditTextWrapper phoneEditText,
      @NonNull EditTextWrapper emailOrLoginEditText,
      @NonNull AppCompatIconTextView quickLoginButton,
      @NonNull EditTextWrapper passwordEditText,
      @NonNull AppCompatTextView recoveryPasswordButton,
      @NonNull LoadingButton loginButton,
      @NonNull AppCompatTextView registerButton,
      @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.phoneEditText = phoneEditText;
    this.emailOrLoginEditText = emailOrLoginEditText;
    this.quickLoginButton = quickLoginButton;
    this.passwordEditText = passwordEditText;
    this.recoveryPasswordButton = recoveryPasswordButton;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_auth_page, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentAuthPageBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.scroll_view;
    NestedScrollView scrollView = (NestedScrollView) g3_2.a(id, rootView);
    if (scrollView == null) {
      return missing(rootView, id);
    }
    id = R.id.phone_edit_text;
    PhoneEditTextWrapper phoneEditText = (PhoneEditTextWrapper) g3_2.a(id, rootView);
    if (phoneEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.email_or_login_edit_text;
    EditTextWrapper emailOrLoginEditText = (EditTextWrapper) g3_2.a(id, rootView);
    if (emailOrLoginEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.quick_login_button;
    AppCompatIconTextView quickLoginButton = (AppCompatIconTextView) g3_2.a(id, rootView);
    if (quickLoginButton == null) {
      return missing(rootView, id);
    }
    id = R.id.password_edit_text;
    EditTextWrapper passwordEditText = (EditTextWrapper) g3_2.a(id, rootView);
    if (passwordEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.recovery_password_button;
    AppCompatTextView recoveryPasswordButton = (AppCompatTextView) g3_2.a(id, rootView);
    if (recoveryPasswordButton == null) {
      return missing(rootView, id);
    }
    id = R.id.login_button;
    LoadingButton loginButton = (LoadingButton) g3_2.a(id, rootView);
    if (loginButton == null) {
      return missing(rootView, id);
    }
    id = R.id.register_button;
    AppCompatTextView registerButton = (AppCompatTextView) g3_2.a(id, rootView);
    if (registerButton == null) {
      return missing(rootView, id);
    }
    id = R.id.content;
    ConstraintLayout content = (ConstraintLayout) g3_2.a(id, rootView);
    if (content == null) {
      return missing(rootView, id);
    }
    return new FragmentAuthPageBinding((FrameLayout) rootView, scrollView, phoneEditText, emailOrLoginEditText, quickLoginButton, passwordEditText, recoveryPasswordButton, loginButton, registerButton, content);
  }

  private static FragmentAuthPageBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

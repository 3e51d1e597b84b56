/*
 * Resolves the nine required child views of fragment_auth_page into final fields, following the
 * same flow as the other bindings here. inflate builds the tree and hands the root to bind; bind
 * looks up each id in a fixed order and throws through missing at the first absent one; the
 * constructor runs only after all nine are found. getRoot hands back the FrameLayout root, which
 * the caller attaches or returns as its view.
 */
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
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;
import com.welteza.app.uiCore.widget.AppCompatIconTextView;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;
import com.welteza.app.uiCore.widget.PhoneEditTextWrapper;

/** View binding of layout/fragment_auth_page.xml. */
public final class FragmentAuthPageBinding implements ViewBinding {
  /**
   * Must be a FrameLayout: bind casts the root to this class, so a layout whose top view has
   * another class fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Both this and emailOrLoginEditText are required by bind, so removing either from the layout
   * makes every bind call throw.
   */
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

  /**
   * Takes ten views of five types, two of them EditTextWrapper and two AppCompatTextView, so
   * swapped arguments of the same type compile without error; the order must match the field order
   * that bind uses.
   */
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

  /**
   * Passes false to the inflater so that the parent only supplies layout parameters, and attaches
   * the root afterwards when asked. A null parent combined with attachToParent true throws
   * NullPointerException at addView.
   */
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
    // The id is reassigned before each lookup so that missing always reports the view that failed.
    // If scroll_view is absent, the first check throws and names scroll_view, and none of the
    // later eight lookups run.
    int id;
    id = R.id.scroll_view;
    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
    if (scrollView == null) {
      return missing(rootView, id);
    }
    id = R.id.phone_edit_text;
    PhoneEditTextWrapper phoneEditText = ViewBindings.findChildViewById(rootView, id);
    if (phoneEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.email_or_login_edit_text;
    EditTextWrapper emailOrLoginEditText = ViewBindings.findChildViewById(rootView, id);
    if (emailOrLoginEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.quick_login_button;
    AppCompatIconTextView quickLoginButton = ViewBindings.findChildViewById(rootView, id);
    if (quickLoginButton == null) {
      return missing(rootView, id);
    }
    id = R.id.password_edit_text;
    EditTextWrapper passwordEditText = ViewBindings.findChildViewById(rootView, id);
    if (passwordEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.recovery_password_button;
    AppCompatTextView recoveryPasswordButton = ViewBindings.findChildViewById(rootView, id);
    if (recoveryPasswordButton == null) {
      return missing(rootView, id);
    }
    id = R.id.login_button;
    LoadingButton loginButton = ViewBindings.findChildViewById(rootView, id);
    if (loginButton == null) {
      return missing(rootView, id);
    }
    id = R.id.register_button;
    AppCompatTextView registerButton = ViewBindings.findChildViewById(rootView, id);
    if (registerButton == null) {
      return missing(rootView, id);
    }
    // R.id.content comes from the imported app R class, not android.R.id.content. It is looked up
    // last, so a layout lacking both content and an earlier view reports the earlier one.
    id = R.id.content;
    ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      return missing(rootView, id);
    }
    return new FragmentAuthPageBinding((FrameLayout) rootView, scrollView, phoneEditText, emailOrLoginEditText, quickLoginButton, passwordEditText, recoveryPasswordButton, loginButton, registerButton, content);
  }

  /**
   * Always throws, so bind never returns through it; the return type only lets bind write return
   * missing(...). The message holds the resource name of the id, in package:type/entry form.
   */
  private static FragmentAuthPageBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

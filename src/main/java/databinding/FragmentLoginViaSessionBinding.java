/*
 * Inflates fragment_login_via_session and binds a session text field, a LoadingButton for login,
 * and the ConstraintLayout holding them. inflate creates the tree, optionally adds it to the
 * parent, and then calls bind. bind finds the three views by ID, throws on the first missing one,
 * and otherwise wraps them with the FrameLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.uiCore.widget.LoadingButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import com.welteza.app.bet.R;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_login_via_session.xml. */
public final class FragmentLoginViaSessionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditTextWrapper sessionEditText;

  @NonNull
  public final LoadingButton loginButton;

  @NonNull
  public final ConstraintLayout container;

  public FragmentLoginViaSessionBinding(@NonNull FrameLayout rootView,
      @NonNull EditTextWrapper sessionEditText,
      @NonNull LoadingButton loginButton,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.sessionEditText = sessionEditText;
    this.loginButton = loginButton;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginViaSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false but with a parent gives correct layout params. The explicit
    // addView then attaches, and it requires parent to be non-null when attachToParent is true.
    View rootView = inflater.inflate(R.layout.fragment_login_via_session, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentLoginViaSessionBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which ID an error names: the session field first, then the
    // button, then the container.
    id = R.id.session_edit_text;
    EditTextWrapper sessionEditText = ViewBindings.findChildViewById(rootView, id);
    if (sessionEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.login_button;
    LoadingButton loginButton = ViewBindings.findChildViewById(rootView, id);
    if (loginButton == null) {
      return missing(rootView, id);
    }
    id = R.id.container;
    ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      return missing(rootView, id);
    }
    // The root view itself is not looked up, only cast, so a root that is not a FrameLayout throws
    // ClassCastException here.
    return new FragmentLoginViaSessionBinding((FrameLayout) rootView, sessionEditText, loginButton, container);
  }

  private static FragmentLoginViaSessionBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

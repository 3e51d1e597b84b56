/*
 * Gives typed access to the views of the SMS password change screen. inflate builds the layout and
 * hands its root to bind. bind looks up each required view under the root by id and stops with a
 * NullPointerException at the first one that is absent. The instance only stores the views it was
 * given, and getRoot returns the root FrameLayout.
 */
package app.databinding;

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
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/** View binding of layout/fragment_sms_change_pass.xml. */
public final class FragmentSmsChangePassBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final EditTextWrapper reNewPasswordEditText;

  @NonNull
  public final EditTextWrapper codeEditText;

  @NonNull
  public final LoadingButton continueButton;

  @NonNull
  public final LoadingButton repeatButton;

  @NonNull
  public final EditTextWrapper newPasswordEditText;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final NestedScrollView nestedScrollView;

  public FragmentSmsChangePassBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout toolbarContainer,
      @NonNull EditTextWrapper reNewPasswordEditText,
      @NonNull EditTextWrapper codeEditText,
      @NonNull LoadingButton continueButton,
      @NonNull LoadingButton repeatButton,
      @NonNull EditTextWrapper newPasswordEditText,
      @NonNull AppCompatTextView titleTextView,
      @NonNull ConstraintLayout content,
      @NonNull NestedScrollView nestedScrollView) {
    // Stores the views as given and checks nothing, so absent views are caught in bind.
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
    this.reNewPasswordEditText = reNewPasswordEditText;
    this.codeEditText = codeEditText;
    this.continueButton = continueButton;
    this.repeatButton = repeatButton;
    this.newPasswordEditText = newPasswordEditText;
    this.titleTextView = titleTextView;
    this.content = content;
    this.nestedScrollView = nestedScrollView;
  }

  /**
   * Returns the same FrameLayout that bind received and the constructor stored.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsChangePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which bind needs; the view is added to the parent afterwards. When attachToParent is true,
    // parent must not be null.
    View rootView = inflater.inflate(R.layout.fragment_sms_change_pass, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentSmsChangePassBinding bind(@NonNull View rootView) {
    // The single id variable tracks the view being looked up, so missing reports the first absent
    // view in the order below.
    int id;
    id = R.id.toolbar_container;
    // findChildViewById searches only the views under rootView, so the root itself is never
    // matched here.
    FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
    if (toolbarContainer == null) {
      return missing(rootView, id);
    }
    id = R.id.re_new_password_edit_text;
    EditTextWrapper reNewPasswordEditText = ViewBindings.findChildViewById(rootView, id);
    if (reNewPasswordEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.code_edit_text;
    EditTextWrapper codeEditText = ViewBindings.findChildViewById(rootView, id);
    if (codeEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.continue_button;
    LoadingButton continueButton = ViewBindings.findChildViewById(rootView, id);
    if (continueButton == null) {
      return missing(rootView, id);
    }
    id = R.id.repeat_button;
    LoadingButton repeatButton = ViewBindings.findChildViewById(rootView, id);
    if (repeatButton == null) {
      return missing(rootView, id);
    }
    id = R.id.new_password_edit_text;
    EditTextWrapper newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
    if (newPasswordEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.title_text_view;
    AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
    if (titleTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.content;
    ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      return missing(rootView, id);
    }
    id = R.id.nested_scroll_view;
    NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
    if (nestedScrollView == null) {
      return missing(rootView, id);
    }
    // The root is not looked up but cast, so the layout's root must be a FrameLayout or this
    // throws ClassCastException.
    return new FragmentSmsChangePassBinding((FrameLayout) rootView, toolbarContainer, reNewPasswordEditText, codeEditText, continueButton, repeatButton, newPasswordEditText, titleTextView, content, nestedScrollView);
  }

  /**
   * Never returns normally, which lets each lookup write return missing(...). For code_edit_text
   * the message reads "Missing required view with ID: <package>:id/code_edit_text", since
   * getResourceName gives the package, type and entry.
   */
  private static FragmentSmsChangePassBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

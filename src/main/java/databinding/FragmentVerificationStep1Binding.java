/*
 * Binds the first verification form: four text-input wrappers, a continue button, a
 * ConstraintLayout content area and a NestedScrollView, all under a FrameLayout root. inflate
 * produces the tree and calls bind. bind resolves the seven children one by one, in the order the
 * fields are declared, and any absent ID ends in missing throwing NullPointerException. An
 * instance returned by bind therefore has every field set.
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
import com.welteza.app.uiCore.widget.EditTextWrapper;

/** View binding of layout/fragment_verification_step_1.xml. */
public final class FragmentVerificationStep1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditTextWrapper lastNameEditText;

  @NonNull
  public final EditTextWrapper firstNameEditText;

  @NonNull
  public final EditTextWrapper patronymicEditText;

  @NonNull
  public final EditTextWrapper emailEditText;

  @NonNull
  public final AppCompatTextView continueButton;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final NestedScrollView footerScroll;

  /**
   * Takes views that are already resolved and performs no checks of its own; a caller other than
   * bind must supply non-null views itself.
   */
  public FragmentVerificationStep1Binding(@NonNull FrameLayout rootView,
      @NonNull EditTextWrapper lastNameEditText,
      @NonNull EditTextWrapper firstNameEditText,
      @NonNull EditTextWrapper patronymicEditText,
      @NonNull EditTextWrapper emailEditText,
      @NonNull AppCompatTextView continueButton,
      @NonNull ConstraintLayout content,
      @NonNull NestedScrollView footerScroll) {
    this.rootView = rootView;
    this.lastNameEditText = lastNameEditText;
    this.firstNameEditText = firstNameEditText;
    this.patronymicEditText = patronymicEditText;
    this.emailEditText = emailEditText;
    this.continueButton = continueButton;
    this.content = content;
    this.footerScroll = footerScroll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets its layout params size the root without
    // attaching it. attachToParent then decides whether addView runs, which needs parent to be
    // non-null.
    View rootView = inflater.inflate(R.layout.fragment_verification_step_1, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentVerificationStep1Binding bind(@NonNull View rootView) {
    // id is reused for each lookup so that, on failure, the value passed to missing is exactly the
    // ID that was not found.
    int id;
    id = R.id.last_name_edit_text;
    EditTextWrapper lastNameEditText = ViewBindings.findChildViewById(rootView, id);
    if (lastNameEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.first_name_edit_text;
    EditTextWrapper firstNameEditText = ViewBindings.findChildViewById(rootView, id);
    if (firstNameEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.patronymic_edit_text;
    EditTextWrapper patronymicEditText = ViewBindings.findChildViewById(rootView, id);
    if (patronymicEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.email_edit_text;
    EditTextWrapper emailEditText = ViewBindings.findChildViewById(rootView, id);
    // Example: if only email_edit_text is absent from the layout, the three name fields are found
    // and then discarded, and the thrown message names email_edit_text.
    if (emailEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.continue_button;
    AppCompatTextView continueButton = ViewBindings.findChildViewById(rootView, id);
    if (continueButton == null) {
      return missing(rootView, id);
    }
    id = R.id.content;
    ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      return missing(rootView, id);
    }
    id = R.id.footer_scroll;
    NestedScrollView footerScroll = ViewBindings.findChildViewById(rootView, id);
    if (footerScroll == null) {
      return missing(rootView, id);
    }
    // The root cast requires the layout's top element to be a FrameLayout.
    return new FragmentVerificationStep1Binding((FrameLayout) rootView, lastNameEditText, firstNameEditText, patronymicEditText, emailEditText, continueButton, content, footerScroll);
  }

  /**
   * Turns the numeric ID into its resource name for the message. It never returns normally; its
   * return type exists only so bind can write return missing(...).
   */
  private static FragmentVerificationStep1Binding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

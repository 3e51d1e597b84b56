/*
 * Binds the second verification form: six contact text-input wrappers, a continue button, a hint
 * text view, a ConstraintLayout content area and a NestedScrollView, all under a FrameLayout root.
 * inflate inflates the layout and defers to bind. bind resolves the ten children in a fixed
 * sequence and calls missing, which throws, on the first one that is absent. Only when all ten are
 * found does the constructor run and store them unchanged. Every field is final, so a binding
 * stays tied to one view tree.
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

/** View binding of layout/fragment_verification_step_2.xml. */
public final class FragmentVerificationStep2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditTextWrapper contactTypeEditText;

  @NonNull
  public final EditTextWrapper contactTypeSkypeEditText;

  @NonNull
  public final EditTextWrapper contactTypeViberEditText;

  @NonNull
  public final EditTextWrapper contactTypeWhatsAppEditText;

  @NonNull
  public final EditTextWrapper contactTypeTelegramPhoneEditText;

  @NonNull
  public final EditTextWrapper contactTypeTelegramLoginEditText;

  @NonNull
  public final AppCompatTextView continueButton;

  @NonNull
  public final AppCompatTextView contactTypeHintTextView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Stores the given views as they are, with no lookup or null checks; bind is the path that
   * ensures they exist.
   */
  public FragmentVerificationStep2Binding(@NonNull FrameLayout rootView,
      @NonNull EditTextWrapper contactTypeEditText,
      @NonNull EditTextWrapper contactTypeSkypeEditText,
      @NonNull EditTextWrapper contactTypeViberEditText,
      @NonNull EditTextWrapper contactTypeWhatsAppEditText,
      @NonNull EditTextWrapper contactTypeTelegramPhoneEditText,
      @NonNull EditTextWrapper contactTypeTelegramLoginEditText,
      @NonNull AppCompatTextView continueButton,
      @NonNull AppCompatTextView contactTypeHintTextView, @NonNull ConstraintLayout content,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.contactTypeEditText = contactTypeEditText;
    this.contactTypeSkypeEditText = contactTypeSkypeEditText;
    this.contactTypeViberEditText = contactTypeViberEditText;
    this.contactTypeWhatsAppEditText = contactTypeWhatsAppEditText;
    this.contactTypeTelegramPhoneEditText = contactTypeTelegramPhoneEditText;
    this.contactTypeTelegramLoginEditText = contactTypeTelegramLoginEditText;
    this.continueButton = continueButton;
    this.contactTypeHintTextView = contactTypeHintTextView;
    this.content = content;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params, and is attached
    // afterwards when requested. attachToParent true with a null parent fails at addView.
    View rootView = inflater.inflate(R.layout.fragment_verification_step_2, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentVerificationStep2Binding bind(@NonNull View rootView) {
    // Lookups run in the order below. The first null one decides which ID the exception reports,
    // and the remaining IDs are not checked.
    int id;
    id = R.id.contact_type_edit_text;
    EditTextWrapper contactTypeEditText = ViewBindings.findChildViewById(rootView, id);
    if (contactTypeEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.contact_type_skype_edit_text;
    EditTextWrapper contactTypeSkypeEditText = ViewBindings.findChildViewById(rootView, id);
    if (contactTypeSkypeEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.contact_type_viber_edit_text;
    EditTextWrapper contactTypeViberEditText = ViewBindings.findChildViewById(rootView, id);
    if (contactTypeViberEditText == null) {
      return missing(rootView, id);
    }
    // Example: a layout lacking contact_type_whats_app_edit_text fails here after three successful
    // lookups, and the message names that ID, not any later one.
    id = R.id.contact_type_whats_app_edit_text;
    EditTextWrapper contactTypeWhatsAppEditText = ViewBindings.findChildViewById(rootView, id);
    if (contactTypeWhatsAppEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.contact_type_telegram_phone_edit_text;
    EditTextWrapper contactTypeTelegramPhoneEditText = ViewBindings.findChildViewById(rootView, id);
    if (contactTypeTelegramPhoneEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.contact_type_telegram_login_edit_text;
    EditTextWrapper contactTypeTelegramLoginEditText = ViewBindings.findChildViewById(rootView, id);
    if (contactTypeTelegramLoginEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.continue_button;
    AppCompatTextView continueButton = ViewBindings.findChildViewById(rootView, id);
    if (continueButton == null) {
      return missing(rootView, id);
    }
    // The assignment casts the lookup result to the declared type, so a view of another class
    // under this ID throws ClassCastException rather than being stored.
    id = R.id.contact_type_hint_text_view;
    AppCompatTextView contactTypeHintTextView = ViewBindings.findChildViewById(rootView, id);
    if (contactTypeHintTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.content;
    ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      return missing(rootView, id);
    }
    id = R.id.scroll_view;
    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
    if (scrollView == null) {
      return missing(rootView, id);
    }
    // The argument order must match the constructor's parameter order. Several parameters share a
    // type, so a swap would still compile.
    return new FragmentVerificationStep2Binding((FrameLayout) rootView, contactTypeEditText, contactTypeSkypeEditText, contactTypeViberEditText, contactTypeWhatsAppEditText, contactTypeTelegramPhoneEditText, contactTypeTelegramLoginEditText, continueButton, contactTypeHintTextView, content, scrollView);
  }

  /**
   * Builds the message from the full resource name, for example package:id/scroll_view, and always
   * throws. Its return type only lets bind use return missing(...).
   */
  private static FragmentVerificationStep2Binding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

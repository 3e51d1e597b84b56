/*
 * Resolves the ten required child views of fragment_gosuslugi_full_ident: a bottom scroll view,
 * seven EditTextWrapper inputs, a continue button and a content container. inflate builds the tree
 * and passes its root to bind. bind looks up each id in a fixed order, throws through missing at
 * the first one absent, and calls the constructor only once all ten are found. getRoot returns the
 * FrameLayout root for the caller to attach or return.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/** View binding of layout/fragment_gosuslugi_full_ident.xml. */
public final class FragmentGosuslugiFullIdentBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to that class; a root of another class throws
   * ClassCastException after all ten lookups have succeeded.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NestedScrollView bottomScrollView;

  /**
   * This and the six other EditTextWrapper fields are all required, so removing any of these
   * inputs from the layout makes every bind call throw.
   */
  @NonNull
  public final EditTextWrapper documentEditText;

  @NonNull
  public final EditTextWrapper passportNumberEditText;

  @NonNull
  public final EditTextWrapper snilsNumberEditText;

  @NonNull
  public final LoadingButton continueButton;

  @NonNull
  public final EditTextWrapper lastNameEditText;

  @NonNull
  public final EditTextWrapper firstNameEditText;

  @NonNull
  public final EditTextWrapper patronymicEditText;

  @NonNull
  public final EditTextWrapper passportSeriesEditText;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Seven of the eleven parameters are EditTextWrapper, so swapping any two of them compiles
   * without error and silently binds fields to the wrong inputs. The argument order must match
   * bind, which passes document, passport number, snils number, continue, last, first, patronymic
   * and passport series in that order.
   */
  public FragmentGosuslugiFullIdentBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView bottomScrollView,
      @NonNull EditTextWrapper documentEditText,
      @NonNull EditTextWrapper passportNumberEditText,
      @NonNull EditTextWrapper snilsNumberEditText,
      @NonNull LoadingButton continueButton,
      @NonNull EditTextWrapper lastNameEditText,
      @NonNull EditTextWrapper firstNameEditText,
      @NonNull EditTextWrapper patronymicEditText,
      @NonNull EditTextWrapper passportSeriesEditText,
      @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.bottomScrollView = bottomScrollView;
    this.documentEditText = documentEditText;
    this.passportNumberEditText = passportNumberEditText;
    this.snilsNumberEditText = snilsNumberEditText;
    this.continueButton = continueButton;
    this.lastNameEditText = lastNameEditText;
    this.firstNameEditText = firstNameEditText;
    this.patronymicEditText = patronymicEditText;
    this.passportSeriesEditText = passportSeriesEditText;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The inflater always receives false, so a given parent only provides layout parameters; the
   * root is added by hand when attachToParent is true. That case with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentGosuslugiFullIdentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_gosuslugi_full_ident, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentGosuslugiFullIdentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that missing always receives the id that just failed.
    // The checks run from bottom_scroll_view to content; if snils_number_edit_text and
    // last_name_edit_text are both absent, the exception names only snils_number_edit_text,
    // because the later lookups never run.
    int id;
    id = R.id.bottom_scroll_view;
    NestedScrollView bottomScrollView = ViewBindings.findChildViewById(rootView, id);
    if (bottomScrollView == null) {
      return missing(rootView, id);
    }
    id = R.id.document_edit_text;
    EditTextWrapper documentEditText = ViewBindings.findChildViewById(rootView, id);
    if (documentEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.passport_number_edit_text;
    EditTextWrapper passportNumberEditText = ViewBindings.findChildViewById(rootView, id);
    if (passportNumberEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.snils_number_edit_text;
    EditTextWrapper snilsNumberEditText = ViewBindings.findChildViewById(rootView, id);
    if (snilsNumberEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.continue_button;
    LoadingButton continueButton = ViewBindings.findChildViewById(rootView, id);
    if (continueButton == null) {
      return missing(rootView, id);
    }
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
    id = R.id.passport_series_edit_text;
    EditTextWrapper passportSeriesEditText = ViewBindings.findChildViewById(rootView, id);
    if (passportSeriesEditText == null) {
      return missing(rootView, id);
    }
    // R.id.content here is the app's own id from the imported R class, not android.R.id.content.
    // As the last lookup, it is reported only when all nine earlier views were found.
    id = R.id.content;
    ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      return missing(rootView, id);
    }
    return new FragmentGosuslugiFullIdentBinding((FrameLayout) rootView, bottomScrollView, documentEditText, passportNumberEditText, snilsNumberEditText, continueButton, lastNameEditText, firstNameEditText, patronymicEditText, passportSeriesEditText, content);
  }

  /**
   * Always throws, so control never returns to bind; the binding return type only allows return
   * missing(...). The message holds the id's resource name in package:type/entry form.
   */
  private static FragmentGosuslugiFullIdentBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

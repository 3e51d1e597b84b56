/*
 * Inflates layout fragment_check_code and gathers its root and eight child views into final
 * fields. inflate builds the view tree, optionally adds it to the parent, then hands the root to
 * bind. bind looks up the eight child IDs in a fixed order and throws a NullPointerException
 * naming the first ID it cannot find. Only when all eight are found does bind cast the root to
 * FrameLayout and construct the binding, whose getRoot then returns that root.
 */
package app.ui.binding;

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
import com.welteza.app.uiCore.widget.CodeEditTextWrapper;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/** View binding of layout/fragment_check_code.xml. */
public final class FragmentCheckCodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The yellow and green continue buttons and the repeat button are all LoadingButton, and bind
   * requires all three to be present in the layout.
   */
  @NonNull
  public final LoadingButton yellowContinueButton;

  @NonNull
  public final LoadingButton greenContinueButton;

  @NonNull
  public final LoadingButton repeatCodeButton;

  @NonNull
  public final NestedScrollView bottomScrollView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final EditTextWrapper simpleCodeEditText;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CodeEditTextWrapper specialCodeEditText;

  /**
   * Plain assignment of the nine views. Unlike bind, the constructor performs no lookup, so it
   * trusts whatever views the caller passes.
   */
  public FragmentCheckCodeBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingButton yellowContinueButton,
      @NonNull LoadingButton greenContinueButton,
      @NonNull LoadingButton repeatCodeButton,
      @NonNull NestedScrollView bottomScrollView,
      @NonNull AppCompatTextView titleTextView,
      @NonNull EditTextWrapper simpleCodeEditText,
      @NonNull ConstraintLayout content,
      @NonNull CodeEditTextWrapper specialCodeEditText) {
    this.rootView = rootView;
    this.yellowContinueButton = yellowContinueButton;
    this.greenContinueButton = greenContinueButton;
    this.repeatCodeButton = repeatCodeButton;
    this.bottomScrollView = bottomScrollView;
    this.titleTextView = titleTextView;
    this.simpleCodeEditText = simpleCodeEditText;
    this.content = content;
    this.specialCodeEditText = specialCodeEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build the root's layout
    // params from the parent while leaving attachment to the next step.
    View rootView = inflater.inflate(R.layout.fragment_check_code, parent, false);
    // When attachToParent is true, the parent must be non-null or addView throws a
    // NullPointerException. With false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Binding runs after any attach, so the returned binding's root is already inside the parent
    // when attachToParent was true.
    return bind(rootView);
  }

  /**
   * Accepts a root inflated anywhere. It must hold all eight IDs and be a FrameLayout, otherwise
   * bind throws: a NullPointerException for an absent child, or a ClassCastException for the wrong
   * root type.
   */
  @NonNull
  public static FragmentCheckCodeBinding bind(@NonNull View rootView) {
    // The same id variable is reused for every lookup so that missing can report exactly which one
    // failed. For example, if title_text_view is absent, the first four lookups succeed and the
    // exception names that fifth ID.
    int id;
    id = R.id.yellow_continue_button;
    LoadingButton yellowContinueButton = ViewBindings.findChildViewById(rootView, id);
    if (yellowContinueButton == null) {
      return missing(rootView, id);
    }
    id = R.id.green_continue_button;
    LoadingButton greenContinueButton = ViewBindings.findChildViewById(rootView, id);
    if (greenContinueButton == null) {
      return missing(rootView, id);
    }
    id = R.id.repeat_code_button;
    LoadingButton repeatCodeButton = ViewBindings.findChildViewById(rootView, id);
    if (repeatCodeButton == null) {
      return missing(rootView, id);
    }
    id = R.id.bottom_scroll_view;
    NestedScrollView bottomScrollView = ViewBindings.findChildViewById(rootView, id);
    if (bottomScrollView == null) {
      return missing(rootView, id);
    }
    id = R.id.title_text_view;
    AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
    if (titleTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.simple_code_edit_text;
    EditTextWrapper simpleCodeEditText = ViewBindings.findChildViewById(rootView, id);
    if (simpleCodeEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.content;
    ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      return missing(rootView, id);
    }
    id = R.id.special_code_edit_text;
    CodeEditTextWrapper specialCodeEditText = ViewBindings.findChildViewById(rootView, id);
    if (specialCodeEditText == null) {
      return missing(rootView, id);
    }
    // The cast comes after all lookups, so a root that also lacks a child reports the missing ID
    // rather than a ClassCastException.
    return new FragmentCheckCodeBinding((FrameLayout) rootView, yellowContinueButton, greenContinueButton, repeatCodeButton, bottomScrollView, titleTextView, simpleCodeEditText, content, specialCodeEditText);
  }

  /**
   * Always throws. Its binding return type only lets bind write return missing(...) so that every
   * branch ends. getResourceName turns the int ID into its package:type/entry form for the
   * message.
   */
  private static FragmentCheckCodeBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

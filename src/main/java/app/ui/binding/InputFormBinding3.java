/*
 * Binds an input form: a title, a hint text, one wrapped input field and a loading submit button,
 * with a root ConstraintLayout. inflate creates the tree from the input_form_3 layout, attaches it
 * only on request and then calls bind. bind finds each child by id and builds the binding. bind
 * can also be called on its own with a view inflated elsewhere.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

public final class InputFormBinding3 implements ViewBinding {
  @NonNull
  public final EditTextWrapper inputField;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LoadingButton submitButton;

  @NonNull
  public final AppCompatTextView titleText;

  public InputFormBinding3(@NonNull ConstraintLayout rootLayout,
      @NonNull EditTextWrapper inputField, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView hintText, @NonNull LoadingButton submitButton) {
    this.rootLayout = rootLayout;
    this.inputField = inputField;
    this.titleText = titleText;
    this.hintText = hintText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static InputFormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from that parent
    // without adding it yet; the add happens just below when attachToParent is true.
    View rootView = inflater.inflate(R.layout.input_form_3, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static InputFormBinding3 bind(@NonNull View rootView) {
    // The root is cast to ConstraintLayout, so the layout's top element must be one. The input
    // field comes from the feedback_edit_text id, and the other three ids match their field names.
    return new InputFormBinding3((ConstraintLayout) rootView,
        (EditTextWrapper) Views.required(rootView, R.id.feedback_edit_text),
        (AppCompatTextView) Views.required(rootView, R.id.title_text),
        (AppCompatTextView) Views.required(rootView, R.id.hint_text),
        (LoadingButton) Views.required(rootView, R.id.submit_button));
  }
}

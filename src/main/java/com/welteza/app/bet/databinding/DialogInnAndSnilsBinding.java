/*
 * Binds the INN and SNILS dialog layout: inflate creates the views, and bind looks up the close
 * button, the continue LoadingButton and the two EditTextWrapper inputs, throwing on the first one
 * absent, before the constructor stores them with the FrameLayout root.
 */
package com.welteza.app.bet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.uiCore.widget.LoadingButton;
import com.welteza.app.bet.R;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/dialog_inn_and_snils.xml. */
public final class DialogInnAndSnilsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView closeButton;

  @NonNull
  public final LoadingButton continueButton;

  @NonNull
  public final EditTextWrapper innEditText;

  @NonNull
  public final EditTextWrapper snilsEditText;

  public DialogInnAndSnilsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView closeButton,
      @NonNull LoadingButton continueButton,
      @NonNull EditTextWrapper innEditText,
      @NonNull EditTextWrapper snilsEditText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.innEditText = innEditText;
    this.snilsEditText = snilsEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInnAndSnilsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, with the parent only supplying layout parameters; attachToParent true
    // needs a non-null parent.
    View rootView = inflater.inflate(R.layout.dialog_inn_and_snils, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogInnAndSnilsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, which is what missing reports.
    int id;
    id = R.id.close_button;
    AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      return missing(rootView, id);
    }
    id = R.id.continue_button;
    // Lookups are typed by the variable, so a continue_button of another view class fails with a
    // ClassCastException rather than through missing.
    LoadingButton continueButton = ViewBindings.findChildViewById(rootView, id);
    if (continueButton == null) {
      return missing(rootView, id);
    }
    id = R.id.inn_edit_text;
    EditTextWrapper innEditText = ViewBindings.findChildViewById(rootView, id);
    if (innEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.snils_edit_text;
    // snils_edit_text is checked last; reaching the constructor means all four views were found.
    EditTextWrapper snilsEditText = ViewBindings.findChildViewById(rootView, id);
    if (snilsEditText == null) {
      return missing(rootView, id);
    }
    return new DialogInnAndSnilsBinding((FrameLayout) rootView, closeButton, continueButton, innEditText, snilsEditText);
  }

  /**
   * Always throws, naming the absent view by resource name; the return type only serves bind's
   * return statements.
   */
  private static DialogInnAndSnilsBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

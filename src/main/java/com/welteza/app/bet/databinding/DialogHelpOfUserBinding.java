/*
 * Binds the help dialog layout: inflate creates the views, and bind finds the action button,
 * title, description and close button under the FrameLayout root, failing on the first one absent,
 * before the constructor stores them.
 */
package com.welteza.app.bet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/dialog_help_of_user.xml. */
public final class DialogHelpOfUserBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView actionButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatTextView closeButton;

  public DialogHelpOfUserBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView actionButton,
      @NonNull AppCompatTextView titleTextView,
      @NonNull AppCompatTextView descriptionTextView,
      @NonNull AppCompatTextView closeButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpOfUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout parameters; the root is added to it afterwards, and only when
    // attachToParent is set.
    View rootView = inflater.inflate(R.layout.dialog_help_of_user, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogHelpOfUserBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the exception can name the view that was absent.
    int id;
    id = R.id.action_button;
    // All four views are required; a layout without action_button fails here before the title is
    // even looked up.
    AppCompatTextView actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton == null) {
      return missing(rootView, id);
    }
    id = R.id.title_text_view;
    AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
    if (titleTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.description_text_view;
    AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
    if (descriptionTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.close_button;
    AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      return missing(rootView, id);
    }
    // The root cast means the layout's top view must be a FrameLayout.
    return new DialogHelpOfUserBinding((FrameLayout) rootView, actionButton, titleTextView, descriptionTextView, closeButton);
  }

  /**
   * Never returns normally: it throws a NullPointerException with the absent view's resource name,
   * and its binding return type only lets bind write return missing(...).
   */
  private static DialogHelpOfUserBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

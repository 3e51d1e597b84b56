/*
 * Binds layout dialog_lansa_vo_info: inflate creates the views, bind finds five text views under
 * the FrameLayout root, namely the close action, the action, cancel and default-stake buttons and
 * the value text, and the constructor stores them. A missing view stops binding with a
 * NullPointerException naming its resource.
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

/** View binding of layout/dialog_lansa_vo_info.xml. */
public final class DialogLansaVoInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView closeAction;

  @NonNull
  public final AppCompatTextView actionButton;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView defaultStakeButton;

  @NonNull
  public final AppCompatTextView valueTextView;

  public DialogLansaVoInfoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView closeAction,
      @NonNull AppCompatTextView actionButton,
      @NonNull AppCompatTextView cancelButton,
      @NonNull AppCompatTextView defaultStakeButton,
      @NonNull AppCompatTextView valueTextView) {
    this.rootView = rootView;
    this.closeAction = closeAction;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.defaultStakeButton = defaultStakeButton;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLansaVoInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached so the parent supplies only layout parameters, and it is added
    // afterwards only when attachToParent is set, which then needs a non-null parent.
    View rootView = inflater.inflate(R.layout.dialog_lansa_vo_info, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogLansaVoInfoBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so a failure names the view being sought.
    int id;
    id = R.id.close_action;
    // Lookups run in constructor order and the first absent view ends the bind, e.g. a layout
    // without cancel_button throws after close_action and action_button were found.
    AppCompatTextView closeAction = ViewBindings.findChildViewById(rootView, id);
    if (closeAction == null) {
      return missing(rootView, id);
    }
    id = R.id.action_button;
    AppCompatTextView actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton == null) {
      return missing(rootView, id);
    }
    id = R.id.cancel_button;
    AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
    if (cancelButton == null) {
      return missing(rootView, id);
    }
    id = R.id.default_stake_button;
    AppCompatTextView defaultStakeButton = ViewBindings.findChildViewById(rootView, id);
    if (defaultStakeButton == null) {
      return missing(rootView, id);
    }
    id = R.id.value_text_view;
    AppCompatTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
    if (valueTextView == null) {
      return missing(rootView, id);
    }
    // All five lookups succeeded here; the cast requires the layout's top view to be a
    // FrameLayout.
    return new DialogLansaVoInfoBinding((FrameLayout) rootView, closeAction, actionButton, cancelButton, defaultStakeButton, valueTextView);
  }

  /**
   * Never returns: it throws, and its return type just lets bind write return missing(...).
   */
  private static DialogLansaVoInfoBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

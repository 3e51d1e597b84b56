/*
 * Binds layout dialog_enter_bet_radar_id: inflate creates the layout's views, and bind finds the
 * ID input wrapper and the go and close buttons, throwing if any is absent, before the constructor
 * stores them with the FrameLayout root.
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
import com.welteza.app.uiCore.widget.EditTextWrapper;

/** View binding of layout/dialog_enter_bet_radar_id.xml. */
public final class DialogEnterBetRadarIdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditTextWrapper betRadarIdEditText;

  @NonNull
  public final AppCompatTextView goButton;

  @NonNull
  public final AppCompatTextView closeButton;

  public DialogEnterBetRadarIdBinding(@NonNull FrameLayout rootView,
      @NonNull EditTextWrapper betRadarIdEditText,
      @NonNull AppCompatTextView goButton,
      @NonNull AppCompatTextView closeButton) {
    this.rootView = rootView;
    this.betRadarIdEditText = betRadarIdEditText;
    this.goButton = goButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterBetRadarIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation stays detached so the parent only supplies layout parameters; attaching then needs
    // a non-null parent.
    View rootView = inflater.inflate(R.layout.dialog_enter_bet_radar_id, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogEnterBetRadarIdBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so missing can name whichever view was absent.
    int id;
    id = R.id.bet_radar_id_edit_text;
    // The views are checked in the order input, go button, close button, and the first absent one
    // stops the bind.
    EditTextWrapper betRadarIdEditText = ViewBindings.findChildViewById(rootView, id);
    if (betRadarIdEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.go_button;
    AppCompatTextView goButton = ViewBindings.findChildViewById(rootView, id);
    if (goButton == null) {
      return missing(rootView, id);
    }
    id = R.id.close_button;
    AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      return missing(rootView, id);
    }
    return new DialogEnterBetRadarIdBinding((FrameLayout) rootView, betRadarIdEditText, goButton, closeButton);
  }

  /**
   * Declared to return the binding so that bind can write return missing(...), but it always
   * throws a NullPointerException whose message ends in the full resource name of the absent ID.
   */
  private static DialogEnterBetRadarIdBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Gives typed access to a second dialog layout with the same shape as the first details dialog: a
 * FrameLayout root and one text view with id close_button. Calls flow from inflate into bind,
 * which looks the child up under the root and either builds the binding or throws through missing.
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

/** View binding of layout/dialog_talla_ro_details_2.xml. */
public final class DialogTallaRoDetails2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView closeButton;

  public DialogTallaRoDetails2Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTallaRoDetails2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dialog_talla_ro_details_2, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogTallaRoDetails2Binding bind(@NonNull View rootView) {
    int id;
    id = R.id.close_button;
    // The lookup searches below rootView; a null result, for example when the layout lacks
    // close_button, goes to missing rather than yielding a binding with a null field.
    AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      return missing(rootView, id);
    }
    return new DialogTallaRoDetails2Binding((FrameLayout) rootView, closeButton);
  }

  private static DialogTallaRoDetails2Binding missing(View rootView, int id) {
    // Always throws, so the return type only lets bind write return missing(...); the message
    // carries the full resource name, of the form package:id/close_button.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

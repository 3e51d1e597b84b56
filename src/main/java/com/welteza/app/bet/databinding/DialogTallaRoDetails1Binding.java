/*
 * Gives typed access to a dialog layout whose root is a FrameLayout holding a text view with id
 * close_button. inflate builds the view tree from the layout and passes its root to bind, which
 * finds the child, checks that it exists and stores both views in a new instance; missing turns an
 * absent child into an exception.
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

/** View binding of layout/dialog_talla_ro_details_1.xml. */
public final class DialogTallaRoDetails1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView closeButton;

  public DialogTallaRoDetails1Binding(@NonNull FrameLayout rootView,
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
  public static DialogTallaRoDetails1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root layout params from
    // parent; the root is added to parent only below, so parent must not be null when
    // attachToParent is true.
    View rootView = inflater.inflate(R.layout.dialog_talla_ro_details_1, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogTallaRoDetails1Binding bind(@NonNull View rootView) {
    int id;
    id = R.id.close_button;
    AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      return missing(rootView, id);
    }
    // The cast throws ClassCastException if the view passed to bind is not a FrameLayout, so bind
    // only accepts roots of this shape.
    return new DialogTallaRoDetails1Binding((FrameLayout) rootView, closeButton);
  }

  private static DialogTallaRoDetails1Binding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

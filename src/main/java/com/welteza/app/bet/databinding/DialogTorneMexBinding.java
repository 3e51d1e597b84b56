/*
 * Gives typed access to a dialog layout with a FrameLayout root and three text-view buttons:
 * close, contact support and refresh data. inflate creates the tree and hands it to bind, which
 * finds each button in a fixed order, stops at the first one absent by throwing through missing,
 * and otherwise passes all four views to the constructor.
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

/** View binding of layout/dialog_torne_mex.xml. */
public final class DialogTorneMexBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView closeButton;

  @NonNull
  public final AppCompatTextView contactSupportButton;

  @NonNull
  public final AppCompatTextView refreshDataButton;

  public DialogTorneMexBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView closeButton,
      @NonNull AppCompatTextView contactSupportButton,
      @NonNull AppCompatTextView refreshDataButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contactSupportButton = contactSupportButton;
    this.refreshDataButton = refreshDataButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTorneMexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dialog_torne_mex, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogTorneMexBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is close, contact support, refresh data; with two buttons absent, the exception
    // names the earlier one in this order.
    id = R.id.close_button;
    AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      return missing(rootView, id);
    }
    id = R.id.contact_support_button;
    AppCompatTextView contactSupportButton = ViewBindings.findChildViewById(rootView, id);
    if (contactSupportButton == null) {
      return missing(rootView, id);
    }
    id = R.id.refresh_data_button;
    AppCompatTextView refreshDataButton = ViewBindings.findChildViewById(rootView, id);
    if (refreshDataButton == null) {
      return missing(rootView, id);
    }
    // All three buttons share one type, so the arguments are matched only by position; swapping
    // two would compile and silently wire the wrong views.
    return new DialogTorneMexBinding((FrameLayout) rootView, closeButton, contactSupportButton, refreshDataButton);
  }

  private static DialogTorneMexBinding missing(View rootView, int id) {
    // The message ends with the resource name of the failing id, for example
    // package:id/refresh_data_button.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

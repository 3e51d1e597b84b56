/*
 * Gives typed access to a layout with a FrameLayout root holding a NestedScrollView with id
 * footer_scroll. inflate creates the tree and hands the root to bind, which finds the scroll view,
 * throws through missing when it is absent and otherwise wraps both views.
 */
package com.welteza.app.bet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/fragment_reg_step_1.xml. */
public final class FragmentRegStep1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NestedScrollView footerScroll;

  public FragmentRegStep1Binding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView footerScroll) {
    this.rootView = rootView;
    this.footerScroll = footerScroll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the root only borrows layout params from parent; when true it is
    // added below, and parent must then be non-null.
    View rootView = inflater.inflate(R.layout.fragment_reg_step_1, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentRegStep1Binding bind(@NonNull View rootView) {
    int id;
    id = R.id.footer_scroll;
    NestedScrollView footerScroll = ViewBindings.findChildViewById(rootView, id);
    if (footerScroll == null) {
      return missing(rootView, id);
    }
    // The cast throws ClassCastException unless the root is a FrameLayout.
    return new FragmentRegStep1Binding((FrameLayout) rootView, footerScroll);
  }

  private static FragmentRegStep1Binding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

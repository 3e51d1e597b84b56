/*
 * Gives typed access to a layout with a FrameLayout root and three ConstraintLayout sections with
 * ids first_layout, second_layout and third_layout. inflate creates the tree and passes the root
 * to bind, which looks the sections up as first, third, second, stops at the first absent one by
 * throwing through missing, and otherwise wraps all four views.
 */
package com.welteza.app.bet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/item_full_ident.xml. */
public final class ItemFullIdentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  /**
   * The parameters run first, third, second; since all three are ConstraintLayouts, only position
   * decides which field each view lands in, so callers must keep this order.
   */
  public ItemFullIdentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout thirdLayout,
      @NonNull ConstraintLayout secondLayout) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.thirdLayout = thirdLayout;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullIdentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_full_ident, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ItemFullIdentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.first_layout;
    ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
    if (firstLayout == null) {
      return missing(rootView, id);
    }
    // The third section is checked before the second, so with both absent the exception names
    // third_layout.
    id = R.id.third_layout;
    ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
    if (thirdLayout == null) {
      return missing(rootView, id);
    }
    id = R.id.second_layout;
    ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
    if (secondLayout == null) {
      return missing(rootView, id);
    }
    return new ItemFullIdentBinding((FrameLayout) rootView, firstLayout, thirdLayout, secondLayout);
  }

  private static ItemFullIdentBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

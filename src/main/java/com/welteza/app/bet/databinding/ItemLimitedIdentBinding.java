/*
 * Gives typed access to a layout that needs no named children: bind only casts the given root to
 * FrameLayout, and inflate creates the tree and passes its root to bind.
 */
package com.welteza.app.bet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.bet.R;

/** View binding of layout/item_limited_ident.xml. */
public final class ItemLimitedIdentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemLimitedIdentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitedIdentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_limited_ident, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ItemLimitedIdentBinding bind(@NonNull View rootView) {

    // Nothing is looked up, so there is no missing helper and the only failure is a
    // ClassCastException when the root is not a FrameLayout.
    return new ItemLimitedIdentBinding((FrameLayout) rootView);
  }
}

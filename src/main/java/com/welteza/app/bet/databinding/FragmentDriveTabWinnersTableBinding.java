/*
 * Gives typed access to a tab layout with a FrameLayout root, a SwipeRefreshLayout and a
 * RecyclerView with id content_recycler_view. inflate builds the tree and passes its root to bind,
 * which resolves the refresh layout first and the list second, throwing through missing at the
 * first absent one and otherwise wrapping all three views.
 */
package com.welteza.app.bet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/fragment_drive_tab_winners_table.xml. */
public final class FragmentDriveTabWinnersTableBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView contentRecyclerView;

  public FragmentDriveTabWinnersTableBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView contentRecyclerView) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.contentRecyclerView = contentRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriveTabWinnersTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater takes layout params from parent but does not attach; attaching happens only
    // below on request, when parent must not be null.
    View rootView = inflater.inflate(R.layout.fragment_drive_tab_winners_table, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentDriveTabWinnersTableBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.swipe_refresh_layout;
    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
    if (swipeRefreshLayout == null) {
      return missing(rootView, id);
    }
    id = R.id.content_recycler_view;
    // The list is looked up from the root, not from the refresh layout, so it is found wherever it
    // sits below the root.
    RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (contentRecyclerView == null) {
      return missing(rootView, id);
    }
    return new FragmentDriveTabWinnersTableBinding((FrameLayout) rootView, swipeRefreshLayout, contentRecyclerView);
  }

  private static FragmentDriveTabWinnersTableBinding missing(View rootView, int id) {
    // Throws with the resource name of the failed id, such as package:id/swipe_refresh_layout when
    // both views are absent, since that one is checked first.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

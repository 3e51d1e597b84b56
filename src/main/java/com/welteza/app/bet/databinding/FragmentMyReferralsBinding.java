/*
 * Gives typed access to a layout whose root is itself a SwipeRefreshLayout holding a RecyclerView
 * with id recycler_view. inflate builds the tree and passes the root to bind, which finds the
 * list, throws through missing when it is absent and otherwise wraps both views.
 */
package com.welteza.app.bet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/fragment_my_referrals.xml: the pull-to-refresh root and its list. */
public final class FragmentMyReferralsBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentMyReferralsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  /**
   * The return type is narrowed to SwipeRefreshLayout, so callers can reach refresh methods
   * through getRoot without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyReferralsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_my_referrals, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentMyReferralsBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      return missing(rootView, id);
    }
    // The cast needs the inflated root to be a SwipeRefreshLayout; any other root type fails here
    // with ClassCastException.
    return new FragmentMyReferralsBinding((SwipeRefreshLayout) rootView, recyclerView);
  }

  private static FragmentMyReferralsBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

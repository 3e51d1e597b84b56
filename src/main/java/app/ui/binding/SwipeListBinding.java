/*
 * Inflates and binds a list screen whose root is a SwipeRefreshLayout, with a RecyclerView and a
 * SwipeRefreshLayout found by id. inflate creates the tree and hands it to bind, which casts the
 * root and resolves both children.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class SwipeListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public SwipeListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Passing attachToParent as true with a null
    // parent fails at addView.
    View rootView = inflater.inflate(R.layout.swipe_list, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static SwipeListBinding bind(@NonNull View rootView) {
    // The root cast fails with ClassCastException unless the layout's top element is a
    // SwipeRefreshLayout.
    return new SwipeListBinding((SwipeRefreshLayout) rootView,
        (RecyclerView) Views.required(rootView, R.id.recycler_view),
        (SwipeRefreshLayout) Views.required(rootView, R.id.refresh_layout));
  }
}

/*
 * Inflates a ConstraintLayout item holding a MainHeaderView and a RecyclerView, and checks that
 * both children exist before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;
import com.welteza.app.uiCore.widget.MainHeaderView;

import androidx.viewbinding.ViewBinding;

/** View Binding object for view R.layout.item_main_filters. */
public final class MainFiltersItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MainHeaderView headerView;

  @NonNull
  public final RecyclerView recyclerView;

  public MainFiltersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MainHeaderView headerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFiltersItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // Inflation never attaches to parent here, so the caller is responsible for adding the
    // returned root.
    View rootView = inflater.inflate(R.layout.item_main_filters, parent, false);
    // id always holds the id currently being looked up, so after a break it names the child that
    // was missing.
    int id;
    // Lookups run recycler view first, then header. The first one that is absent breaks out of the
    // block and skips the return.
    missingId: {
      id = R.id.content_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.main_header_view;
      MainHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      return new MainFiltersItemBinding((ConstraintLayout) rootView, recyclerView, headerView);
    }
    // getResourceName turns the id into its full resource name, so the exception reads "Missing
    // required view with ID: " followed by the package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

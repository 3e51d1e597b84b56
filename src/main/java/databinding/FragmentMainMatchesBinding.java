/*
 * Inflates fragment_main_matches and binds a pull-to-refresh layout, the content list and a
 * toolbar container. inflate hands the new tree to bind, which looks up those three IDs in order
 * and throws NullPointerException naming the first absent one. Otherwise bind builds the binding
 * around the FrameLayout root, and the object then just holds the references.
 */
package databinding;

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

/** View binding of layout/fragment_main_matches.xml. */
public final class FragmentMainMatchesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final FrameLayout toolbarContainer;

  public FragmentMainMatchesBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView contentRecyclerView,
      @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.contentRecyclerView = contentRecyclerView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params without the view being attached to it. Attachment is left
    // to the addView below, so it happens only when attachToParent is true, which then needs a
    // non-null parent.
    View rootView = inflater.inflate(R.layout.fragment_main_matches, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentMainMatchesBinding bind(@NonNull View rootView) {
    int id;
    // The swipe layout is checked before the list, so if both are missing the message names
    // swipe_refresh_layout.
    id = R.id.swipe_refresh_layout;
    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
    if (swipeRefreshLayout == null) {
      return missing(rootView, id);
    }
    id = R.id.content_recycler_view;
    RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (contentRecyclerView == null) {
      return missing(rootView, id);
    }
    id = R.id.toolbar_container;
    FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
    if (toolbarContainer == null) {
      return missing(rootView, id);
    }
    return new FragmentMainMatchesBinding((FrameLayout) rootView, swipeRefreshLayout, contentRecyclerView, toolbarContainer);
  }

  /**
   * Never returns: it resolves id to its resource name and throws. Its return type exists only for
   * the return missing(...) calls in bind.
   */
  private static FragmentMainMatchesBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

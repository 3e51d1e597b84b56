/*
 * Holds the timeline layout's recycler view and toolbar container, taken from a FrameLayout root.
 * Control runs inflate, then bind, then the constructor. bind resolves the two children in order
 * and hands any absent ID to missing, which throws instead of returning a partly filled binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/fragment_timeline.xml. */
public final class FragmentTimelineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final FrameLayout toolbarContainer;

  public FragmentTimelineBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contentRecyclerView,
      @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_timeline, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.content_recycler_view;
    // The lookup searches below rootView by ID and yields null when nothing matches, which is why
    // each result is checked before use.
    RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (contentRecyclerView == null) {
      return missing(rootView, id);
    }
    // If content_recycler_view was absent, execution never reaches this lookup, so the error
    // always names the first missing ID in this order.
    id = R.id.toolbar_container;
    FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
    if (toolbarContainer == null) {
      return missing(rootView, id);
    }
    return new FragmentTimelineBinding((FrameLayout) rootView, contentRecyclerView, toolbarContainer);
  }

  private static FragmentTimelineBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

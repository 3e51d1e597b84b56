/*
 * Inflates fragment_notifications and binds a refresh layout, the notifications list and a toolbar
 * container. inflate optionally adds the tree to a parent and always ends in bind. bind resolves
 * the three IDs one after another and stops with NullPointerException at the first that has no
 * view. Otherwise it wraps them with the FrameLayout root.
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

/** View binding of layout/fragment_notifications.xml. */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final FrameLayout toolbarContainer;

  public FragmentNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView notificationsList,
      @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.notificationsList = notificationsList;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false takes layout params from it without adding the view.
    // The addView below does the adding only when asked, and it needs parent to be non-null.
    View rootView = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.swipe_refresh_layout;
    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
    if (swipeRefreshLayout == null) {
      return missing(rootView, id);
    }
    // The list is checked only once the refresh layout has been found, so an error names the
    // earliest absent view in this order.
    id = R.id.notifications_list;
    RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
    if (notificationsList == null) {
      return missing(rootView, id);
    }
    id = R.id.toolbar_container;
    FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
    if (toolbarContainer == null) {
      return missing(rootView, id);
    }
    // The root is cast rather than looked up; a root of another type throws ClassCastException
    // before construction.
    return new FragmentNotificationsBinding((FrameLayout) rootView, swipeRefreshLayout, notificationsList, toolbarContainer);
  }

  private static FragmentNotificationsBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Inflates fragment_menu, whose root is a SwipeRefreshLayout. It binds the app bar, a second
 * toolbar view, the toolbar container, the content list, and two panels wrapped as Group objects.
 * bind builds everything in one constructor call, fetching each view through required, which
 * throws on the first absent ID. getRoot returns the root with its own type, so callers reach
 * swipe-refresh methods without a cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.welteza.app.bet.R;

/** View binding of layout/fragment_menu.xml: the views MenuFragment binds. */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View toolbar2;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final Group loggedGroup;

  @NonNull
  public final Group notLoggedGroup;

  @NonNull
  public final RecyclerView contentRecyclerView;

  /** An included panel: the balance header of a signed-in user, or the log-in buttons. */
  public static final class Group {
    /**
     * The panel's top-level layout; the wrapper exposes nothing else.
     */
    @NonNull
    public final ConstraintLayout root;

    public Group(@NonNull ConstraintLayout root) {
      this.root = root;
    }
  }

  public FragmentMenuBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull View toolbar2, @NonNull FrameLayout toolbarContainer, @NonNull Group loggedGroup,
      @NonNull Group notLoggedGroup, @NonNull RecyclerView contentRecyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar2 = toolbar2;
    this.toolbarContainer = toolbarContainer;
    this.loggedGroup = loggedGroup;
    this.notLoggedGroup = notLoggedGroup;
    this.contentRecyclerView = contentRecyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Java evaluates arguments left to right, so the lookups run in the listed order, and an
    // absent app bar is reported before anything below it.
    return new FragmentMenuBinding((SwipeRefreshLayout) rootView,
        (AppBarLayout) required(R.id.app_bar_layout, rootView),
        required(R.id.toolbar2, rootView),
        (FrameLayout) required(R.id.toolbar_container, rootView),
        new Group((ConstraintLayout) required(R.id.logged_group, rootView)),
        new Group((ConstraintLayout) required(R.id.not_logged_group, rootView)),
        (RecyclerView) required(R.id.content_recycler_view, rootView));
  }

  /**
   * Shared lookup for every child: returns the view found under rootView for id, or throws
   * NullPointerException with the id's resource name, so callers never receive null.
   */
  private static View required(int id, View rootView) {
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}

/*
 * Inflates fragment_link_tv and binds its toolbar container and action background view. inflate
 * builds the view tree, attaches it to the parent only when asked, and then hands it to bind. bind
 * looks up each child by ID in turn and fails fast with an exception that names the first absent
 * ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/fragment_link_tv.xml. */
public final class FragmentLinkTvBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final View actionBackgroundView;

  public FragmentLinkTvBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout toolbarContainer,
      @NonNull View actionBackgroundView) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
    this.actionBackgroundView = actionBackgroundView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false still lets the inflater take layout params from parent, while the manual
    // addView below does the attaching. When attachToParent is true, parent must not be null.
    View rootView = inflater.inflate(R.layout.fragment_link_tv, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentLinkTvBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.toolbar_container;
    FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
    if (toolbarContainer == null) {
      // missing always throws, so this return never completes; it only satisfies the compiler.
      return missing(rootView, id);
    }
    id = R.id.action_background_view;
    View actionBackgroundView = ViewBindings.findChildViewById(rootView, id);
    if (actionBackgroundView == null) {
      return missing(rootView, id);
    }
    // The cast assumes the layout's root is a FrameLayout; a root of another type raises
    // ClassCastException.
    return new FragmentLinkTvBinding((FrameLayout) rootView, toolbarContainer, actionBackgroundView);
  }

  private static FragmentLinkTvBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

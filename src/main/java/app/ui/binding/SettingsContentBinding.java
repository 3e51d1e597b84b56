/*
 * Inflates a FrameLayout screen with a toolbar container and a RecyclerView, and refuses to build
 * the binding if either child id is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

import androidx.viewbinding.ViewBinding;

/** View Binding object for view R.layout.fragment_settings_content. */
public final class SettingsContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * toolbarContainer is taken before recyclerView. It shares the FrameLayout type with the root,
   * so those two can be swapped without a compile error.
   */
  public SettingsContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout toolbarContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.fragment_settings_content, parent, false);
    // id tracks the current lookup so that the exception after a break names the absent view.
    int id;
    missingId: {
      // The recycler view is checked first, so if both views are absent the message names
      // content_recycler_view only.
      id = R.id.content_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      return new SettingsContentBinding((FrameLayout) rootView, toolbarContainer, recyclerView);
    }
    // Builds the message from the full resource name of the missing id and throws
    // NullPointerException instead of returning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

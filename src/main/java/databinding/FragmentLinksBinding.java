/*
 * Inflates fragment_links and binds the four views of a searchable list screen: the toolbar
 * container, the content list, the search field and a close icon. Control runs from inflate
 * through bind, which checks the IDs in a fixed order and stops at the first absent one. So a
 * layout lacking both the list and the close icon reports only the list. The resulting object
 * holds these references and no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;
import com.welteza.app.uiCore.widget.EditTextWrapper;

/** View binding of layout/fragment_links.xml. */
public final class FragmentLinksBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final EditTextWrapper searchEditText;

  @NonNull
  public final AppCompatImageView searchCloseImageView;

  public FragmentLinksBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout toolbarContainer,
      @NonNull RecyclerView contentRecyclerView,
      @NonNull EditTextWrapper searchEditText,
      @NonNull AppCompatImageView searchCloseImageView) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
    this.contentRecyclerView = contentRecyclerView;
    this.searchEditText = searchEditText;
    this.searchCloseImageView = searchCloseImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only to build layout params; attaching happens below. A null
    // parent with attachToParent true would throw on addView.
    View rootView = inflater.inflate(R.layout.fragment_links, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentLinksBinding bind(@NonNull View rootView) {
    // id is reused for every lookup, so whichever lookup fails, missing receives the ID that was
    // just tried.
    int id;
    id = R.id.toolbar_container;
    FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
    if (toolbarContainer == null) {
      return missing(rootView, id);
    }
    id = R.id.content_recycler_view;
    RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (contentRecyclerView == null) {
      return missing(rootView, id);
    }
    id = R.id.search_edit_text;
    EditTextWrapper searchEditText = ViewBindings.findChildViewById(rootView, id);
    if (searchEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.search_close_image_view;
    AppCompatImageView searchCloseImageView = ViewBindings.findChildViewById(rootView, id);
    if (searchCloseImageView == null) {
      return missing(rootView, id);
    }
    // Reached only when all four lookups succeed; the root must be a FrameLayout or the cast
    // fails.
    return new FragmentLinksBinding((FrameLayout) rootView, toolbarContainer, contentRecyclerView, searchEditText, searchCloseImageView);
  }

  /**
   * Turns the numeric ID into its resource name and throws NullPointerException with that name; it
   * never returns normally.
   */
  private static FragmentLinksBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

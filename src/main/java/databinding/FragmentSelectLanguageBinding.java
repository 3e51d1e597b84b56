/*
 * Inflates fragment_select_language and binds a language list and its own toolbar container.
 * inflate optionally attaches the tree to a parent and passes it to bind. bind looks up the list,
 * then the toolbar container, and throws NullPointerException with the resource name of the first
 * one absent. Otherwise it wraps both with the FrameLayout root.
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

/** View binding of layout/fragment_select_language.xml. */
public final class FragmentSelectLanguageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView selectLanguageList;

  @NonNull
  public final FrameLayout selectLanguageToolbarContainer;

  public FragmentSelectLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView selectLanguageList,
      @NonNull FrameLayout selectLanguageToolbarContainer) {
    this.rootView = rootView;
    this.selectLanguageList = selectLanguageList;
    this.selectLanguageToolbarContainer = selectLanguageToolbarContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false avoids attaching during inflation while still using parent for layout params;
    // attachToParent true with a null parent would throw at addView.
    View rootView = inflater.inflate(R.layout.fragment_select_language, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentSelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.select_language_list;
    RecyclerView selectLanguageList = ViewBindings.findChildViewById(rootView, id);
    if (selectLanguageList == null) {
      return missing(rootView, id);
    }
    // Looked up by select_language_toolbar_container, not toolbar_container, so a layout that
    // gives the container the plain toolbar_container ID fails here.
    id = R.id.select_language_toolbar_container;
    FrameLayout selectLanguageToolbarContainer = ViewBindings.findChildViewById(rootView, id);
    if (selectLanguageToolbarContainer == null) {
      return missing(rootView, id);
    }
    // Both children were found; only the FrameLayout cast of the root can still fail.
    return new FragmentSelectLanguageBinding((FrameLayout) rootView, selectLanguageList, selectLanguageToolbarContainer);
  }

  private static FragmentSelectLanguageBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

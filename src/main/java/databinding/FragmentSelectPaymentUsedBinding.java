/*
 * Gives typed access to a screen layout whose FrameLayout root holds a recycler list and a toolbar
 * container. inflate builds the view tree and passes its root to bind. bind looks up each required
 * child by ID and throws through missing as soon as one is absent. The constructor runs only when
 * both are found, so every field of an instance built this way is non-null.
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

/** View binding of layout/fragment_select_payment_used.xml. */
public final class FragmentSelectPaymentUsedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final FrameLayout toolbarContainer;

  public FragmentSelectPaymentUsedBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contentList,
      @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPaymentUsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent, when given, supplies layout params without the view
    // being added to it. Adding happens below and needs a non-null parent whenever attachToParent
    // is true.
    View rootView = inflater.inflate(R.layout.fragment_select_payment_used, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentSelectPaymentUsedBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.content_list;
    RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
    // A null result stops binding here, so toolbar_container is never looked up and the exception
    // names content_list.
    if (contentList == null) {
      return missing(rootView, id);
    }
    id = R.id.toolbar_container;
    FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
    if (toolbarContainer == null) {
      return missing(rootView, id);
    }
    return new FragmentSelectPaymentUsedBinding((FrameLayout) rootView, contentList, toolbarContainer);
  }

  /**
   * Never returns normally; the declared return type lets bind end a branch with return
   * missing(...).
   */
  private static FragmentSelectPaymentUsedBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

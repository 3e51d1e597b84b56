/*
 * Binds a selector dialog made of a title, a RecyclerView and a close text button inside a
 * FrameLayout root. bind finds the three children by ID, throwing through missing at the first
 * absent one. inflate inflates detached, optionally attaches to the parent, then binds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/dialog_selector.xml. */
public final class DialogSelectorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView closeButton;

  public DialogSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView titleTextView,
      @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView closeButton) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.recyclerView = recyclerView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is what bind must cast. Adding it to the parent afterwards gives the same tree as attaching
    // during inflation.
    View rootView = inflater.inflate(R.layout.dialog_selector, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogSelectorBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, when only close_button is absent, the title
    // and list are found and the message names close_button.
    int id;
    id = R.id.title_text_view;
    AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
    if (titleTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      return missing(rootView, id);
    }
    id = R.id.close_button;
    AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      return missing(rootView, id);
    }
    // The root is cast only after the three lookups succeed, so a root that is not a FrameLayout
    // surfaces as ClassCastException here.
    return new DialogSelectorBinding((FrameLayout) rootView, titleTextView, recyclerView, closeButton);
  }

  /**
   * Always throws NullPointerException with the resource name from getResourceName. The binding
   * return type only lets bind write return missing(...).
   */
  private static DialogSelectorBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

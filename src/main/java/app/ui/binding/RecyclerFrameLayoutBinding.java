/*
 * Inflates a FrameLayout that holds a RecyclerView and a second FrameLayout, then binds them to
 * final fields. inflate builds the tree and delegates to bind, so an already inflated view and a
 * freshly inflated one go through the same id lookups.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerFrameLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout root;

  /**
   * Takes the inner FrameLayout before the RecyclerView, the reverse of the field order.
   */
  public RecyclerFrameLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so a null parent only matters when
    // attachToParent is true, where addView throws NullPointerException.
    View rootView = inflater.inflate(R.layout.recycler_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static RecyclerFrameLayoutBinding bind(@NonNull View rootView) {
    return new RecyclerFrameLayoutBinding((FrameLayout) rootView,
        (FrameLayout) Views.required(rootView, R.id.root),
        (RecyclerView) Views.required(rootView, R.id.recycler_view));
  }
}

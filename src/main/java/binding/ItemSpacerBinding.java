/*
 * Binds item_spacer: inflate builds the layout and bind finds one child FrameLayout by the id
 * frame, then pairs it with the FrameLayout root; getRoot returns the root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/item_spacer.xml. */
public final class ItemSpacerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  public ItemSpacerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpacerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is added to parent here rather than by the inflater, so bind always gets the
    // inflated root; attaching needs a non-null parent.
    View rootView = inflater.inflate(R.layout.item_spacer, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ItemSpacerBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.frame;
    FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
    if (frame == null) {
      return missing(rootView, id);
    }
    // The root is cast here, so the layout's top view must be a FrameLayout, kept apart from the
    // looked-up frame field.
    return new ItemSpacerBinding((FrameLayout) rootView, frame);
  }

  private static ItemSpacerBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

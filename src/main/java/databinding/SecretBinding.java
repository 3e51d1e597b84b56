/*
 * Holds the views of the secret layout: a FrameLayout root with a RecyclerView list and a
 * FrameLayout toolbar container below it. inflate builds the view tree and hands it to bind. bind
 * looks up each required child by ID and stops with a NullPointerException naming the first one
 * that is absent. getRoot returns the root for whoever attaches it.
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

/** View binding of layout/secret.xml. */
public final class SecretBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView secretList;

  @NonNull
  public final FrameLayout secretToolbarContainer;

  public SecretBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView secretList,
      @NonNull FrameLayout secretToolbarContainer) {
    this.rootView = rootView;
    this.secretList = secretList;
    this.secretToolbarContainer = secretToolbarContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SecretBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params. The view is
    // attached just below, which needs a non-null parent when attachToParent is true.
    View rootView = inflater.inflate(R.layout.secret, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static SecretBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.secret_list;
    RecyclerView secretList = ViewBindings.findChildViewById(rootView, id);
    if (secretList == null) {
      return missing(rootView, id);
    }
    id = R.id.secret_toolbar_container;
    FrameLayout secretToolbarContainer = ViewBindings.findChildViewById(rootView, id);
    if (secretToolbarContainer == null) {
      return missing(rootView, id);
    }
    // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
    return new SecretBinding((FrameLayout) rootView, secretList, secretToolbarContainer);
  }

  private static SecretBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

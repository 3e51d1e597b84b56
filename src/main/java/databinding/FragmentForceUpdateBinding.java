/*
 * Resolves the three required child views of fragment_force_update: a toolbar container and two
 * AppCompatTextView buttons. inflate builds the tree and passes its root to bind; bind looks each
 * id up in order and throws through missing on the first absent one; only then is the constructor
 * called. getRoot returns the FrameLayout root for the caller to attach or return.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/fragment_force_update.xml. */
public final class FragmentForceUpdateBinding implements ViewBinding {
  /**
   * Declared FrameLayout because bind casts the root to that class; any other root class ends bind
   * with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final AppCompatTextView updateButton;

  @NonNull
  public final AppCompatTextView toSiteButton;

  /**
   * updateButton and toSiteButton share a type and sit next to each other in the parameter list,
   * so a swapped call compiles and binds each field to the other view.
   */
  public FragmentForceUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout toolbarContainer,
      @NonNull AppCompatTextView updateButton,
      @NonNull AppCompatTextView toSiteButton) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
    this.updateButton = updateButton;
    this.toSiteButton = toSiteButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Always inflates with false so that the parent only provides layout parameters, and attaches
   * afterwards when asked. A null parent with attachToParent true throws NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_force_update, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentForceUpdateBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that missing reports the view that failed. If
    // toolbar_container is absent, the error names it and the two button lookups never run.
    int id;
    id = R.id.toolbar_container;
    FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
    if (toolbarContainer == null) {
      return missing(rootView, id);
    }
    id = R.id.update_button;
    AppCompatTextView updateButton = ViewBindings.findChildViewById(rootView, id);
    if (updateButton == null) {
      return missing(rootView, id);
    }
    id = R.id.to_site_button;
    AppCompatTextView toSiteButton = ViewBindings.findChildViewById(rootView, id);
    if (toSiteButton == null) {
      return missing(rootView, id);
    }
    return new FragmentForceUpdateBinding((FrameLayout) rootView, toolbarContainer, updateButton, toSiteButton);
  }

  /**
   * Never returns normally; it is typed as the binding only so bind can write return missing(...).
   * The message carries the id's resource name in package:type/entry form.
   */
  private static FragmentForceUpdateBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Binds the settings layout, whose FrameLayout root holds a recycler list and a toolbar container.
 * bind finds the list first and the container second, and a null from either lookup goes to
 * missing, which throws. inflate is a shortcut that inflates the layout and then calls bind on its
 * root.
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

/** View binding of layout/fragment_settings.xml. */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView settingsList;

  @NonNull
  public final FrameLayout settingsToolbarContainer;

  public FragmentSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView settingsList,
      @NonNull FrameLayout settingsToolbarContainer) {
    this.rootView = rootView;
    this.settingsList = settingsList;
    this.settingsToolbarContainer = settingsToolbarContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added to parent afterwards only on request; with
    // attachToParent true, parent must not be null.
    View rootView = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.settings_list;
    RecyclerView settingsList = ViewBindings.findChildViewById(rootView, id);
    if (settingsList == null) {
      return missing(rootView, id);
    }
    id = R.id.settings_toolbar_container;
    FrameLayout settingsToolbarContainer = ViewBindings.findChildViewById(rootView, id);
    if (settingsToolbarContainer == null) {
      return missing(rootView, id);
    }
    // The cast assumes the layout root is a FrameLayout; any other root class throws
    // ClassCastException here.
    return new FragmentSettingsBinding((FrameLayout) rootView, settingsList, settingsToolbarContainer);
  }

  private static FragmentSettingsBinding missing(View rootView, int id) {
    // getResourceName gives the full name, in the form package:id/settings_toolbar_container, so
    // the absent view can be identified from the crash message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Inflates layout item_setting_change_proxy, whose binding holds only the root FrameLayout.
 * inflate optionally attaches the new root to the parent and then calls bind, which performs no
 * child lookups. The single cast to FrameLayout is therefore the only thing that can fail, with a
 * ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.bet.R;

/** View binding of layout/item_setting_change_proxy.xml. */
public final class ItemSettingChangeProxyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemSettingChangeProxyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingChangeProxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_setting_change_proxy, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ItemSettingChangeProxyBinding bind(@NonNull View rootView) {

    // No IDs are checked, so any FrameLayout root is accepted regardless of its contents.
    return new ItemSettingChangeProxyBinding((FrameLayout) rootView);
  }
}

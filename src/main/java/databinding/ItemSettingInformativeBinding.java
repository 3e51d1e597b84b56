/*
 * Inflates layout item_setting_informative and wraps only its FrameLayout root. bind performs no
 * child lookups, so it cannot report a missing view. It only casts the root, which throws
 * ClassCastException if the layout's root is another type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.bet.R;

/** View binding of layout/item_setting_informative.xml. */
public final class ItemSettingInformativeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemSettingInformativeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingInformativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so rootView is the new layout's root. When attachToParent is
    // true, the parent must be non-null.
    View rootView = inflater.inflate(R.layout.item_setting_informative, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ItemSettingInformativeBinding bind(@NonNull View rootView) {

    return new ItemSettingInformativeBinding((FrameLayout) rootView);
  }
}

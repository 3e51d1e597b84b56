/*
 * Inflates layout item_setting_navigable and binds its required footer_layout child along with the
 * FrameLayout root. inflate delegates to bind, which can also wrap a view inflated elsewhere. bind
 * throws a NullPointerException naming footer_layout when that child is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/item_setting_navigable.xml. */
public final class ItemSettingNavigableBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout footerLayout;

  public ItemSettingNavigableBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingNavigableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the value passed to bind is this layout's root, not the parent.
    // Attaching, when asked, follows.
    View rootView = inflater.inflate(R.layout.item_setting_navigable, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ItemSettingNavigableBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.footer_layout;
    ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
    if (footerLayout == null) {
      return missing(rootView, id);
    }
    return new ItemSettingNavigableBinding((FrameLayout) rootView, footerLayout);
  }

  /**
   * Never returns normally; its return type lets bind write return missing(...) in the failure
   * branch. getResourceName turns the int ID into its readable name for the message.
   */
  private static ItemSettingNavigableBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

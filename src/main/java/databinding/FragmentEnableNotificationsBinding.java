/*
 * Resolves the single required button of fragment_enable_notifications. inflate builds the tree
 * and passes the root to bind; bind looks up the button and either builds the binding or throws
 * through missing. getRoot returns the FrameLayout root for the caller to attach or return.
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

/** View binding of layout/fragment_enable_notifications.xml. */
public final class FragmentEnableNotificationsBinding implements ViewBinding {
  /**
   * Must be a FrameLayout, since bind casts the root to this class and throws ClassCastException
   * if it is anything else.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView enableNotificationsButton;

  public FragmentEnableNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView enableNotificationsButton) {
    this.rootView = rootView;
    this.enableNotificationsButton = enableNotificationsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with false so a given parent only supplies layout parameters, then adds the root
   * itself when attachToParent is true; a null parent in that case throws NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentEnableNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_enable_notifications, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentEnableNotificationsBinding bind(@NonNull View rootView) {
    // With only one lookup, any NullPointerException from bind always names
    // enable_notifications_button.
    int id;
    id = R.id.enable_notifications_button;
    AppCompatTextView enableNotificationsButton = ViewBindings.findChildViewById(rootView, id);
    if (enableNotificationsButton == null) {
      return missing(rootView, id);
    }
    return new FragmentEnableNotificationsBinding((FrameLayout) rootView, enableNotificationsButton);
  }

  /**
   * Always throws; its return type only lets bind write return missing(...). The message gives the
   * id's resource name in package:type/entry form.
   */
  private static FragmentEnableNotificationsBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

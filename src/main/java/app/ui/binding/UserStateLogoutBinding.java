/*
 * Binds the user-state logout layout, whose only bound view is its FrameLayout root. inflate
 * builds the layout, bind wraps it and getRoot returns it.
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

/** View binding of layout/user_state_logout.xml. */
public final class UserStateLogoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public UserStateLogoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserStateLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and calling addView below lets parent supply layout params without attaching
    // early. A null parent with attachToParent set to true throws at addView.
    View rootView = inflater.inflate(R.layout.user_state_logout, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static UserStateLogoutBinding bind(@NonNull View rootView) {

    // bind checks no children, so only the FrameLayout cast can fail here.
    return new UserStateLogoutBinding((FrameLayout) rootView);
  }
}

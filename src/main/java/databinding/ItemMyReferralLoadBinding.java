/*
 * Pairs the FrameLayout root of a referral loading row with its top divider, both given by the
 * caller. getRoot returns the root so the row can be placed in a parent.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that ReferralLoadItem binds. */
public final class ItemMyReferralLoadBinding implements ViewBinding {
  @NonNull
  public final View topDividerView;

  @NonNull
  public final FrameLayout rootView;

  public ItemMyReferralLoadBinding(@NonNull View topDividerView,
      @NonNull FrameLayout rootView) {
    this.topDividerView = topDividerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

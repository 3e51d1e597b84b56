/*
 * Keeps a header row's ConstraintLayout root, a notifications image and a badge view in final
 * fields set by the caller. getRoot returns the root.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that TransactionsHeaderItem binds. */
public final class ItemTransactionsHeaderBinding implements ViewBinding {
  /**
   * Plain View used as a badge. Whether it shows is left to callers, as this class never changes
   * its visibility.
   */
  @NonNull
  public final View notificationsBadgeView;

  @NonNull
  public final AppCompatImageView notificationsImageView;

  @NonNull
  public final ConstraintLayout rootView;

  public ItemTransactionsHeaderBinding(@NonNull View notificationsBadgeView,
      @NonNull AppCompatImageView notificationsImageView,
      @NonNull ConstraintLayout rootView) {
    this.notificationsBadgeView = notificationsBadgeView;
    this.notificationsImageView = notificationsImageView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

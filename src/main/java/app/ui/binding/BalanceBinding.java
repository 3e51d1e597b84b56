package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.bet.R;


/**
 * Keeps only the root. bind() checks that the child views exist but does not store them.
 */
public final class BalanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public BalanceBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Looks up each required child of rootView in turn and fails on the first one that is absent.
   * rootView must be a ConstraintLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static BalanceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was missing.
    int id;
    // Any null lookup breaks out of this block to the throw below. Only a full pass reaches the
    // return.
    missingId: {
      id = R.id.balance_button;
      FrameLayout balanceButton = (FrameLayout) com.onesignal.g3_2.a(id, rootView);
      if (balanceButton == null) {
        break missingId;
      }

      id = R.id.balance_container;
      ConstraintLayout balanceContainer = (ConstraintLayout) com.onesignal.g3_2.a(id, rootView);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.id.balance_label;
      AppCompatTextView balanceLabel = (AppCompatTextView) com.onesignal.g3_2.a(id, rootView);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.balance_refresh_button;
      FrameLayout balanceRefreshButton = (FrameLayout) com.onesignal.g3_2.a(id, rootView);
      if (balanceRefreshButton == null) {
        break missingId;
      }

      id = R.id.balance_value;
      AppCompatTextView balanceValue = (AppCompatTextView) com.onesignal.g3_2.a(id, rootView);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = (Barrier) com.onesignal.g3_2.a(id, rootView);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bonus_container;
      ConstraintLayout bonusContainer = (ConstraintLayout) com.onesignal.g3_2.a(id, rootView);
      if (bonusContainer == null) {
        break missingId;
      }

      id = R.id.bonus_label;
      AppCompatTextView bonusLabel = (AppCompatTextView) com.onesignal.g3_2.a(id, rootView);
      if (bonusLabel == null) {
        break missingId;
      }

      id = R.id.bonus_value;
      AppCompatTextView bonusValue = (AppCompatTextView) com.onesignal.g3_2.a(id, rootView);
      if (bonusValue == null) {
        break missingId;
      }

      id = R.id.deposit_button;
      AppCompatTextView depositButton = (AppCompatTextView) com.onesignal.g3_2.a(id, rootView);
      if (depositButton == null) {
        break missingId;
      }

      id = R.id.ic_info_image_view;
      AppCompatImageView icInfoImageView = (AppCompatImageView) com.onesignal.g3_2.a(id, rootView);
      if (icInfoImageView == null) {
        break missingId;
      }

      id = R.id.notification_badge;
      View notificationBadge = com.onesignal.g3_2.a(id, rootView);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      AppCompatImageView notificationIcon = (AppCompatImageView) com.onesignal.g3_2.a(id, rootView);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_with_badge;
      FrameLayout notificationWithBadge = (FrameLayout) com.onesignal.g3_2.a(id, rootView);
      if (notificationWithBadge == null) {
        break missingId;
      }

      id = R.id.notifications_button;
      FrameLayout notificationsButton = (FrameLayout) com.onesignal.g3_2.a(id, rootView);
      if (notificationsButton == null) {
        break missingId;
      }

      id = R.id.refresh_balance_indicator;
      AppCompatImageView refreshBalanceIndicator = (AppCompatImageView) com.onesignal.g3_2.a(id, rootView);
      if (refreshBalanceIndicator == null) {
        break missingId;
      }

      // This cast runs before the last lookup, so a wrong root type throws ClassCastException even
      // when withdraw_button is missing.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;
      id = R.id.withdraw_button;
      AppCompatTextView withdrawButton = (AppCompatTextView) com.onesignal.g3_2.a(id, rootView);
      if (withdrawButton == null) {
        break missingId;
      }

      return new BalanceBinding(rootView2);
    }
    // Names the missing view by its full resource name, for example one ending in
    // id/balance_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

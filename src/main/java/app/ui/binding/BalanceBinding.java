/*
 * Checks that the balance layout contains seventeen required child views and wraps the root in a
 * binding. bind looks up each id in a fixed order and leaves the labelled block at the first one
 * that is absent, with id still holding that value. It then throws a NullPointerException naming
 * that resource. Found children serve only as checks: none is stored, so callers reach them
 * through root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;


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

  @NonNull
  public static BalanceBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.balance_button;
      // findChildViewById is generic, so the assignment casts the result. A view that is present
      // but of another class throws ClassCastException here rather than the missing-view error.
      FrameLayout balanceButton = ViewBindings.findChildViewById(rootView, id);
      if (balanceButton == null) {
        break missingId;
      }

      id = R.id.balance_container;
      ConstraintLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.id.balance_label;
      AppCompatTextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.balance_refresh_button;
      FrameLayout balanceRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (balanceRefreshButton == null) {
        break missingId;
      }

      id = R.id.balance_value;
      AppCompatTextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bonus_container;
      ConstraintLayout bonusContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusContainer == null) {
        break missingId;
      }

      id = R.id.bonus_label;
      AppCompatTextView bonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusLabel == null) {
        break missingId;
      }

      id = R.id.bonus_value;
      AppCompatTextView bonusValue = ViewBindings.findChildViewById(rootView, id);
      if (bonusValue == null) {
        break missingId;
      }

      id = R.id.deposit_button;
      AppCompatTextView depositButton = ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      id = R.id.ic_info_image_view;
      AppCompatImageView icInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (icInfoImageView == null) {
        break missingId;
      }

      id = R.id.notification_badge;
      // notificationBadge is typed as plain View, so any view class with this id passes.
      View notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      AppCompatImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_with_badge;
      FrameLayout notificationWithBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationWithBadge == null) {
        break missingId;
      }

      id = R.id.notifications_button;
      FrameLayout notificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsButton == null) {
        break missingId;
      }

      id = R.id.refresh_balance_indicator;
      AppCompatImageView refreshBalanceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (refreshBalanceIndicator == null) {
        break missingId;
      }

      // The root is cast before the last lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when withdraw_button is missing.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;
      id = R.id.withdraw_button;
      AppCompatTextView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view.
      return new BalanceBinding(rootView2);
    }
    // Turns the numeric id into its full resource name for the message, for example the name of
    // bonus_label when that child is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

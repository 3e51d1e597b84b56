/*
 * Holds the views of a drawer screen whose root is a DrawerLayout: a NavigationView, a coupon
 * button, a divider, a RecyclerView, a not-authorised button block, an OrdinarView and a
 * SwipeRefreshLayout. Every reference is final and set once in the constructor, so the binding
 * reflects one inflated hierarchy for its whole life.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.welteza.app.uiCore.widget.CouponButton;
import com.welteza.app.uiCore.widget.NotAuthButtons;
import com.welteza.app.uiCore.widget.OrdinarView;

public final class DrawerMenuBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Typed as DrawerLayout like rootView, but taken as a separate constructor argument, so it need
   * not be the same object as the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final CouponButton couponButton;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NotAuthButtons notAuthButtons;

  @NonNull
  public final OrdinarView ordinarView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Nine view arguments in fixed order; rootView and drawerLayout share a type, and divider
   * accepts any View, so a misplaced argument there still compiles.
   */
  public DrawerMenuBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navigationView,
      @NonNull CouponButton couponButton, @NonNull View divider, @NonNull RecyclerView recyclerView,
      @NonNull NotAuthButtons notAuthButtons, @NonNull OrdinarView ordinarView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.couponButton = couponButton;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.notAuthButtons = notAuthButtons;
    this.ordinarView = ordinarView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

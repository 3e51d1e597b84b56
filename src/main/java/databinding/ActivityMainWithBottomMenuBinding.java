/*
 * Holds direct references to the views of the main screen with the bottom app bar, so the activity
 * reads them without lookups. Six bottom buttons, History, Line, Live, Main, Menu and
 * SportGamesTv, each come as a FrameLayout with an image view and a text view, and the Menu button
 * also has a dot view. The CouponButton, lock view, NotAuthButtons, OrdinarView and top divider
 * sit beside them. The constructor only stores the views, and getRoot returns the
 * CoordinatorLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.welteza.app.uiCore.widget.CouponButton;
import com.welteza.app.uiCore.widget.NotAuthButtons;
import com.welteza.app.uiCore.widget.OrdinarView;

/** View binding of the layout that MainWithBottomMenuActivity binds. */
public final class ActivityMainWithBottomMenuBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns it as a plain View.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar btmBottomAppBar;

  /**
   * Each bottom button is bound as its container plus an icon and a label of their own, so each of
   * the three can be changed separately.
   */
  @NonNull
  public final FrameLayout btmHistoryButton;

  @NonNull
  public final AppCompatImageView btmHistoryButtonImageView;

  @NonNull
  public final AppCompatTextView btmHistoryButtonTextView;

  @NonNull
  public final FrameLayout btmLineButton;

  @NonNull
  public final AppCompatImageView btmLineButtonImageView;

  @NonNull
  public final AppCompatTextView btmLineButtonTextView;

  @NonNull
  public final FrameLayout btmLiveButton;

  @NonNull
  public final AppCompatImageView btmLiveButtonImageView;

  @NonNull
  public final AppCompatTextView btmLiveButtonTextView;

  @NonNull
  public final FrameLayout btmMainButton;

  @NonNull
  public final AppCompatImageView btmMainButtonImageView;

  @NonNull
  public final AppCompatTextView btmMainButtonTextView;

  @NonNull
  public final FrameLayout btmMenuButton;

  /**
   * Only the Menu button has this extra view; the other bottom buttons have just an icon and a
   * label.
   */
  @NonNull
  public final View btmMenuButtonDotView;

  @NonNull
  public final AppCompatImageView btmMenuButtonImageView;

  @NonNull
  public final AppCompatTextView btmMenuButtonTextView;

  /**
   * Its image and text fields drop the word Button from their names, unlike those of the other
   * five buttons.
   */
  @NonNull
  public final FrameLayout btmSportGamesTvButton;

  @NonNull
  public final AppCompatImageView btmSportGamesTvImageView;

  @NonNull
  public final AppCompatTextView btmSportGamesTvTextView;

  /**
   * Held as the uiCore.widget type, so its own methods are reachable without a cast.
   */
  @NonNull
  public final CouponButton couponButton;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lockView;

  @NonNull
  public final NotAuthButtons notAuthButtons;

  @NonNull
  public final OrdinarView ordinarView;

  @NonNull
  public final View topDividerView;

  public ActivityMainWithBottomMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar btmBottomAppBar,
      @NonNull FrameLayout btmHistoryButton,
      @NonNull AppCompatImageView btmHistoryButtonImageView,
      @NonNull AppCompatTextView btmHistoryButtonTextView,
      @NonNull FrameLayout btmLineButton,
      @NonNull AppCompatImageView btmLineButtonImageView,
      @NonNull AppCompatTextView btmLineButtonTextView,
      @NonNull FrameLayout btmLiveButton,
      @NonNull AppCompatImageView btmLiveButtonImageView,
      @NonNull AppCompatTextView btmLiveButtonTextView,
      @NonNull FrameLayout btmMainButton,
      @NonNull AppCompatImageView btmMainButtonImageView,
      @NonNull AppCompatTextView btmMainButtonTextView,
      @NonNull FrameLayout btmMenuButton,
      @NonNull View btmMenuButtonDotView,
      @NonNull AppCompatImageView btmMenuButtonImageView,
      @NonNull AppCompatTextView btmMenuButtonTextView,
      @NonNull FrameLayout btmSportGamesTvButton,
      @NonNull AppCompatImageView btmSportGamesTvImageView,
      @NonNull AppCompatTextView btmSportGamesTvTextView,
      @NonNull CouponButton couponButton,
      @NonNull View lockView,
      @NonNull NotAuthButtons notAuthButtons,
      @NonNull OrdinarView ordinarView,
      @NonNull View topDividerView) {
    this.rootView = rootView;
    this.btmBottomAppBar = btmBottomAppBar;
    this.btmHistoryButton = btmHistoryButton;
    this.btmHistoryButtonImageView = btmHistoryButtonImageView;
    this.btmHistoryButtonTextView = btmHistoryButtonTextView;
    this.btmLineButton = btmLineButton;
    this.btmLineButtonImageView = btmLineButtonImageView;
    this.btmLineButtonTextView = btmLineButtonTextView;
    this.btmLiveButton = btmLiveButton;
    this.btmLiveButtonImageView = btmLiveButtonImageView;
    this.btmLiveButtonTextView = btmLiveButtonTextView;
    this.btmMainButton = btmMainButton;
    this.btmMainButtonImageView = btmMainButtonImageView;
    this.btmMainButtonTextView = btmMainButtonTextView;
    this.btmMenuButton = btmMenuButton;
    this.btmMenuButtonDotView = btmMenuButtonDotView;
    this.btmMenuButtonImageView = btmMenuButtonImageView;
    this.btmMenuButtonTextView = btmMenuButtonTextView;
    this.btmSportGamesTvButton = btmSportGamesTvButton;
    this.btmSportGamesTvImageView = btmSportGamesTvImageView;
    this.btmSportGamesTvTextView = btmSportGamesTvTextView;
    this.couponButton = couponButton;
    this.lockView = lockView;
    this.notAuthButtons = notAuthButtons;
    this.ordinarView = ordinarView;
    this.topDividerView = topDividerView;
  }

  /**
   * Lets code that knows only ViewBinding reach the root view to attach it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

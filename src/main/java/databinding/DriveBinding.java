/*
 * Holds typed references to the views of the drive layout so callers can reach them without their
 * own lookups. inflate builds the view tree from R.layout.drive and passes its root to bind. bind
 * finds each required child by id, stops at the first absent one by throwing through missing, and
 * calls the constructor only once every view is found. A caller that already has an inflated tree
 * can call bind directly; getRoot returns the FrameLayout top view to attach or to return as a
 * fragment's view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.uiCore.widget.LoadingButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welteza.app.bet.R;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/drive.xml. */
public final class DriveBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root it is given to that class; a root of any
   * other class fails with ClassCastException at that cast.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LoadingButton activateButton;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Stores the views as given, with no checks of its own; bind reaches this call only after every
   * lookup has returned a non-null view, so a binding from bind never holds a null field.
   */
  public DriveBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ViewPager2 viewPager,
      @NonNull TabLayout tabLayout,
      @NonNull AppBarLayout appBar,
      @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout contentLayout,
      @NonNull LoadingButton activateButton,
      @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.activateButton = activateButton;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The inflater is always given false, so a non-null parent only supplies layout parameters; the
   * root is then added by hand when attachToParent is true. A null parent with attachToParent true
   * throws NullPointerException at addView.
   */
  @NonNull
  public static DriveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.drive, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DriveBinding bind(@NonNull View rootView) {
    // A single id variable is reused so that whichever lookup fails, missing receives the id of
    // that view. Lookups run in the order of the fields: if view_pager is the first absent id, the
    // coordinator_layout check passes and the error names view_pager, even when later views are
    // also absent.
    int id;
    id = R.id.coordinator_layout;
    CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
    if (coordinatorLayout == null) {
      return missing(rootView, id);
    }
    id = R.id.view_pager;
    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
    if (viewPager == null) {
      return missing(rootView, id);
    }
    id = R.id.tab_layout;
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
    if (tabLayout == null) {
      return missing(rootView, id);
    }
    id = R.id.app_bar;
    AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
    if (appBar == null) {
      return missing(rootView, id);
    }
    id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      return missing(rootView, id);
    }
    id = R.id.content_layout;
    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentLayout == null) {
      return missing(rootView, id);
    }
    id = R.id.activate_button;
    LoadingButton activateButton = ViewBindings.findChildViewById(rootView, id);
    if (activateButton == null) {
      return missing(rootView, id);
    }
    id = R.id.toolbar_container;
    FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
    if (toolbarContainer == null) {
      return missing(rootView, id);
    }
    return new DriveBinding((FrameLayout) rootView, coordinatorLayout, viewPager, tabLayout, appBar, toolbar, contentLayout, activateButton, toolbarContainer);
  }

  /**
   * Never returns normally; it is declared with the binding type only so that bind can write
   * return missing(...). The message ends with the id in getResourceName's package:type/entry
   * form.
   */
  private static DriveBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

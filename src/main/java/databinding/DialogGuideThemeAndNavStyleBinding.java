/*
 * Binds a dialog for picking a theme (dark, light or system) and a navigation style (burger or
 * bottom). Each of the five choices has both a radio button and a separate text button, and the
 * dialog also has save and close buttons. bind checks the twelve children one at a time, reporting
 * the first absent ID through missing, and only then casts the root to FrameLayout and builds the
 * binding. inflate creates the tree detached, optionally attaches it, and delegates to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/dialog_guide_theme_and_nav_style.xml. */
public final class DialogGuideThemeAndNavStyleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The radio button and the text button of the same option are separate views with separate IDs.
   * Nothing in this binding links their states.
   */
  @NonNull
  public final AppCompatRadioButton themeDarkRadioButton;

  @NonNull
  public final AppCompatRadioButton themeLightRadioButton;

  @NonNull
  public final AppCompatRadioButton themeSystemRadioButton;

  @NonNull
  public final AppCompatRadioButton navStyleBurgerRadioButton;

  @NonNull
  public final AppCompatRadioButton navStyleBottomRadioButton;

  @NonNull
  public final AppCompatTextView saveButton;

  @NonNull
  public final AppCompatTextView closeButton;

  @NonNull
  public final AppCompatTextView themeDarkButton;

  @NonNull
  public final AppCompatTextView themeLightButton;

  @NonNull
  public final AppCompatTextView themeSystemButton;

  @NonNull
  public final AppCompatTextView navStyleBurgerButton;

  @NonNull
  public final AppCompatTextView navStyleBottomButton;

  /**
   * Parameter order is the five radio buttons, then save, close, then the five text buttons in the
   * same dark, light, system, burger, bottom order. All twelve share two types, so a reordering
   * compiles silently.
   */
  public DialogGuideThemeAndNavStyleBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatRadioButton themeDarkRadioButton,
      @NonNull AppCompatRadioButton themeLightRadioButton,
      @NonNull AppCompatRadioButton themeSystemRadioButton,
      @NonNull AppCompatRadioButton navStyleBurgerRadioButton,
      @NonNull AppCompatRadioButton navStyleBottomRadioButton,
      @NonNull AppCompatTextView saveButton,
      @NonNull AppCompatTextView closeButton,
      @NonNull AppCompatTextView themeDarkButton,
      @NonNull AppCompatTextView themeLightButton,
      @NonNull AppCompatTextView themeSystemButton,
      @NonNull AppCompatTextView navStyleBurgerButton,
      @NonNull AppCompatTextView navStyleBottomButton) {
    this.rootView = rootView;
    this.themeDarkRadioButton = themeDarkRadioButton;
    this.themeLightRadioButton = themeLightRadioButton;
    this.themeSystemRadioButton = themeSystemRadioButton;
    this.navStyleBurgerRadioButton = navStyleBurgerRadioButton;
    this.navStyleBottomRadioButton = navStyleBottomRadioButton;
    this.saveButton = saveButton;
    this.closeButton = closeButton;
    this.themeDarkButton = themeDarkButton;
    this.themeLightButton = themeLightButton;
    this.themeSystemButton = themeSystemButton;
    this.navStyleBurgerButton = navStyleBurgerButton;
    this.navStyleBottomButton = navStyleBottomButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideThemeAndNavStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own FrameLayout comes back for bind to
    // cast. Attaching, if requested, is done by hand afterwards.
    View rootView = inflater.inflate(R.layout.dialog_guide_theme_and_nav_style, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogGuideThemeAndNavStyleBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so missing reports the one that failed. For
    // example, if only nav_style_bottom_button is absent, eleven lookups pass and the message
    // names that ID.
    int id;
    id = R.id.theme_dark_radio_button;
    AppCompatRadioButton themeDarkRadioButton = ViewBindings.findChildViewById(rootView, id);
    if (themeDarkRadioButton == null) {
      return missing(rootView, id);
    }
    id = R.id.theme_light_radio_button;
    AppCompatRadioButton themeLightRadioButton = ViewBindings.findChildViewById(rootView, id);
    if (themeLightRadioButton == null) {
      return missing(rootView, id);
    }
    id = R.id.theme_system_radio_button;
    AppCompatRadioButton themeSystemRadioButton = ViewBindings.findChildViewById(rootView, id);
    if (themeSystemRadioButton == null) {
      return missing(rootView, id);
    }
    id = R.id.nav_style_burger_radio_button;
    AppCompatRadioButton navStyleBurgerRadioButton = ViewBindings.findChildViewById(rootView, id);
    if (navStyleBurgerRadioButton == null) {
      return missing(rootView, id);
    }
    id = R.id.nav_style_bottom_radio_button;
    AppCompatRadioButton navStyleBottomRadioButton = ViewBindings.findChildViewById(rootView, id);
    if (navStyleBottomRadioButton == null) {
      return missing(rootView, id);
    }
    // All radio buttons are checked before the save, close and text buttons. When several views
    // are absent, the exception names the earliest one in this sequence.
    id = R.id.save_button;
    AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
    if (saveButton == null) {
      return missing(rootView, id);
    }
    // findChildViewById searches only beneath this root, so a view with the same close_button ID
    // elsewhere on screen is not picked up.
    id = R.id.close_button;
    AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      return missing(rootView, id);
    }
    id = R.id.theme_dark_button;
    AppCompatTextView themeDarkButton = ViewBindings.findChildViewById(rootView, id);
    if (themeDarkButton == null) {
      return missing(rootView, id);
    }
    id = R.id.theme_light_button;
    AppCompatTextView themeLightButton = ViewBindings.findChildViewById(rootView, id);
    if (themeLightButton == null) {
      return missing(rootView, id);
    }
    id = R.id.theme_system_button;
    AppCompatTextView themeSystemButton = ViewBindings.findChildViewById(rootView, id);
    if (themeSystemButton == null) {
      return missing(rootView, id);
    }
    id = R.id.nav_style_burger_button;
    AppCompatTextView navStyleBurgerButton = ViewBindings.findChildViewById(rootView, id);
    if (navStyleBurgerButton == null) {
      return missing(rootView, id);
    }
    id = R.id.nav_style_bottom_button;
    AppCompatTextView navStyleBottomButton = ViewBindings.findChildViewById(rootView, id);
    if (navStyleBottomButton == null) {
      return missing(rootView, id);
    }
    // The cast comes after all twelve lookups. A root of the wrong type with every child present
    // throws ClassCastException here.
    return new DialogGuideThemeAndNavStyleBinding((FrameLayout) rootView, themeDarkRadioButton, themeLightRadioButton, themeSystemRadioButton, navStyleBurgerRadioButton, navStyleBottomRadioButton, saveButton, closeButton, themeDarkButton, themeLightButton, themeSystemButton, navStyleBurgerButton, navStyleBottomButton);
  }

  /**
   * Always throws NullPointerException carrying the readable resource name. The binding return
   * type exists only so bind can write return missing(...).
   */
  private static DialogGuideThemeAndNavStyleBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

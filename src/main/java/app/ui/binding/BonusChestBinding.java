/*
 * Holds typed references to every view of the bonus chest layout under a FrameLayout root, so
 * callers reach them without lookups of their own. inflate creates the layout and passes it to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when all
 * eleven are found. The first missing id stops the lookup with a NullPointerException that names
 * that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;
import com.welteza.app.uiCore.widget.LoadingButton;

/** View binding of layout/bonus_chest.xml. */
public final class BonusChestBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView chestImageView;

  @NonNull
  public final AppCompatImageView iconLockImageView;

  @NonNull
  public final AppCompatTextView levelNumberTextView;

  @NonNull
  public final AppCompatTextView moneyValueTextView;

  @NonNull
  public final AppCompatTextView moneyLabelTextView;

  @NonNull
  public final AppCompatTextView cashbackValueTextView;

  @NonNull
  public final AppCompatTextView cashbackLabelTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView infoTextView;

  @NonNull
  public final LoadingButton actionButton;

  /**
   * Stores the views exactly as given and checks nothing; bind is where their presence is ensured.
   */
  public BonusChestBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout content,
      @NonNull AppCompatImageView chestImageView,
      @NonNull AppCompatImageView iconLockImageView,
      @NonNull AppCompatTextView levelNumberTextView,
      @NonNull AppCompatTextView moneyValueTextView,
      @NonNull AppCompatTextView moneyLabelTextView,
      @NonNull AppCompatTextView cashbackValueTextView,
      @NonNull AppCompatTextView cashbackLabelTextView,
      @NonNull View divider,
      @NonNull AppCompatTextView infoTextView,
      @NonNull LoadingButton actionButton) {
    this.rootView = rootView;
    this.content = content;
    this.chestImageView = chestImageView;
    this.iconLockImageView = iconLockImageView;
    this.levelNumberTextView = levelNumberTextView;
    this.moneyValueTextView = moneyValueTextView;
    this.moneyLabelTextView = moneyLabelTextView;
    this.cashbackValueTextView = cashbackValueTextView;
    this.cashbackLabelTextView = cashbackLabelTextView;
    this.divider = divider;
    this.infoTextView = infoTextView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusChestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached, with parent used only to supply layout params. The
    // returned view is therefore the layout's own root, never the parent, and attaching is a
    // separate step.
    View rootView = inflater.inflate(R.layout.bonus_chest, parent, false);
    if (attachToParent) {
      // Attaching here makes the layout a child of parent, while bind still receives the layout's
      // root.
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static BonusChestBinding bind(@NonNull View rootView) {
    // One id variable is reused so that whichever lookup comes up empty can pass its own id to
    // missing.
    int id;
    id = R.id.content;
    // findChildViewById looks inside each child of the root and below it, never at the root
    // itself.
    ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      // missing always throws, so this return never yields a value; it only lets the branch end
      // the method.
      return missing(rootView, id);
    }
    id = R.id.chest_image_view;
    AppCompatImageView chestImageView = ViewBindings.findChildViewById(rootView, id);
    if (chestImageView == null) {
      return missing(rootView, id);
    }
    id = R.id.icon_lock_image_view;
    AppCompatImageView iconLockImageView = ViewBindings.findChildViewById(rootView, id);
    if (iconLockImageView == null) {
      return missing(rootView, id);
    }
    id = R.id.level_number_text_view;
    AppCompatTextView levelNumberTextView = ViewBindings.findChildViewById(rootView, id);
    if (levelNumberTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.money_value_text_view;
    AppCompatTextView moneyValueTextView = ViewBindings.findChildViewById(rootView, id);
    if (moneyValueTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.money_label_text_view;
    AppCompatTextView moneyLabelTextView = ViewBindings.findChildViewById(rootView, id);
    if (moneyLabelTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.cashback_value_text_view;
    AppCompatTextView cashbackValueTextView = ViewBindings.findChildViewById(rootView, id);
    if (cashbackValueTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.cashback_label_text_view;
    AppCompatTextView cashbackLabelTextView = ViewBindings.findChildViewById(rootView, id);
    if (cashbackLabelTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.divider;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      return missing(rootView, id);
    }
    id = R.id.info_text_view;
    AppCompatTextView infoTextView = ViewBindings.findChildViewById(rootView, id);
    if (infoTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.action_button;
    // This is the last of the eleven lookups, so reaching the constructor call means every one
    // succeeded.
    LoadingButton actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton == null) {
      return missing(rootView, id);
    }
    // The root is cast, not looked up by id, so the layout's top element must be a FrameLayout or
    // this throws ClassCastException.
    return new BonusChestBinding((FrameLayout) rootView, content, chestImageView, iconLockImageView, levelNumberTextView, moneyValueTextView, moneyLabelTextView, cashbackValueTextView, cashbackLabelTextView, divider, infoTextView, actionButton);
  }

  private static BonusChestBinding missing(View rootView, int id) {
    // getResourceName turns the integer id into its full resource name, so the message shows which
    // view is absent rather than a raw number.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

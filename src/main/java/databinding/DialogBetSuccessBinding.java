/*
 * Binds the bet-success dialog: an animation view, close and history controls, three label/value
 * text rows, the fenriNor text and image, and a notifications block with a switch and
 * enabled/disabled texts. bind looks up the sixteen children by ID in a fixed order and stops at
 * the first absent one, throwing through missing with its resource name. Only when all sixteen are
 * found does it cast the root and build the binding. Because inflate ends by calling bind, a
 * layout lacking any of these views fails at inflate time.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.welteza.app.bet.R;

/** View binding of layout/dialog_bet_success.xml. */
public final class DialogBetSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final AppCompatTextView closeButton;

  @NonNull
  public final AppCompatImageView historyImageView;

  @NonNull
  public final AppCompatTextView fenriNorTextView;

  @NonNull
  public final AppCompatImageView fenriNorImageView;

  @NonNull
  public final ConstraintLayout notificationsContent;

  @NonNull
  public final SwitchCompat notificationsSwitchCompat;

  @NonNull
  public final AppCompatTextView line2ValueTextView;

  @NonNull
  public final AppCompatTextView line1LabelTextView;

  @NonNull
  public final AppCompatTextView line1ValueTextView;

  @NonNull
  public final AppCompatTextView line2LabelTextView;

  @NonNull
  public final AppCompatTextView line3LabelTextView;

  @NonNull
  public final AppCompatTextView line3ValueTextView;

  @NonNull
  public final AppCompatTextView whenNotificationsEnabledTextView;

  @NonNull
  public final AppCompatTextView whenNotificationsDisabledTextView;

  @NonNull
  public final AppCompatImageView whenNotificationsEnabledImageView;

  /**
   * Parameters follow the field order, not the row order: line2ValueTextView comes before
   * line1LabelTextView. Callers building the binding directly must match this exactly, since many
   * parameters share AppCompatTextView and a mix-up would still compile.
   */
  public DialogBetSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView,
      @NonNull AppCompatTextView closeButton,
      @NonNull AppCompatImageView historyImageView,
      @NonNull AppCompatTextView fenriNorTextView,
      @NonNull AppCompatImageView fenriNorImageView,
      @NonNull ConstraintLayout notificationsContent,
      @NonNull SwitchCompat notificationsSwitchCompat,
      @NonNull AppCompatTextView line2ValueTextView,
      @NonNull AppCompatTextView line1LabelTextView,
      @NonNull AppCompatTextView line1ValueTextView,
      @NonNull AppCompatTextView line2LabelTextView,
      @NonNull AppCompatTextView line3LabelTextView,
      @NonNull AppCompatTextView line3ValueTextView,
      @NonNull AppCompatTextView whenNotificationsEnabledTextView,
      @NonNull AppCompatTextView whenNotificationsDisabledTextView,
      @NonNull AppCompatImageView whenNotificationsEnabledImageView) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.closeButton = closeButton;
    this.historyImageView = historyImageView;
    this.fenriNorTextView = fenriNorTextView;
    this.fenriNorImageView = fenriNorImageView;
    this.notificationsContent = notificationsContent;
    this.notificationsSwitchCompat = notificationsSwitchCompat;
    this.line2ValueTextView = line2ValueTextView;
    this.line1LabelTextView = line1LabelTextView;
    this.line1ValueTextView = line1ValueTextView;
    this.line2LabelTextView = line2LabelTextView;
    this.line3LabelTextView = line3LabelTextView;
    this.line3ValueTextView = line3ValueTextView;
    this.whenNotificationsEnabledTextView = whenNotificationsEnabledTextView;
    this.whenNotificationsDisabledTextView = whenNotificationsDisabledTextView;
    this.whenNotificationsEnabledImageView = whenNotificationsEnabledImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBetSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is the layout's FrameLayout rather than the parent.
    // When attachToParent is true it is added to the parent before binding.
    View rootView = inflater.inflate(R.layout.dialog_bet_success, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogBetSuccessBinding bind(@NonNull View rootView) {
    // One id variable is reused for every lookup, so when a view is absent, missing receives
    // exactly the ID that failed. For example, if only close_button is absent, the animation view
    // lookup passes and the exception names close_button.
    int id;
    id = R.id.lottie_animation_view;
    // findChildViewById searches the root's descendants and is typed by the receiving variable. A
    // view of another class under this ID therefore makes the assignment throw ClassCastException
    // rather than yield null.
    LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
    if (lottieAnimationView == null) {
      // This never returns normally, because missing always throws. Writing it as a return only
      // lets the branch satisfy the method's declared result type.
      return missing(rootView, id);
    }
    id = R.id.close_button;
    AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      return missing(rootView, id);
    }
    id = R.id.history_image_view;
    AppCompatImageView historyImageView = ViewBindings.findChildViewById(rootView, id);
    if (historyImageView == null) {
      return missing(rootView, id);
    }
    id = R.id.fenri_nor_text_view;
    AppCompatTextView fenriNorTextView = ViewBindings.findChildViewById(rootView, id);
    if (fenriNorTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.fenri_nor_image_view;
    AppCompatImageView fenriNorImageView = ViewBindings.findChildViewById(rootView, id);
    if (fenriNorImageView == null) {
      return missing(rootView, id);
    }
    id = R.id.notifications_content;
    ConstraintLayout notificationsContent = ViewBindings.findChildViewById(rootView, id);
    if (notificationsContent == null) {
      return missing(rootView, id);
    }
    id = R.id.notifications_switch_compat;
    SwitchCompat notificationsSwitchCompat = ViewBindings.findChildViewById(rootView, id);
    if (notificationsSwitchCompat == null) {
      return missing(rootView, id);
    }
    id = R.id.line_2_value_text_view;
    AppCompatTextView line2ValueTextView = ViewBindings.findChildViewById(rootView, id);
    if (line2ValueTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.line_1_label_text_view;
    AppCompatTextView line1LabelTextView = ViewBindings.findChildViewById(rootView, id);
    if (line1LabelTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.line_1_value_text_view;
    AppCompatTextView line1ValueTextView = ViewBindings.findChildViewById(rootView, id);
    if (line1ValueTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.line_2_label_text_view;
    AppCompatTextView line2LabelTextView = ViewBindings.findChildViewById(rootView, id);
    if (line2LabelTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.line_3_label_text_view;
    AppCompatTextView line3LabelTextView = ViewBindings.findChildViewById(rootView, id);
    if (line3LabelTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.line_3_value_text_view;
    AppCompatTextView line3ValueTextView = ViewBindings.findChildViewById(rootView, id);
    if (line3ValueTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.when_notifications_enabled_text_view;
    AppCompatTextView whenNotificationsEnabledTextView = ViewBindings.findChildViewById(rootView, id);
    if (whenNotificationsEnabledTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.when_notifications_disabled_text_view;
    AppCompatTextView whenNotificationsDisabledTextView = ViewBindings.findChildViewById(rootView, id);
    if (whenNotificationsDisabledTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.when_notifications_enabled_image_view;
    AppCompatImageView whenNotificationsEnabledImageView = ViewBindings.findChildViewById(rootView, id);
    if (whenNotificationsEnabledImageView == null) {
      return missing(rootView, id);
    }
    // The root cast happens only after every child is found. A root that is not a FrameLayout but
    // has all sixteen children therefore throws ClassCastException here instead of the
    // missing-view error.
    return new DialogBetSuccessBinding((FrameLayout) rootView, lottieAnimationView, closeButton, historyImageView, fenriNorTextView, fenriNorImageView, notificationsContent, notificationsSwitchCompat, line2ValueTextView, line1LabelTextView, line1ValueTextView, line2LabelTextView, line3LabelTextView, line3ValueTextView, whenNotificationsEnabledTextView, whenNotificationsDisabledTextView, whenNotificationsEnabledImageView);
  }

  /**
   * Declared to return the binding type so bind can write return missing(...), but it always
   * throws NullPointerException. getResourceName turns the numeric ID into its package:type/entry
   * name for the message.
   */
  private static DialogBetSuccessBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

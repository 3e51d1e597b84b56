/*
 * Collects the views of a settings entry: ten text views, three icons, a SwitchCompat toggle, a
 * LottieAnimationView and a content ConstraintLayout, with a root ConstraintLayout returned by
 * getRoot. The binding does no lookup itself. The constructor receives every view and stores it in
 * a final field, and callers reach each view through those fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class SettingsItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatImageView logoIcon;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatImageView badgeIcon;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView secondaryText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Seventeen parameters arrive in an order unlike the field declarations, with the root and
     * title first. All ten text views share the AppCompatTextView type, so the compiler cannot
     * catch two of them swapped, and callers would then reach the wrong view. The icons are spread
     * out too: arrowIcon is third, badgeIcon follows the switch, and logoIcon sits just before
     * statusText.
     */
    public SettingsItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView arrowIcon,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView hintText,
            @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView descriptionText,
            @NonNull AppCompatTextView footerText,
            @NonNull LottieAnimationView animationView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull SwitchCompat toggleSwitch,
            @NonNull AppCompatImageView badgeIcon,
            @NonNull AppCompatTextView primaryText,
            @NonNull AppCompatTextView secondaryText,
            @NonNull AppCompatImageView logoIcon,
            @NonNull AppCompatTextView statusText) {
        this.rootLayout = rootLayout;
        this.arrowIcon = arrowIcon;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.logoIcon = logoIcon;
        this.primaryText = primaryText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toggleSwitch = toggleSwitch;
        this.hintText = hintText;
        this.badgeIcon = badgeIcon;
        this.valueText = valueText;
        this.secondaryText = secondaryText;
        this.labelText = labelText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}

/*
 * Inflates or binds the bet details layout and exposes its ten views as fields, plus getters under
 * the transaction details names. inflate builds the view tree and hands it to bind, which finds
 * each child by id, casts it to its widget type and passes them all to the constructor in a fixed
 * order. The constructor's parameter order differs from the field order, so argument positions,
 * not the field list, decide which view each field holds.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.TintableImageView;

public final class BetDetailsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final TintableImageView iconImage;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Six parameters are AppCompatTextView, so only position separates them; bind passes them in
     * exactly this order, and reordering either side compiles but puts views in the wrong fields.
     */
    public BetDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView actionText,
            @NonNull AppCompatTextView footerText, @NonNull View divider,
            @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView subtitleText,
            @NonNull TintableImageView iconImage, @NonNull AppCompatImageView badgeImage,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.divider = divider;
        this.footerText = footerText;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    // The transaction details dialog's names for these views, in the constructor's order.
    @NonNull public AppCompatTextView getDateAndTimeText() { return actionText; }
    @NonNull public AppCompatTextView getDetailsText() { return footerText; }
    @NonNull public View getTransactionNumberButton() { return divider; }
    @NonNull public AppCompatTextView getTransactionNumberText() { return labelText; }
    @NonNull public AppCompatTextView getTransactionNumberTitle() { return subtitleText; }
    /**
     * getTransactionTypeBadge returns the TintableImageView iconImage, while
     * getTransactionTypeIcon just below returns the plain badgeImage.
     */
    @NonNull public TintableImageView getTransactionTypeBadge() { return iconImage; }
    @NonNull public AppCompatImageView getTransactionTypeIcon() { return badgeImage; }
    @NonNull public AppCompatTextView getTransactionTypeText() { return titleText; }
    @NonNull public AppCompatTextView getTransactionValueText() { return valueText; }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BetDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent without adding the view; the view is added afterwards only when asked.
        View rootView = inflater.inflate(R.layout.bet_details, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static BetDetailsBinding bind(@NonNull View rootView) {
        // A child whose class differs from its cast throws ClassCastException here, and the root
        // itself must be a ConstraintLayout.
        return new BetDetailsBinding((ConstraintLayout) rootView,
                (AppCompatTextView) Views.required(rootView, R.id.action_text),
                (AppCompatTextView) Views.required(rootView, R.id.footer_text),
                Views.required(rootView, R.id.divider),
                (AppCompatTextView) Views.required(rootView, R.id.label_text),
                (AppCompatTextView) Views.required(rootView, R.id.subtitle_text),
                (TintableImageView) Views.required(rootView, R.id.icon_image),
                (AppCompatImageView) Views.required(rootView, R.id.badge_image),
                (AppCompatTextView) Views.required(rootView, R.id.title_text),
                (AppCompatTextView) Views.required(rootView, R.id.value_text));
    }
}

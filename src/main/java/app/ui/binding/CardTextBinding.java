/*
 * Keeps typed references to a card layout showing a title, a subtitle, a value, a nested badge
 * card holding an icon, and two footer texts. The constructor stores each view in a final field,
 * in the same order the fields are declared. The class never looks views up itself, so each
 * reference is only as correct as what the caller passes in. getRoot exposes the outer card.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {
    @NonNull public final CardView root;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final AppCompatTextView valueText;
    /**
     * A second card nested inside root. It is a separate view from root, so styling it leaves the
     * outer card unchanged.
     */
    @NonNull public final CardView badgeCard;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final AppCompatTextView footerText;
    @NonNull public final AppCompatTextView footerLabel;

    public CardTextBinding(
        @NonNull CardView root,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView subtitleText,
        @NonNull AppCompatTextView valueText,
        @NonNull CardView badgeCard,
        @NonNull AppCompatImageView icon,
        @NonNull AppCompatTextView footerText,
        @NonNull AppCompatTextView footerLabel
    ) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.badgeCard = badgeCard;
        this.icon = icon;
        this.footerText = footerText;
        this.footerLabel = footerLabel;
    }

    /**
     * Returns the outer card, not badgeCard, so the host works with the whole layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

/*
 * Gathers a card, its inner constraint layout, an icon, a label and a badge card into one object
 * for direct access. The constructor stores the five views as final fields. getRoot returns the
 * outer card, so the host treats the card, not its inner content layout, as the unit to attach.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardTextImageBinding implements ViewBinding {
    @NonNull public final CardView root;
    /**
     * The layout inside root that holds the icon and label. It is a different view from root.
     */
    @NonNull public final ConstraintLayout content;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final AppCompatTextView label;
    @NonNull public final CardView badgeCard;

    public CardTextImageBinding(
        @NonNull CardView root,
        @NonNull ConstraintLayout content,
        @NonNull AppCompatImageView icon,
        @NonNull AppCompatTextView label,
        @NonNull CardView badgeCard
    ) {
        this.root = root;
        this.content = content;
        this.icon = icon;
        this.label = label;
        this.badgeCard = badgeCard;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

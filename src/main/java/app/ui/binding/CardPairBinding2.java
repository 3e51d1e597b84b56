/*
 * Holds ready-made references to a layout of two cards, each with its own icon and title, so
 * callers can reach those views without looking them up. The constructor only stores the six views
 * it is given; there is no inflate or bind method, so the caller must pass views that already
 * exist. getRoot returns the first card, which is the view a host attaches to or removes from its
 * hierarchy.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardPairBinding2 implements ViewBinding {
    @NonNull public final CardView root;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final CardView secondCard;
    @NonNull public final AppCompatImageView secondIcon;
    @NonNull public final AppCompatTextView secondTitle;

    public CardPairBinding2(
        @NonNull CardView root,
        @NonNull AppCompatImageView icon,
        @NonNull AppCompatTextView titleText,
        @NonNull CardView secondCard,
        @NonNull AppCompatImageView secondIcon,
        @NonNull AppCompatTextView secondTitle
    ) {
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.secondCard = secondCard;
        this.secondIcon = secondIcon;
        this.secondTitle = secondTitle;
    }

    /**
     * Returns root, the outer card, rather than secondCard, so adding this view to a parent adds
     * the whole pair.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

/*
 * Holds typed references to a card's four texts, a divider, an inner card and an icon, giving code
 * that fills the card direct access, while getRoot() gives the host the outer CardView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;


/**
 * Holds eight views; getRoot() returns rootView, the outer card, never secondaryCard.
 */
public final class CardTextsViewBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textFour;

    /**
     * Typed as plain View, so only View methods such as visibility changes are available without a
     * cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final CardView secondaryCard;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * Parameters follow field order. rootView and secondaryCard share the CardView type and the
     * four texts share a type, so swapped arguments compile silently.
     */
    public CardTextsViewBinding(@NonNull CardView rootView, @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
            @NonNull AppCompatTextView textFour, @NonNull View divider,
            @NonNull CardView secondaryCard, @NonNull AppCompatImageView iconView) {
        this.rootView = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.divider = divider;
        this.secondaryCard = secondaryCard;
        this.iconView = iconView;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

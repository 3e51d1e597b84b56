/*
 * Keeps typed references to the text views and inner card of a card layout, so code filling the
 * card can set each text without searching the view tree. The outer CardView serves as the host
 * root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;


/**
 * Holds eight views of a card layout; getRoot() returns the outer card, not secondaryCard.
 */
public final class CardTextsBinding implements ViewBinding {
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

    @NonNull
    public final CardView secondaryCard;

    @NonNull
    public final AppCompatTextView textFive;

    @NonNull
    public final AppCompatTextView textSix;

    /**
     * Parameters follow field order. rootView and secondaryCard are both CardView and the six
     * texts share one type, so a swapped argument compiles and lands in the wrong field.
     */
    public CardTextsBinding(@NonNull CardView rootView, @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
            @NonNull AppCompatTextView textFour, @NonNull CardView secondaryCard,
            @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textSix) {
        this.rootView = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.secondaryCard = secondaryCard;
        this.textFive = textFive;
        this.textSix = textSix;
    }

    @Override

    @NonNull
    public final View getRoot() {
        // Because rootView is final, each call returns the same object.
        return rootView;
    }

}

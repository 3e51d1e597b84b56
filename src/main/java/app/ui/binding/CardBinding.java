/*
 * Holds a single CardView and returns it as the root view, so callers reach the card through the
 * ViewBinding interface.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;

    public CardBinding(
            @NonNull CardView rootCard
    ) {
        this.rootCard = rootCard;
    }

    /**
     * The card itself is the root, and no child views are bound.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootCard;
    }
}

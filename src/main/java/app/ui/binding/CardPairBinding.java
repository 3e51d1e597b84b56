/*
 * Keeps a root card together with a second card and an image view, and returns the root card from
 * getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardPairBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final AppCompatImageView imageView;

    public CardPairBinding(@NonNull AppCompatImageView imageView, @NonNull CardView rootView,
            @NonNull CardView firstCard) {
        this.rootView = rootView;
        // The parameter named firstCard is stored in secondCard; rootView and firstCard are both
        // CardView, so position alone decides which one becomes the root.
        this.secondCard = firstCard;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

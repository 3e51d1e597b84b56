/*
 * Pairs a root card with a second card and an image view, all supplied by a caller, and hands out
 * the root card through getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardPairImageBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final AppCompatImageView imageView;

    public CardPairImageBinding(@NonNull AppCompatImageView imageView, @NonNull CardView rootView,
            @NonNull CardView firstCard) {
        this.rootView = rootView;
        // The firstCard parameter lands in secondCard; since both card parameters are CardView,
        // swapping them compiles and makes the other card the root.
        this.secondCard = firstCard;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

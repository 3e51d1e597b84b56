/*
 * Groups a card layout's views into typed final fields: an image, a footer card, and the outer
 * CardView that getRoot() hands to the host.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;


public final class CardImageBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final CardView footerCard;

    /**
     * Arguments run image, root, footer. Root and footer are both CardView, so swapping them still
     * compiles.
     */
    public CardImageBinding(@NonNull AppCompatImageView imageView, @NonNull CardView rootView,
            @NonNull CardView footerCard) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.footerCard = footerCard;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

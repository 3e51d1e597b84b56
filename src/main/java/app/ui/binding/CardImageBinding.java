package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import j2.a_2;

public final class CardImageBinding implements a_2 {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final CardView footerCard;

    /**
     * imageView comes first and rootView second, unlike the field order; rootView and footerCard
     * are both CardView, so mixing them up compiles.
     */
    public CardImageBinding(@NonNull AppCompatImageView imageView, @NonNull CardView rootView,
            @NonNull CardView footerCard) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.footerCard = footerCard;
    }

    @Override

    @NonNull
    public final View b() {
        return rootView;
    }

}
